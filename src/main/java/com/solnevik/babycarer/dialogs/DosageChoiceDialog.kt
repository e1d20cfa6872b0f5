/*
 * Lets the user pick a medicine dose from three wheels: a whole number from 0 to 200, one decimal
 * digit and a unit. initData fills the lists and the wheels. When a MedicineItem arrives under
 * "extra_data", it posts one runnable per wheel, so the preset is applied on a later pass of the
 * UI thread, after setData. The confirm button hands the three selected strings to onConfirm and
 * then closes the dialog.
 */
package com.solnevik.babycarer.dialogs

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.solnevik.babycarer.beans.item.MedicineItem
import unnamed.DialogDosageBinding
import unnamed.FractionSelectRunnable
import unnamed.IntegerSelectRunnable
import unnamed.UnitSelectRunnable
import unnamed.applyDialogStyle

class DosageChoiceDialog : BottomBaseTitleDialog<DialogDosageBinding>() {
    /**
     * Receives the wheels' selected items as the strings they display, such as "12", ".5" and a
     * unit; any of them may be null.
     */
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
        // The range 0..200 is inclusive, so the wheel holds 201 entries, with index i showing i.
        for (i in 0..200) {
            integerItems.add(String.format("%s", i))
        }

        fractionItems.clear()
        // Each entry keeps its leading dot, from ".0" to ".9", so a caller can join it to the
        // whole part as text.
        for (i in 0..9) {
            fractionItems.add(String.format(".%s", i))
        }
        unitItems.clear()
        unitItems.add("片")
        unitItems.add("粒")
        unitItems.add("毫升")
        unitItems.add("袋")
        unitItems.add("克")
        unitItems.add("毫克")
        unitItems.add("支")
        unitItems.add("滴")

        contentBinding.apply {
            wheelInteger.setData(integerItems)
            wheelFraction.setData(fractionItems)
            wheelUnit.setData(unitItems)

            val medicine = medicineLazy.value

            if (medicine != null) {
                // Posting defers each selection until after the current UI work, including this
                // setData. The last argument differs per runnable and is passed through as given.
                wheelInteger.post(IntegerSelectRunnable(medicine, this@DosageChoiceDialog, contentBinding, initialIndex))
                wheelFraction.post(FractionSelectRunnable(medicine, this@DosageChoiceDialog, contentBinding, 1))
                wheelUnit.post(UnitSelectRunnable(medicine, this@DosageChoiceDialog, contentBinding, 3))
            }
        }
    }

    override fun initView() {
        this.applyDialogStyle()
        setTitle("用量选择")
        setLeftButton(null)
        setRightButton("确定") {
            contentBinding.apply {
                onConfirm?.invoke(wheelInteger.selectedItem, wheelFraction.selectedItem, wheelUnit.selectedItem)
            }
            // dismissAllowingStateLoss still closes the dialog if its state was already saved,
            // whereas dismiss would throw in that case.
            dismissAllowingStateLoss()
        }
    }

    override fun initListeners() {

    }

    companion object {
        const val initialIndex = 0
    }

}
