package com.solnevik.babycarer.pages.milestone

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import coil.load
import com.solnevik.babycarer.base.ViewBindingActivity
import com.solnevik.babycarer.beans.event.UpdateMilestoneEvent
import com.solnevik.babycarer.beans.event.UpdateRecordEvent
import com.solnevik.babycarer.beans.req.CodeBody
import com.solnevik.babycarer.beans.resp.MainDataResult
import com.solnevik.babycarer.dialogs.RecordMoreDialog
import com.solnevik.babycarer.helpers.CalendarHelper
import com.solnevik.babycarer.helpers.DialogHelper
import net.lucode.hackware.magicindicator.buildins.circlenavigator.ScaleCircleNavigator
import com.solnevik.babycarer.ktx.launchWithLoadingDefaults
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.nets.Repo
import com.solnevik.babycarer.pages.note.NoteActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import unnamed.IndicatorPageChangeCallback
import unnamed.ItemAdapter
import unnamed.MilestoneBinding
import unnamed.MilestoneItemBinder
import unnamed.dpToPx
import unnamed.previewImages
import unnamed.ViewUtils.setupActivity
import unnamed.showDialog
import unnamed.toast as toastS
import unnamed.Analytics.trackEvent
import java.util.Calendar

@SuppressLint("NotifyDataSetChanged")
class MilestoneActivity : ViewBindingActivity<MilestoneBinding>() {

    object Launcher {

        fun start(context: Context, data: MainDataResult.DetailData) {
            val intent = Intent(context, MilestoneActivity::class.java)
                .putExtra("extra_data", data)
            context.startActivity(intent)
            trackEvent("xiangqing.Suishou.C")
        }
    }

    companion object {
        fun start(context: Context, data: MainDataResult.DetailData) = Launcher.start(context, data)

        private val zero = 0
    }

    private val detailLazy = lazy {
        intent.getParcelableExtra<MainDataResult.DetailData>("extra_data")
    }

    private val detailData by detailLazy

    private val items = mutableListOf<String>()
    private val adapter = ItemAdapter(items)

    override fun createBinding(): MilestoneBinding {
        return MilestoneBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        trackEvent("MileStone.Detail.IM")
        setupActivity(this)
        // A missing record falls back to time 0, so the date line shows the epoch date rather than
        // being left blank.
        val calendar = Calendar.getInstance().apply { timeInMillis = detailData?.time ?: 0L }
        val timeText = CalendarHelper.formatCalendar(calendar, CalendarHelper.chineseDateFormat)
        binding.dateText.text = timeText

        binding.titleBar.setBackClick {
            finish()
        }

        binding.titleBar.setMoreClick {
            val dialog = RecordMoreDialog()
            showDialog(dialog, supportFragmentManager)
            dialog.deleteCallback = {
                DialogHelper.showDialogConfirm2Delete(supportFragmentManager) {
                    // The delete request is only sent when the record has a code; without one the
                    // confirm still closes the more dialog but nothing is deleted.
                    if (detailData?.code != null) {
                        val req = CodeBody(detailData!!.code)
                        launchWithLoadingDefaults {
                            val ret = withContext(Dispatchers.IO) {
                                ApiHelper.recordApi.deleteMilestone(req)
                            }
                            // On a failed response the server message is shown and the page stays
                            // open, so no refresh events are posted and the widget is left
                            // unchanged.
                            if (ret.respIsFail()) {
                                ret.msg.toastS()
                                return@launchWithLoadingDefaults
                            }
                            // Both record and milestone listeners are told to reload before the
                            // page closes, and the baby widget is refreshed as well, since the
                            // deleted entry may appear in any of them.
                            EventBus.getDefault().post(UpdateRecordEvent())
                            EventBus.getDefault().post(UpdateMilestoneEvent())
                            Repo.updateBabyWidgetData()
                            finish()
                        }
                    }
                    dialog.dismissAllowingStateLoss()
                }
            }

            dialog.editCallback = {
                detailData?.let { detail ->
                    NoteActivity.Launcher.start(
                        this@MilestoneActivity,
                        detail,
                        "里程碑"
                    )
                    dialog.dismissAllowingStateLoss()
                    // This page is closed after opening the editor, so returning from the editor
                    // does not land on a detail view holding the pre-edit data.
                    finish()
                }
            }
        }
        binding.titleBar.setTitle("详情")

        // Clicking an image opens a preview of the whole list starting at the clicked position.
        adapter.register(String::class.java, MilestoneItemBinder(2).apply {
            onItemClickListener = { _, position ->
                previewImages(this@MilestoneActivity, position, items)
            }
        })
        binding.viewPager.adapter = adapter

    }

    override fun initListeners() {
        // The medal caption comes from the first entry of type 1203 or 1204; when neither exists
        // the text is empty and the view is hidden.
        val index =
            detailData?.multipleData?.firstOrNull { it.type == 1203 || it.type == 1204 }?.content
                ?: ""
        binding.tvMedal.text = index
        binding.tvMedal.visibility = if (index.isNotEmpty()) View.VISIBLE else View.GONE

        // Only the first image of type 1205 is used as the badge; the view is hidden when there is
        // none.
        val badgeUrl = detailData?.getImageUrls(1205)?.let { it.firstOrNull() }
        binding.ivMedal.load(badgeUrl)
        binding.ivMedal.visibility = if (!badgeUrl.isNullOrEmpty()) View.VISIBLE else View.GONE

        val imgUrls = detailData?.getImageUrls(1202)?.let { it } ?: emptyList()
        binding.viewPager.visibility = if (imgUrls.isNotEmpty()) View.VISIBLE else View.GONE
        binding.magicIndicator.visibility = if (imgUrls.isNotEmpty()) View.VISIBLE else View.GONE
        // Images of type 1202 fill the pager; with none, both the pager and its indicator stay
        // hidden and the list is not touched.
        if (imgUrls.isNotEmpty()) {
            items.clear()
            items.addAll(imgUrls)
            adapter.notifyDataSetChanged()
            // Dot indicator that follows the image pager
            val size = items.size
            val magicIndicator = binding.magicIndicator
            val viewPager = binding.viewPager
            val normalColor = Color.parseColor("#EEEEEE")
            val selectedColor = Color.parseColor("#FF7697")
            val navigator = ScaleCircleNavigator(this)
            // One dot per image, e.g. three images give three dots, with the selected one drawn at
            // the larger 4dp radius.
            navigator.setCircleCount(size)
            navigator.setMaxRadius(dpToPx(this, 4f).toInt())
            navigator.setMinRadius(dpToPx(this, 3f).toInt())
            navigator.setCircleSpacing(dpToPx(this, 10f).toInt())
            navigator.setNormalCircleColor(normalColor)
            navigator.setSelectedCircleColor(selectedColor)
            magicIndicator.setNavigator(navigator)
            // The callback keeps the dot indicator in step with the page shown by the pager.
            viewPager.registerOnPageChangeCallback(IndicatorPageChangeCallback(magicIndicator))
        }

        binding.contentText.setText(detailData?.content ?: "")
        binding.timeText.text =
            CalendarHelper.formatMillis(detailData?.time, CalendarHelper.timeFormat)
    }

    override fun initData() {

    }
}
