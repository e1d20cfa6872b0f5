package unnamed

import com.solnevik.babycarer.beans.item.MedicineItem
import com.solnevik.babycarer.dialogs.DosageChoiceDialog
import com.solnevik.babycarer.dialogs.FeedFoodDosageDialog
import me.simple.picker.widget.TextPickerView

// Posted once the dose wheels have their rows: each centres its part of the saved dose
// ("12" + ".5" + "片"). The int is the slot the calls were numbered by; it changes nothing.

/** Centres [wheel] on the part of the saved dose that [part] reads, when the wheel offers it. */
open class DoseSelectRunnable(
    private val medicine: MedicineItem,
    private val items: List<String>,
    private val wheel: TextPickerView,
    private val part: (MedicineItem) -> String?,
) : Runnable {
    override fun run() {
        // A null part, or a value missing from the wheel's rows, leaves the wheel where it stands.
        // A dose of "12" centres the integer wheel only if "12" is one of its items.
        part(medicine)?.takeIf { it in items }?.let { wheel.selectItem(it) }
    }
}

/**
 * slot is accepted but not read. Each subclass only picks the items list, wheel and dose part.
 */
class IntegerSelectRunnable(medicine: MedicineItem, dialog: DosageChoiceDialog, binding: DialogDosageBinding, slot: Int) :
    DoseSelectRunnable(medicine, dialog.integerItems, binding.wheelInteger, MedicineItem::dataNum)

class FractionSelectRunnable(medicine: MedicineItem, dialog: DosageChoiceDialog, binding: DialogDosageBinding, slot: Int) :
    DoseSelectRunnable(medicine, dialog.fractionItems, binding.wheelFraction, MedicineItem::decimalPoint)

class UnitSelectRunnable(medicine: MedicineItem, dialog: DosageChoiceDialog, binding: DialogDosageBinding, slot: Int) :
    DoseSelectRunnable(medicine, dialog.unitItems, binding.wheelUnit, MedicineItem::unit)

class FoodIntegerSelectRunnable(medicine: MedicineItem, dialog: FeedFoodDosageDialog, binding: DialogDosageBinding, slot: Int) :
    DoseSelectRunnable(medicine, dialog.integerItems, binding.wheelInteger, MedicineItem::dataNum)

class FoodFractionSelectRunnable(medicine: MedicineItem, dialog: FeedFoodDosageDialog, binding: DialogDosageBinding, slot: Int) :
    DoseSelectRunnable(medicine, dialog.fractionItems, binding.wheelFraction, MedicineItem::decimalPoint)

class FoodUnitSelectRunnable(medicine: MedicineItem, dialog: FeedFoodDosageDialog, binding: DialogDosageBinding, slot: Int) :
    DoseSelectRunnable(medicine, dialog.unitItems, binding.wheelUnit, MedicineItem::unit)

/** Posted once the amount wheel has its rows: it stands on the largest amount, the whole portion. */
class PickerPostRunnable(private val slot: Int, private val binding: BreastUseBinding) : Runnable {
    override fun run() {
        // A missing adapter counts as no rows.
        val count = binding.amountPicker.adapter?.itemCount ?: 0
        // With 5 rows this selects position 4. An empty wheel is left unselected.
        if (count > 0) binding.amountPicker.selectPosition(count - 1)
    }
}
