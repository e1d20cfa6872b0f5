package com.solnevik.babycarer.pages.main

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.event.OpenVipEvent
import com.solnevik.babycarer.beans.event.UpdateBabyEvent
import com.solnevik.babycarer.beans.event.UpdateMilestoneEvent
import com.solnevik.babycarer.beans.event.UpdateRecordEvent
import com.solnevik.babycarer.beans.resp.BabyInfo
import com.solnevik.babycarer.beans.resp.MedalResult
import com.solnevik.babycarer.configs.AppConfig
import com.solnevik.babycarer.databinding.FragmentMineBinding
import com.solnevik.babycarer.dialogs.BabyManageDialog
import com.solnevik.babycarer.helpers.CalendarHelper
import com.solnevik.babycarer.ktx.launchWithLoadingFragment
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.pages.about.AboutUsActivity
import com.solnevik.babycarer.pages.account.AccountManageActivity
import com.solnevik.babycarer.pages.avatar.AvatarActivity
import com.solnevik.babycarer.pages.baby.ModifyOrAddBabyActivity
import com.solnevik.babycarer.pages.family.FamilyActivity
import com.solnevik.babycarer.pages.join.JoinGroupActivity
import com.solnevik.babycarer.pages.milestone.MineMilestoneActivity
import com.solnevik.babycarer.pages.night.SetNightModelActivity
import com.solnevik.babycarer.pages.note.NoteListActivity
import com.solnevik.babycarer.pages.notice.NoticeSettingActivity
import com.solnevik.babycarer.pages.vip.VipActivity
import com.solnevik.babycarer.web.WebActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.building.BuildingRecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.Analytics2
import unnamed.AppUtils
import unnamed.BaseFragment
import me.simple.building.DividerStyle
import unnamed.ItemAdapter
import unnamed.MedalItemBinder
import unnamed.dp2px
import unnamed.hide as setGone
import unnamed.onClick as setSafeClick
import unnamed.setVisible
import unnamed.shouldTrackPage
import unnamed.showToast
import java.util.Calendar

