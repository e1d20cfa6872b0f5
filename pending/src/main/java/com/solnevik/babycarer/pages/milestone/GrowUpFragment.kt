package com.solnevik.babycarer.pages.milestone

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solnevik.babycarer.beans.event.DelTimeLineEvent
import com.solnevik.babycarer.beans.event.UpdateBabyEvent
import com.solnevik.babycarer.beans.event.UpdateMilestoneEvent
import com.solnevik.babycarer.beans.resp.MedalResult
import com.solnevik.babycarer.dialogs.MedalDialog
import com.solnevik.babycarer.ktx.launchCoroutine
import com.solnevik.babycarer.nets.ApiHelper

import org.greenrobot.eventbus.ThreadMode

import unnamed.Analytics
import kotlinx.coroutines.Dispatchers as AppDispatchers
import unnamed.BaseFragment as BaseBindingFragment
import unnamed.DialogMedalBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe as EventHandler
import unnamed.FragmentGrowUpBinding
import unnamed.Analytics2 as LifecycleEventBus
import unnamed.MedalItemBinder
import com.drakeet.multitype.MultiTypeAdapter as TypedListAdapter
import unnamed.ViewUtils
import kotlinx.coroutines.withContext as runInContext
import unnamed.showDialog
import unnamed.showToast

@SuppressLint("NotifyDataSetChanged")
class GrowUpFragment : BaseBindingFragment<FragmentGrowUpBinding>(){

    /**
     * The adapter holds this same list, so every change to it must be followed by a notify call on
     * the adapter.
     */
    private val medals = arrayListOf<MedalResult.DetailData>()
    private val adapter = TypedListAdapter(medals, 6)
    override fun initData() {
        getData()
    }

    override fun initView() {
        Analytics.onEvent("MileStone.Classic.IM")
        LifecycleEventBus.register(EventBus.getDefault(),this)
        adapter.register(
            MedalResult.DetailData::class.java,
            MedalItemBinder().apply {
                onItemClickListener = { _, position ->
                    MedalDialog().let { df ->
                        df.showDialog(childFragmentManager)
                        // The dialog's view is not ready right after showDialog, so its list is
                        // filled only once onViewReady fires, with a copy of the current medals.
                        df.onViewReady = {
                            df.details.clear()
                            df.details.addAll(medals)
                            df.adapter.notifyDataSetChanged()
                            val binding = df.requireViewBinding() as DialogMedalBinding
                            binding.recyclerView.post {
                                binding.recyclerView.scrollToPosition(position)
                            }
                        }
                    }
                    Analytics.onEvent("MileStone.Huadong.IM")
                }
            }
        )
        binding.recyclerView.layoutManager = GridLayoutManager(context , 3)
        binding.recyclerView.adapter = adapter
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentGrowUpBinding {
        val view = inflater.inflate(2131492972, group, false)
        // A missing recycler view is a layout error, so binding fails at once with the resource
        // name instead of a null.
        val recyclerView = ViewUtils.findChildViewById(2131296844, view) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131296844)
            )
        return FragmentGrowUpBinding(view as ConstraintLayout, recyclerView)
    }

    override fun initListener() {}

    override fun getData() {
        launchCoroutine{
            val result = runInContext(AppDispatchers.IO){
                ApiHelper.getService().getMedalList()
            }
            // On failure the toast is shown and the list is left as it was.
            if (result.isFailure()){
                result.msg.showToast()
                return@launchCoroutine
            }
            // A successful result is assumed to always carry data; a null here throws.
            val resp = result.data!!
            val data = resp.detailData
            // The list is replaced as a whole, so a refresh from any event never leaves
            // duplicates.
            medals.clear()
            medals.addAll(data)
            adapter.notifyDataSetChanged()
        }
    }

    companion object{
        const val initialPosition = 0
    }

    /**
     * Deleting a timeline entry, updating the baby or updating a milestone can each change the
     * medals, so each one reloads the list.
     */
    @EventHandler(threadMode = ThreadMode.MAIN)
    fun onDelTimeLineEvent(event : DelTimeLineEvent){
        getData()
    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    fun onUpdateBabyEvent(event : UpdateBabyEvent){
        getData()
    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    fun onUpdateMilestoneEvent(event : UpdateMilestoneEvent){
        getData()
    }
}
