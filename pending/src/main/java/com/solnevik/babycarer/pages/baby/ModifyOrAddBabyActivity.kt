package com.solnevik.babycarer.pages.baby

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.widget.addTextChangedListener
import com.solnevik.babycarer.R
import com.solnevik.babycarer.base.ViewBindingActivity
import com.solnevik.babycarer.beans.event.UpdateBabyEvent
import com.solnevik.babycarer.beans.req.BabyBodyItem
import com.solnevik.babycarer.beans.req.CreateBabyBody
import com.solnevik.babycarer.beans.req.IdBody
import com.solnevik.babycarer.beans.resp.BabyInfo
import com.solnevik.babycarer.dialogs.BottomAlertDialog
import com.solnevik.babycarer.dialogs.ChoiceDateDialog
import com.solnevik.babycarer.helpers.CalendarHelper
import com.solnevik.babycarer.ktx.launchWithLoadingDefaults
import com.solnevik.babycarer.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.util.Calendar
import unnamed.ActivityModifyOrAddBabyBinding
import unnamed.InsetsListener
import unnamed.SpannableTextBuilder
import unnamed.setupStatusBar as applyEdgeToEdge
import unnamed.hide
import unnamed.onClick
import unnamed.onClick as onClickDebounce
import unnamed.setTextColorHex as setTextColor
import unnamed.show
import unnamed.showDialog as showAndConfig
import unnamed.showDialog
import unnamed.showToast

/**
 * 修改或添加宝宝信息
 */
class ModifyOrAddBabyActivity : ViewBindingActivity<ActivityModifyOrAddBabyBinding>() {

    companion object {
        const val ZERO_CONST = 0

        fun start(context: Context, data: BabyInfo.BabyData?) = Launcher.start(context, data)
    }

    object Launcher {
        /** A null [data] opens the page to add a baby; a baby opens it to edit that one. */
        fun start(context: Context, data: BabyInfo.BabyData?) {
            context.startActivity(Intent(context, ModifyOrAddBabyActivity::class.java).putExtra("extra_data", data))
        }
    }

    /**
     * Kept as a Lazy so the extra is read from the intent on first use, after the activity has its
     * intent.
     */
    private val babyDataLazy = lazy { intent.getParcelableExtra<BabyInfo.BabyData>("extra_data") }
    private val babyData by babyDataLazy

    var sex = 1
    /**
     * Holds the selected birthday. It starts as the current time until a date is picked or the
     * stored birthday is parsed.
     */
    private val birthdayLazy = lazy { Calendar.getInstance() }
    private val birthdayCal by birthdayLazy

    var isBornTimeSet = false


    override fun initListener() {
        binding.run {
            ivBack.onClick {
                finish()
            }
            btnSure.onClickDebounce {
                val babyName = etName.text.toString()
                if (babyName.isEmpty()) {
                    showToast("请输入宝宝小名")
                    return@onClickDebounce
                }
                // The birthday string comes from birthdayCal whether or not a date was picked. In
                // add mode the check below stops it from sending the current time.
                val birthdayStr = CalendarHelper.formatDate(birthdayCal, CalendarHelper.dateFormat)
                // A null extra means add mode. Only this branch checks isBornTimeSet, because edit
                // mode always starts with the stored birthday loaded.
                if (null == babyData) {
                    if (!isBornTimeSet) {
                        showToast("请选择宝宝出生时间")
                        return@onClickDebounce
                    }
                    // Creation takes a list of items with a null id. This screen always sends
                    // exactly one item.
                    val reqBody =
                        CreateBabyBody(
                            arrayListOf(
                                BabyBodyItem(
                                    null,
                                    babyName,
                                    sex,
                                    birthdayStr
                                )
                            )
                        )
                    launchWithLoadingDefaults {
                        val resp = withContext(Dispatchers.IO) { ApiHelper.babyApi.createBaby(reqBody) }
                        if (resp.respIsFail()) {
                            showToast(resp.msg)
                            return@launchWithLoadingDefaults
                        }
                        // Listeners that show baby data are told to refresh only after the server
                        // reports success. On failure the screen stays open with the message.
                        EventBus.getDefault().post(UpdateBabyEvent())
                        finish()
                    }
                } else {
                    // The update sends the existing id with the edited fields. Every field is
                    // resent, even if unchanged.
                    val reqBody =
                        BabyBodyItem(
                            babyData!!.id,
                            babyName,
                            sex,
                            birthdayStr
                        )
                    launchWithLoadingDefaults {
                        val resp = withContext(Dispatchers.IO) { ApiHelper.babyApi.updateBaby(reqBody) }
                        if (resp.respIsFail()) {
                            showToast(resp.msg)
                            return@launchWithLoadingDefaults
                        }
                        EventBus.getDefault().post(UpdateBabyEvent())
                        finish()
                    }
                }
            }
            btnDel.onClickDebounce {
                val dialog = BottomAlertDialog()
                showAndConfig(dialog, supportFragmentManager)
                // Content is set in the showContent callback instead of right after showing,
                // presumably once the dialog's views exist.
                dialog.showContent = {
                    dialog.setMessage("注意！")
                    dialog.setTitle(SpannableTextBuilder().apply {
                        // The middle phrase about deleting related records is pink to stand out
                        // from the grey text on either side.
                        append(
                            "确定要删除宝宝信息吗？删除后将",
                            ForegroundColorSpan(Color.parseColor("#FF333333"))
                        )
                        append("同时删除宝宝相关记录，", ForegroundColorSpan(Color.parseColor("#FFFF7697")))
                        append("请谨慎操作！", ForegroundColorSpan(Color.parseColor("#FF333333")))

                    })
                    dialog.setLeftButton {
                        dialog.dismiss()
                    }
                    dialog.setRightButton("确定删除") {
                        dialog.dismiss()
                        // The delete button only appears in edit mode, so this null check just
                        // guards the babyData!! below.
                        if (null != babyData) {
                            val reqBody = IdBody(babyData!!.id)
                            launchWithLoadingDefaults {
                                val resp = withContext(Dispatchers.IO) { ApiHelper.babyApi.deleteBaby(reqBody) }
                                if (resp.respIsFail()) {
                                    showToast(resp.msg)
                                    return@launchWithLoadingDefaults
                                }
                                EventBus.getDefault().post(UpdateBabyEvent())
                                finish()
                            }
                        }
                    }
                }
            }
            viewBoy.onClick {
                sex = 1
                updateSexSelection()
            }
            viewGirl.onClick {
                sex = 2
                updateSexSelection()
            }
            viewTime.onClickDebounce {
                val dialog = ChoiceDateDialog()
                showDialog(dialog, supportFragmentManager)
                // The picker opens on the current birthday, which is the stored one in edit mode
                // and the current time otherwise.
                dialog.showContent = {
                    dialog.binding.datePicker.setCalendar(birthdayCal)
                }
                // The flag is set only after a date is confirmed. Closing the dialog another way
                // leaves add mode blocked.
                dialog.onDateSelected = {
                    dialog.dismiss()
                    birthdayCal.timeInMillis = it.timeInMillis
                    updateBirthdayText()
                    isBornTimeSet = true
                }
            }
        }
    }

