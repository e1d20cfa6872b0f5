package com.solnevik.babycarer.pages.login.phone

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.babycarer.base.ViewBindingActivity
import com.solnevik.babycarer.beans.item.AreaCodeHeader
import com.solnevik.babycarer.beans.resp.AreaCodeResult
import com.solnevik.babycarer.ktx.launchWithLoadingDefaults
import com.solnevik.babycarer.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ActivityAreaCodeBinding
import unnamed.AreaCodeAdapter
import unnamed.AreaCodeHeaderBinder
import unnamed.AreaCodeIndexRunnable
import unnamed.ItemTypeFactory
import unnamed.LetterChangeListener
import unnamed.SectionDecoration
import unnamed.setupStatusBar as setStatusBar
import unnamed.showToast

@SuppressLint("NotifyDataSetChanged")
class AreaCodeActivity : ViewBindingActivity<ActivityAreaCodeBinding>() {

    companion object {
        /**
         * Zero is the fallback area code.
         */
        const val defaultCode = 0
    }

    /**
     * One flat list shared with the adapter, so adapter positions index straight into it.
     */
    val areaCodes = ArrayList<AreaCodeResult.Detail>()
    val adapter :AreaCodeAdapter = AreaCodeAdapter(areaCodes)

    override fun createBinding(): ActivityAreaCodeBinding {
        return ActivityAreaCodeBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setStatusBar()
        binding.titleBar.setTitle("区号选择")
        binding.titleBar.setBackClick{finish()}
        adapter.register(AreaCodeHeader::class.java, AreaCodeHeaderBinder(2))
        adapter.register(AreaCodeResult.Detail::class.java, ItemTypeFactory<AreaCodeResult.Detail>(5).apply {
            // Returns the chosen code under "areaCode" with RESULT_OK and closes the screen.
            onItemClick = { detail, _ ->
                val intent = Intent()
                intent.putExtra("areaCode",detail.code)
                setResult(Activity.RESULT_OK,intent)
                finish()
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(SectionDecoration(adapter))
        binding.sideBarView.onLetterChangeListener = LetterChangeListener(this,4,binding)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // highlight the side bar letter of the first visible entry once scrolling stops
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Safe to cast because the layout manager is set to a LinearLayoutManager
                    // above.
                    val linearLayoutManager: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                    if (findFirstVisibleItemPosition != RecyclerView.NO_POSITION) {
                        // Reads areaCodes by adapter position, so this holds only while no header
                        // items sit in the adapter list.
                        val detail = areaCodes[findFirstVisibleItemPosition]
                        binding.sideBarView.updateByText(detail.index)
                    }
                }
            }
        })
    }

    override fun initListeners() {
        launchWithLoadingDefaults {
            val result = withContext(Dispatchers.IO){
                ApiHelper.api.getAreaCodes()
            }
            // Loading is hidden before the result check so it is cleared on both success and
            // failure.
            hideLoading()
            if (result.isFailure()){
                showToast(result.msg)
                return@launchWithLoadingDefaults
            }
            // Not-null asserted; a success result is expected to carry data.
            val data = result.data!!
            val detailData = data.detailData
            // Cleared first so a repeated load does not duplicate entries.
            areaCodes.clear()
            detailData.forEach {
                // Copies each group's index letter onto its entries so scrolling can find the side
                // bar letter for a row.
                val detail = it.details.apply { this.forEach { detail -> detail.index = it.index } }
                areaCodes.addAll(detail)
            }
            adapter.notifyDataSetChanged()
            val indexs = detailData.map { it.index }
            // Posted so the side bar gets its letters after it has been laid out.
            binding.sideBarView.post(AreaCodeIndexRunnable(this@AreaCodeActivity,indexs))

        }
    }

    override fun initData() {
    }


}
