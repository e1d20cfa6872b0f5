package unnamed

import com.solnevik.babycarer.beans.item.MedicineItem
import com.solnevik.babycarer.dialogs.DosageChoiceDialog
import com.solnevik.babycarer.dialogs.FeedFoodDosageDialog

// Posted once the dose wheels have their rows: each centres its part of the saved dose
// ("12" + ".5" + "片"). The int is the slot the calls were numbered by; it changes nothing.

class IntegerSelectRunnable(
    private val medicine: MedicineItem,
    private val dialog: DosageChoiceDialog,
    private val binding: DialogDosageBinding,
    private val slot: Int
) : Runnable {
    override fun run() {
        medicine.dataNum?.takeIf { it in dialog.integerItems }?.let { binding.wheelInteger.selectItem(it) }
    }
}

class FractionSelectRunnable(
    private val medicine: MedicineItem,
    private val dialog: DosageChoiceDialog,
    private val binding: DialogDosageBinding,
    private val slot: Int
) : Runnable {
    override fun run() {
        medicine.decimalPoint?.takeIf { it in dialog.fractionItems }?.let { binding.wheelFraction.selectItem(it) }
    }
}

class UnitSelectRunnable(
    private val medicine: MedicineItem,
    private val dialog: DosageChoiceDialog,
    private val binding: DialogDosageBinding,
    private val slot: Int
) : Runnable {
    override fun run() {
        medicine.unit?.takeIf { it in dialog.unitItems }?.let { binding.wheelUnit.selectItem(it) }
    }
}

class FoodIntegerSelectRunnable(
    private val medicine: MedicineItem,
    private val dialog: FeedFoodDosageDialog,
    private val binding: DialogDosageBinding,
    private val slot: Int
) : Runnable {
    override fun run() {
        medicine.dataNum?.takeIf { it in dialog.integerItems }?.let { binding.wheelInteger.selectItem(it) }
    }
}

class FoodFractionSelectRunnable(
    private val medicine: MedicineItem,
    private val dialog: FeedFoodDosageDialog,
    private val binding: DialogDosageBinding,
    private val slot: Int
) : Runnable {
    override fun run() {
        medicine.decimalPoint?.takeIf { it in dialog.fractionItems }?.let { binding.wheelFraction.selectItem(it) }
    }
}

class FoodUnitSelectRunnable(
    private val medicine: MedicineItem,
    private val dialog: FeedFoodDosageDialog,
    private val binding: DialogDosageBinding,
    private val slot: Int
) : Runnable {
    override fun run() {
        medicine.unit?.takeIf { it in dialog.unitItems }?.let { binding.wheelUnit.selectItem(it) }
    }
}

/** Posted once the amount wheel has its rows: it stands on the largest amount, the whole portion. */
class PickerPostRunnable(private val slot: Int, private val binding: BreastUseBinding) : Runnable {
    override fun run() {
        val count = binding.amountPicker.adapter?.itemCount ?: 0
        if (count > 0) binding.amountPicker.selectPosition(count - 1)
    }
}