class MineFragment : BaseFragment<FragmentMineBinding>() {
    private var babyInfo: BabyInfo? = null
    private val items = mutableListOf<Any>()
    private val adapter = ItemAdapter(items).apply {
        register(MedalResult.DetailData::class.java, MedalItemBinder())
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentMineBinding {
        return FragmentMineBinding.inflate(inflater, parent, false)
    }

    override fun bindListeners() {
        with(binding) {
            ivSwitch.setSafeClick {
                AppUtils.trackEvent("U.ManageBaby.Click")
                if (shouldTrackPage("个人中心"))
                    Analytics2.trackPage("宝宝管理页", "个人中心")
                val dialog = BabyManageDialog().apply {
                    arguments = Bundle()
                }.also {
                    AppUtils.show(it, parentFragmentManager)
                }
                // onShow is assigned after AppUtils.show has been called, so it relies on the
                // dialog invoking onShow later, once its views exist. The list is copied from the
                // last fetchBabyList result; before any fetch has succeeded babyInfo is null and
                // the dialog opens empty.
                dialog.onShow = {
                    val babies = babyInfo?.detailData.orEmpty()
                    dialog.babies.clear()
                    dialog.babies.addAll(babies)
                    dialog.adapter.notifyDataSetChanged()
                }
            }
            viewJoinGroup.setSafeClick {
                // This leads to the same VIP page as the VIP icon, with the same source tag.
                VipActivity.Launcher.start(requireContext(), "个人中心")
            }
            ivAdd.setSafeClick {
                AppUtils.trackEvent("U.AddBaby.Click")
                ModifyOrAddBabyActivity.Launcher.start(requireActivity(), null)
                Analytics2.trackPage("添加宝宝页面", "其他")
            }
            ivAvatar.setSafeClick {
                AvatarActivity.Launcher.start(requireActivity())
                AppUtils.trackEvent("U.Avatar.C")
            }
            ivVip.setSafeClick {
                VipActivity.Launcher.start(requireContext(), "个人中心")
            }
        }
    }

    override fun setupRecyclerViews() {
        AppUtils.trackEvent("U.UserPage.Show")
        // Registers this fragment on the default EventBus, so the @Subscribe handlers below
        // receive events from here on. Any unregistering happens outside this class.
        Analytics2.registerEvents(EventBus.getDefault(), this)
        // keep the header below the status bar
        ViewCompat.setOnApplyWindowInsetsListener(binding.layout) { v, insets ->
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            // Only the top padding is replaced; the other sides keep their layout values.
            // Returning the insets unconsumed lets child views still see them.
            v.setPadding(v.paddingLeft, statusBars.top, v.paddingRight, v.paddingBottom)
            insets
        }
        with(binding) {
            brv.g(R.layout.item_mine_01).onBindViewHolder = { holder ->
                //宝妈群
                holder.setOnClick(R.id.itemContainer) {
                    AppUtils.trackEvent("U.AddGroup.Click")
                    JoinGroupActivity.Launcher.start(requireActivity())
                    Analytics2.trackClick("加入宝妈群点击", null)
                }
                holder.setOnClick(R.id.itemFamily) {
                    FamilyActivity.Launcher.start(requireActivity())
                    Analytics2.trackPage("家庭共享页", null)
                }
            }
            // The wrapper row builds its nested lists every time it is bound; the c() calls then
            // commit the rows registered with g().
            brv.g(R.layout.item_mine_wrapper).onBindViewHolder = { holder ->
                val itemDivider = DividerStyle(
                    ContextCompat.getColor(requireContext(), R.color.gray_divider),
                    dp2px(0.5f).toInt(),
                    dp2px(58f).toInt(),
                )
                val itemWrapper = holder.getView(R.id.brvOther)!! as BuildingRecyclerView

                itemWrapper.g(R.layout.item_mine_milestone).apply {
                    onBindViewHolder = { h ->
                        h.setImageResource(
                            R.id.itemImage,
                            R.drawable.item_icon_milestone
                        )
                        h.setText(R.id.itemText, "里程碑")
                        (h.getView(R.id.rvMilestone) as RecyclerView?)?.adapter = this@MineFragment.adapter
                    }
                    onClick = {
                        MineMilestoneActivity.Launcher.start(requireContext())
                        Analytics2.trackPage("里程碑页面", "个人中心")
                        AppUtils.trackEvent2("MileStone.Liang",mapOf("Enter" to "里程碑"))
                    }
                    // One DividerStyle instance is shared by all rows: a 0.5dp line inset 58dp
                    // from the start, sized in pixels through dp2px.
                    divider = itemDivider
                }

                itemWrapper.g(R.layout.item_mine_02).apply {
                    onBind = { h ->
                        h.setImageResource(
                            R.id.itemImage,
                            R.drawable.item_icon_note
                        )
                        h.setText(R.id.itemText, "随手记")
                    }
                    onClick = {
                        NoteListActivity.Launcher.start(requireContext())
                        Analytics2.trackPage("随手记列表页", "个人中心")
                        AppUtils.trackEvent2("Liebiao.Suishou.C",mapOf("Enter" to "个人中心"))
                    }
                    divider = itemDivider
                }
                itemWrapper.c()

                val settingWrapper = holder.getView(R.id.brvSetting)!! as BuildingRecyclerView
                settingWrapper.g(R.layout.item_mine_02).apply {
                    onBind = { h ->
                        h.setImageResource(
                            R.id.itemImage,
                            R.drawable.item_icon_account
                        )
                        h.setText(R.id.itemText, "账号管理")
                    }
                    onClick = {
                        AccountManageActivity.Launcher.start(requireActivity())
                    }
                    divider = itemDivider
                }
                settingWrapper.g(R.layout.item_mine_02).apply {
                    onBind = { h ->
                        h.setImageResource(
                            R.id.itemImage,
                            R.drawable.item_icon_night
                        )
                        h.setText(R.id.itemText, "深色模式")
                    }
                    onClick = {
                        SetNightModelActivity.Launcher.start((requireContext()))
                        Analytics2.trackPage("深色模式页", null)
                    }
                    divider = itemDivider
                }
                settingWrapper.g(R.layout.item_mine_02).apply {
                    onBind = { h ->
                        h.setImageResource(
                            R.id.itemImage,
                            R.drawable.item_icon_notice
                        )
                        h.setText(R.id.itemText, "通知提醒")
                    }
                    onClick = {
                        NoticeSettingActivity.Launcher.start(requireActivity())
                        Analytics2.trackPage("通知提醒页", null)
                    }
                    divider = itemDivider
                }
                settingWrapper.g(R.layout.item_mine_02).apply {
                    onBind = { h ->
                        h.setImageResource(
                            R.id.itemImage,
                            R.drawable.item_icon_about_us
                        )
                        h.setText(R.id.itemText, "关于我们")
                    }
                    onClick = {
                        AboutUsActivity.Launcher.start(requireActivity())
                    }
                    divider = itemDivider
                }
                settingWrapper.g(R.layout.item_mine_02).apply {
                    onBind = { h ->
                        h.setImageResource(
                            R.id.itemImage,
                            R.drawable.item_icon_contact_us
                        )
                        h.setText(R.id.itemText, "联系我们")
                    }
                    onClick = {
                        WebActivity.Launcher.start(
                            requireActivity(),
                            AppConfig.FEEDBACK_URL,
                            "联系我们"
                        )
                        Analytics2.trackPage("联系我们页", null)
                    }
                }
                settingWrapper.g(R.layout.item_mine_02).apply {
                    onBind = { h ->
                        h.setImageResource(
                            R.id.itemImage,
                            R.drawable.item_icon_widget
                        )
                        h.setText(R.id.itemText, "桌面组件")
                    }
                    onClick = {
                        val brand: String = Build.MANUFACTURER
                        WebActivity.Launcher.start(
                            requireActivity(),
                            "https://app.example/small_component/?isFull=true&brand=${brand}",
                            ""
                        )
                        Analytics2.trackPage("桌面组件页", null)
                    }
                    divider = itemDivider
                }
                settingWrapper.c()
            }
            brv.c()
        }
    }

    override fun loadData() {
        launchWithLoadingFragment {
            val result = withContext(Dispatchers.IO) { ApiHelper.getMilestoneApi().getLastMilestone() }
            if (result.isFailure()) {
                showToast(result.msg)
                return@launchWithLoadingFragment
            }
            // Items are replaced wholesale and the adapter fully refreshed, so a later reply fully
            // overwrites an earlier one. Reloads from loadData and from the two events are not
            // serialized, and the last reply to arrive wins.
            val data = result.data!!
            items.clear()
            items.addAll(data.detailData)
            adapter.notifyDataSetChanged()
        }
        // Runs right away, without waiting for the milestone request; it reads only the locally
        // cached current user.
        updateVipState()
    }

    private fun updateVipState() {
        with(binding) {
            // With no signed-in user the VIP views keep their layout defaults.
            val user = AppUtils.getCurrentUser() ?: return
            if (user.isVip()) {
                ivVip.setImageResource(R.drawable.icon_mine_vipped)
                ivVipBg.setImageResource(R.drawable.icon_vip_vipped_bg)
                // A missing expiry becomes an empty string rather than null, so the parse below
                // always receives a String; what it returns for an empty one is left to
                // CalendarHelper.
                val vipExpirationTime = user.vipExpirationTime.orEmpty()
                tvVipText.text =
                    "会员有效期:%s".format(
                        CalendarHelper.parseCalendar(vipExpirationTime, CalendarHelper.getDateTimeFormat()).run {
                            // an expiry year of 2099 or later marks a lifetime membership
                            val year = get(Calendar.YEAR)
                            // The expiry is parsed only to read its year; the displayed text is a
                            // separate reformat of the same raw string into the dot date format,
                            // so both calls must be given the same source pattern from
                            // CalendarHelper.getDateTimeFormat().
                            if (year >= 2099) {
                                "永久会员"
                            } else {
                                CalendarHelper.reformatDate(
                                    vipExpirationTime,
                                    CalendarHelper.dotDateFormat,
                                    CalendarHelper.getDateTimeFormat()
                                )
                            }
                        })
                ivVipFlag.setVisible()
                // The join button and the VIP flag are mutually exclusive; both branches must set
                // both views so that a status change, for example through OpenVipEvent, flips the
                // UI correctly.
                btnJoin.setGone()

            } else {
                ivVip.setImageResource(R.drawable.icon_mine_vip)
                ivVipBg.setImageResource(R.drawable.icon_vip_bg)
                tvVipText.text = "开通会员,解锁喂养数据等更多特权"
                ivVipFlag.setGone()
                btnJoin.setVisible()
            }
        }
    }

    /**
     * MAIN thread mode is required, because the handler touches views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenVipEvent(event: OpenVipEvent) {
        updateVipState()
    }

    override fun onResume() {
        super.onResume()
        Analytics2.trackPage("个人中心页", null)
        // The baby list is refetched on every resume so the header picks up any selection or
        // profile change made on other screens.
        launchWithLoadingFragment { fetchBabyList() }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateBabyEvent(event: UpdateBabyEvent) {
        // Fires in addition to the onResume refresh, so returning from an editing screen may fetch
        // twice.
        launchWithLoadingFragment {
            fetchBabyList()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateMilestoneEvent(event: UpdateMilestoneEvent) {
        // This performs the same reload as loadData, triggered when the milestone data changes.
        launchWithLoadingFragment {
            val result = withContext(Dispatchers.IO) { ApiHelper.getMilestoneApi().getLastMilestone() }
            if (result.isFailure()) {
                showToast(result.msg)
                return@launchWithLoadingFragment
            }
            val data = result.data!!
            items.clear()
            items.addAll(data.detailData)
            adapter.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateRecordEvent(event: UpdateRecordEvent) {
        // Record updates also reload the latest milestones.
        launchWithLoadingFragment {
            val result = withContext(Dispatchers.IO) { ApiHelper.getMilestoneApi().getLastMilestone() }
            if (result.isFailure()) {
                showToast(result.msg)
                return@launchWithLoadingFragment
            }
            val data = result.data!!
            items.clear()
            items.addAll(data.detailData)
            adapter.notifyDataSetChanged()
        }
    }

    private suspend fun fetchBabyList() {
        val result = withContext(Dispatchers.IO) { ApiHelper.getBabyApi().getBabyList() }
        if (result.isFailure()) {
            showToast(result.msg)
            return
        }

        // A non-failure result is assumed to carry data; the !! throws inside the coroutine if the
        // server returns success with no body.
        val data = result.data!!
        // Stored even when the list is empty, so the manage dialog always reflects the latest
        // successful fetch.
        babyInfo = data

        val babies = data.detailData.orEmpty()
        if (babies.isNotEmpty()) {
            // Only the entry flagged isSelect fills the header. If the list is empty or none is
            // flagged, the header keeps whatever it showed before and is not cleared.
            val baby = babies.firstOrNull { it.isSelect }

            baby?.let {
                with(binding) {
                    ivAvatar.load(it.headImgUrl)
                    tvName.text = it.name
                    ivSex.setImageResource(
                        if (it.sex == 1) R.drawable.icon_calendar_boy
                        else R.drawable.icon_calendar_girl
                    )
                    tvBirthday.text = Analytics2.formatBabyBirthday(it.birthday)
                }
            }
        }
    }

}
