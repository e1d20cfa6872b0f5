/*
 * A bottom dialog for adding or editing a medication record: up to three medicine rows with
 * dosage, a remark, up to three images and a record time. `loadData` fills the familiar-medicine
 * chips from type 901 option data plus locally stored custom names. When detail data is passed, it
 * also prefills the medicines, remark, images and time. `initView` wires both lists, the image
 * picker and the save button. On save, the medicine names are checked and `postRecord` runs: it
 * uploads local images, adds or updates the record, remembers new medicine names, posts an update
 * event and dismisses.
 */
package com.solnevik.babycarer.dialogs
import unnamed.Analytics2
import unnamed.previewImages
import unnamed.PictureCompressEngine
import unnamed.PictureCropEngine
import unnamed.PictureImageEngine

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.solnevik.babycarer.beans.event.UpdateRecordEvent
import com.solnevik.babycarer.beans.item.FamiliarItem
import com.solnevik.babycarer.beans.item.MedicineItem
import com.solnevik.babycarer.beans.req.AddRecordBody
import com.solnevik.babycarer.beans.req.RecordBodyItem
import com.solnevik.babycarer.beans.resp.MainDataResult
import com.solnevik.babycarer.binders.MedicineItemBinder
import com.solnevik.babycarer.configs.KVConfig
import com.solnevik.babycarer.helpers.CalendarHelper
import com.solnevik.babycarer.impl.AddImageDecoration
import com.solnevik.babycarer.impl.MaxLineChipsLayoutManager
import com.solnevik.babycarer.ktx.launchWithLoadingFragment
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.nets.Repo
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.Analytics
import unnamed.AppUtils
import unnamed.findDetailData
import unnamed.DialogMedicationRecordBinding
import unnamed.FamiliarItemBinder
import unnamed.ImageSpacingDecoration
import unnamed.ItemAdapter
import unnamed.ResultCallback
import unnamed.dp2px
import unnamed.drawItem
import unnamed.setInputText
import unnamed.setLinearSpacing
import unnamed.setOnClick
import org.greenrobot.eventbus.EventBus
import unnamed.toast

@SuppressLint("NotifyDataSetChanged")
class MedicationRecordDialog : BottomBaseTitleDialog<DialogMedicationRecordBinding>() {