    override fun initViews() = binding.run {
        applyEdgeToEdge()
        ViewCompat.setOnApplyWindowInsetsListener(titleBar, InsetsListener(7))
        // The counter shows the length out of 10, for example "3/10". The colour is dimmer only
        // when the field is empty.
        etName.addTextChangedListener(onTextChanged = { _, _, _, _ ->

        }, afterTextChanged = {
            val len = it?.length ?: ZERO_CONST
            tvCount.text = "%s/10".format(len)
            tvCount.setTextColor(if (len == 0) "#B3FF7697" else "#FFFF7697")
        })
        if (null != babyData) {
            //修改宝宝信息
            tvTitle.text = "修改宝宝信息"
            btnSure.text = "确认修改"
            btnDel.show()
            // Fields are filled before updateSexSelection at the end, so the icons match the
            // stored sex.
            sex = babyData!!.sex
            etName.setText(babyData!!.name)
            // Edit mode assumes the stored birthday is not null. A null value throws here.
            birthdayCal.timeInMillis =
                CalendarHelper.parseCalendarDefault(babyData!!.birthday!!).timeInMillis
            updateBirthdayText()
            isBornTimeSet = true
        } else {
            //新增宝宝信息
            tvTitle.text = "新增宝宝信息"
            btnSure.text = "确认添加"
            btnDel.hide()
            ivBoyChecked.visibility = View.VISIBLE
            tvBirthday.text = "请选择宝宝出生时间"
            isBornTimeSet = false
        }
        // Runs in both modes, so in add mode it overrides the earlier check-icon line using the
        // default sex of 1.
        updateSexSelection()
    }

    override fun createBinding(): ActivityModifyOrAddBabyBinding =
        ActivityModifyOrAddBabyBinding.inflate(layoutInflater)

    private fun updateBirthdayText() {
        binding.tvBirthday.text = CalendarHelper.formatDate(birthdayCal, CalendarHelper.dateFormat)
    }

    /**
     * Any sex other than 1 falls into the else branch, so the girl background is highlighted even
     * when neither check icon is shown.
     */
    private fun updateSexSelection() = binding.run {
        ivBoyChecked.visibility = if (sex == 1) View.VISIBLE else View.GONE
        ivGirlChecked.visibility = if (sex == 2) View.VISIBLE else View.GONE
        if (sex == 1) {
            viewBoyBg.setBackgroundResource(R.drawable.rec_range360_pink_bor)
            viewGirlBg.setBackgroundResource(0)
        } else {
            viewBoyBg.setBackgroundResource(0)
            viewGirlBg.setBackgroundResource(R.drawable.rec_range360_blue_bor)
        }
    }

    override fun initData() {}
}
