/*
 * Uses the same three-wheel picker as DosageChoiceDialog, sized for food portions: a whole part
 * from 0 to 9, a decimal digit and one of two units. initData fills the wheels and, when a
 * MedicineItem arrives under "extra_data", posts the food runnables to preset them after setData.
 * Confirming passes the three selected strings to onConfirm and then closes the sheet.
 */
package com.solnevik.babycarer.dialogs

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.solnevik.babycarer.beans.item.MedicineItem
import unnamed.DialogDosageBinding
import unnamed.FoodFractionSelectRunnable
import unnamed.FoodIntegerSelectRunnable
import unnamed.FoodUnitSelectRunnable
import unnamed.applyDialogStyle

class FeedFoodDosageDialog : BottomBaseTitleDialog<DialogDosageBinding>() {
    var onConfirm: ((integer: String?, fraction: String?, unit: String?) -> Unit)? = null

    val integerItems: ArrayList<String> = ArrayList()
    val fractionItems: ArrayList<String> = ArrayList()
    val unitItems: ArrayList<String> = ArrayList()
    private val medicineLazy = lazy {
        arguments?.getParcelable<MedicineItem>("extra_data")
    }

    override fun createBinding(inflater: LayoutInflater, parent: FrameLayout) =
        DialogDosageBinding.inflate(inflater, parent)

    override fun initData() {
        integerItems.clear()
        // There are only ten whole values here, against 201 in the medicine picker, so the largest
        // portion that can be chosen is 9.9.
        for (i in 0..9) {
            integerItems.add(String.format("%s", i))
        }

        fractionItems.clear()
        for (i in 0..9) {
            fractionItems.add(String.format(".%s", i))
        }
        // Only two units are offered, at wheel indices 0 and 1 in this order.
        unitItems.clear()
        unitItems.add("勺")
        unitItems.add("碗")

        contentBinding.apply {
            wheelInteger.setData(integerItems)
            wheelFraction.setData(fractionItems)
            wheelUnit.setData(unitItems)

            val medicine = medicineLazy.value

            if (medicine != null) {
                // The food runnables take the same arguments as the medicine ones but with their
                // own trailing constants. The preset still comes from a MedicineItem parcel.
                wheelInteger.post(FoodIntegerSelectRunnable(medicine, this@FeedFoodDosageDialog, contentBinding, initialIndex))
                wheelFraction.post(FoodFractionSelectRunnable(medicine, this@FeedFoodDosageDialog, contentBinding, 2))
                wheelUnit.post(FoodUnitSelectRunnable(medicine, this@FeedFoodDosageDialog, contentBinding, 4))
            }
        }
    }

    override fun initView() {
        this.applyDialogStyle()
        setTitle("份量选择")
        setLeftButton(null)
        setRightButton("确定") {
            contentBinding.apply {
                // Follows the same rule as the medicine picker: it passes the raw selected strings
                // unchanged, then the dialog closes itself.
                onConfirm?.invoke(wheelInteger.selectedItem, wheelFraction.selectedItem, wheelUnit.selectedItem)
            }
            dismissAllowingStateLoss()
        }
    }

    override fun initListeners() {

    }

    companion object {
        const val initialIndex = 0
    }

}