    companion object {
        /**
         * A null `data` means a new record, and only then is the page tracked. The argument is
         * stored under "extra_data", which `detailData` reads lazily.
         */
        fun newInstance(data: MainDataResult.DetailData? = null): MedicationRecordDialog {
            if (data == null) {
                Analytics2.trackPage("用药记录页", null)
            }
            return MedicationRecordDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("extra_data", data)
                }
            }
        }
    }

    /**
     * Overwritten once per option in `loadData`'s `flatMap`, so the last 901 option's id wins. It
     * stays null when there are no options, and is sent as the extra option id on save.
     */
    var extraOptionId: Long? = null
    /**
     * Backing list of `medicineAdapter`. It is mutated in place, and each change is followed by a
     * notify call.
     */
    val medicineItems = ArrayList<MedicineItem>()
    val medicineAdapter = ItemAdapter(medicineItems)
    /**
     * Chip list. Stored custom names come first, then server option names.
     */
    val familiarItems = ArrayList<FamiliarItem>()
    val familiarAdapter = ItemAdapter(familiarItems)


    /**
     * Null in add mode. When present, its code makes `postRecord` update instead of add.
     */
    val detailData: MainDataResult.DetailData? by lazy {
        arguments?.getParcelable("extra_data")
    }

    /**
     * Always changed through `timeInMillis`, so the same `Calendar` instance is shown, picked and
     * posted.
     */
    var recordTime: Calendar = CalendarHelper.currentTime()

    override fun loadData() {
        // Cleared first, so a repeated `loadData` does not append the chips twice.
        familiarItems.clear()
        val data = findDetailData(901)
        data?.extraOption.orEmpty().flatMap {
            extraOptionId = it.id
            it.optionData
        }.map {
            FamiliarItem(it.name)
        }.also {
            // Custom names saved by earlier `postRecord` calls are added before the server names,
            // so they appear first among the chips.
            familiarItems.addAll(
                KVConfig.mmkv.getStringSet("custom_medicine", emptySet())!!
                    .toMutableList()
                    .map {
                        FamiliarItem(it)
                    }
            )
            familiarItems.addAll(it)
            familiarAdapter.notifyDataSetChanged()
        }

        // Edit mode: rows come from the selected entries of options whose `mainType` is 901.
        // Images come from the record's 902 image URLs.
        detailData?.apply {
            medicineItems.clear()
            medicineItems.addAll(extraOption.filter {
                it.mainType == 901
            }.flatMap {
                it.selected
            }.map {
                MedicineItem(it.name, it.dataNumText, it.decimalPoint, it.unit, it.id)
            })
            medicineAdapter.notifyDataSetChanged()

            contentBinding.apply {
                etRemark.setInputText(content)
                addImageView.items = (getImageUrls(902))
            }
            recordTime.timeInMillis = time

        } ?: kotlin.run {
            // Add mode starts with one empty row so the user can type a name straight away.
            addMedicine("")
        }

        // Runs after either branch, showing the loaded time or the current time.
        contentBinding.tvTime.text = CalendarHelper.formatCalendar(
            recordTime, CalendarHelper.singleMonthDateTimeFormat
        )
    }

    override fun bindListeners() {
        contentBinding.viewTime.setOnClick {
            // The picker is seeded with `recordTime` when its view initialises. A selection copies
            // the millis back into `recordTime` and refreshes the label.
            ChoiceTimeDialog().apply {
                AppUtils.showDialog(this, this@MedicationRecordDialog.childFragmentManager)
                onViewInit = {
                    setCalendar(recordTime)
                }
                onDateTimeSelected = { calendar ->
                    dismiss()
                    recordTime.timeInMillis = calendar.timeInMillis
                    this@MedicationRecordDialog.contentBinding.tvTime.text =
                        CalendarHelper.formatCalendar(
                            recordTime, CalendarHelper.singleMonthDateTimeFormat
                        )
                }
            }
        }
    }

    override fun initView() {
        setTitle("用药记录")
        setLeftButton(null)
        setRightButton(
            if (detailData == null) "确定添加" else "确定修改", null
        ) {
            // Saving needs at least one row, and every row must have a name.
            if (medicineItems.isEmpty() || medicineItems.any { it.name.isEmpty() }) {
                "请输入药品名称".toast()
                return@setRightButton
            }
            // Images and remark are read here, before the coroutine starts, so `postRecord` works
            // on these values.
            val imagePaths = contentBinding.addImageView.items
            val remark = contentBinding.etRemark.text.toString().trim()
            launchWithLoadingFragment { postRecord(remark, imagePaths) }
        }
        contentBinding.apply {
            medicineAdapter.register(MedicineItem::class.java, MedicineItemBinder().apply {
                // Full refresh after removal, so the remaining rows rebind with their shifted
                // positions.
                onDeleteClick = { index ->
                    medicineItems.removeAt(index)
                    medicineAdapter.notifyDataSetChanged()
                }
                // The dosage dialog receives the item itself. `onConfirm` writes number, decimal
                // and unit into it and redraws only that row.
                onDosageClick = { bindingAdapterPosition, data ->
                    DosageChoiceDialog()
                        .apply {
                            arguments = Bundle().apply {
                                putParcelable("extra_data", data)
                            }
                            AppUtils.showDialog(this, this@MedicationRecordDialog.childFragmentManager)
                            onConfirm = { num, decimal, usage ->
                                data.dataNum = num
                                data.decimalPoint = decimal
                                data.unit = usage
                                medicineAdapter.notifyItemChanged(bindingAdapterPosition)
                            }
                        }
                }
            })
            // Sets the pool size for view type 0 to zero, so rows leaving the screen are not kept
            // in the pool for reuse.
            rvMedicine.recycledViewPool.setMaxRecycledViews(0, 0)
            rvMedicine.layoutManager = LinearLayoutManager(requireContext())
            rvMedicine.adapter = medicineAdapter
            rvMedicine.drawItem(0, dp2px(10f).toInt()).apply {
                hasBottomLine = true
            }
            familiarAdapter.register(FamiliarItem::class.java, FamiliarItemBinder(0).apply {
                // Tapping a chip goes through `addMedicine`, which fills the first empty row or
                // appends a new one.
                onItemClick = { data, bindingAdapterPosition ->
                    addMedicine(data.name)
                }
            })
            rvFamiliar.layoutManager = MaxLineChipsLayoutManager(0)
            rvFamiliar.adapter = familiarAdapter
            rvFamiliar.setLinearSpacing(
                horSpacing = dp2px(10f).toInt(),
                verSpacing = dp2px(15f).toInt(),
                lineNum = 0
            )
            btnAdd.setOnClick {
                addMedicine("")
            }
            addImageView.g(ImageSpacingDecoration())
            addImageView.h(AddImageDecoration())
            addImageView.setOnAddViewClickListener {
                // Remaining slots out of three. For example, with one image already added the
                // picker allows up to 2 more.
                val count = (3 - addImageView.items.size)
                PictureSelector.create(requireActivity() as Context)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(PictureImageEngine())
                    .setMaxSelectNum(count)
                    .setCropEngine(PictureCropEngine())
                    .setCompressEngine(PictureCompressEngine())
                    .forResult(ResultCallback {
                        addImageView.e(it)
                    })
            }
            // Preview opens at the tapped position over the current image list.
            addImageView.setOnItemViewClickListener { position, _ ->
                previewImages(
                    requireContext(),
                    position,
                    addImageView.items
                )
            }
        }
    }

    override fun createContentBinding(inflater: LayoutInflater, layout: FrameLayout): DialogMedicationRecordBinding {
        return DialogMedicationRecordBinding.inflate(inflater, layout, false)
    }

    /**
     * A non-empty name first fills the first empty row, without checking the cap. Otherwise a row
     * is appended only while there are fewer than three. Example: rows ["", "A"] plus chip "B"
     * become ["B", "A"]. Rows ["A", "B", "C"] plus "D" show the limit toast. The Add button passes
     * "" and so always appends while under three.
     */
    fun addMedicine(medicineName: String) {
        if (medicineName.isNotEmpty() && medicineItems.any {
                it.name.isEmpty()
            }) {
            val index = medicineItems.firstOrNull {
                it.name.isEmpty()
            }?.let {
                medicineItems.indexOf(it)
            } ?: return
            // Guards against `indexOf` returning -1.
            if (index < 0) return
            medicineItems[index].name = medicineName
            medicineAdapter.notifyItemChanged(index)
            return
        }
        if (medicineItems.size >= 3) {
            "最多添加3种药品".toast()
            return
        }
        medicineItems.add(
            MedicineItem(
                name = medicineName,
                hint = "药品名称"
            )
        )
        medicineAdapter.notifyDataSetChanged()
    }

    /**
     * Runs inside `launchWithLoadingFragment`. Each early return dismisses the loading it shows,
     * except after a failed API result.
     */
    private suspend fun postRecord(remark: String, imagePaths: List<String>) {
        showLoading()
        // Local images are uploaded first; remote URLs are kept as they are
        val finalUrls = withContext(Dispatchers.IO) {
            imagePaths.map {
                // Anything not starting with "http" is treated as a local file and uploaded; a
                // failed upload yields an empty string, which stops the save below.
                if (!it.startsWith("http")) {
                    Repo.uploadFile(it, "4").data?.url.orEmpty()
                } else {
                    it
                }
            }
        }
        if (finalUrls.any { it.isEmpty() }) {
            "图片上传失败，请重试".toast()
            dismissLoading()
            return
        }
        // A returned URL containing "notfound" stops the save with a non-compliance message.
        if (finalUrls.any {
                it.contains("notfound")
            }) {
            "请勿上传不合规的图片".toast()
            dismissLoading()
            return
        }
        // `data` holds one type 901 item carrying the record time, remark and each row's id, name,
        // merged dose and unit. It is followed by one type 902 item per image URL, so two images
        // give three items. The code comes from `detailData` and is null for new records.
        val body = AddRecordBody(
            data = mutableListOf(
                RecordBodyItem(
                    null,
                    time = recordTime.timeInMillis,
                    type = 901,
                    content = remark,
                    extraOption = mutableListOf(
                        RecordBodyItem.ExtraOption(
                            id = extraOptionId,
                            completeSelected = medicineItems.map {
                                RecordBodyItem.ExtraOption.CompleteSelected(
                                    it.id, it.name, it.mergeDataNum(), it.unit
                                )
                            }
                        )
                    )
                )
            ).also {
                it.addAll(
                    finalUrls.map { url ->
                        RecordBodyItem(
                            content = url,
                            type = 902
                        )
                    }
                )
            },
            code = detailData?.code
        )
        val result = withContext(Dispatchers.IO) {
            // A null or empty code means a new record, so the request is `addRecord`; otherwise it
            // is `updateRecord`.
            if (body.code.isNullOrEmpty()) {
                ApiHelper.recordApi.addRecord(body)
            } else {
                ApiHelper.recordApi.updateRecord(body)
            }
        }
        if (result.respIsFail()) {
            result.msg.toast()
            return
        }
        Analytics.trackEvent("Type", "用药", "H.SaveFeedNote.Click")
        // Names typed by hand, that is absent from the chip list, are merged into the stored
        // "custom_medicine" set. On the next `loadData` they appear as chips.
        medicineItems.filter {
            it.name !in familiarItems.map {
                it.name
            }
        }.map {
            it.name
        }.let {
            if (it.isNotEmpty()) {
                KVConfig.mmkv.putStringSet("custom_medicine",
                    KVConfig.mmkv.getStringSet("custom_medicine", mutableSetOf())!!
                        .also { set ->
                            set.addAll(it)
                        }
                ).apply()
            }
        }
        // Broadcasts the change so other screens can reload. The analytics report says whether
        // this was a new record and when it was recorded.
        EventBus.getDefault().post(UpdateRecordEvent())
        Analytics2.reportRecordSaved(
            detailData == null,
            "用药",
            CalendarHelper.formatCalendar(recordTime, CalendarHelper.dateTimeSecondsFormat)
        )
        // Dismisses even if the host has already saved its instance state, since this runs after a
        // network call.
        dismissAllowingStateLoss()
    }

}
