/*
 * Shows a food-safety screen with a 4-column grid of food categories and a paged list of entries
 * filtered by two single-choice selector rows: age stage and eat type. Tapping a category opens
 * CanEatListActivity with that item, and tapping a list entry opens its URL in WebActivity.
 * Picking a selector updates ageType or eatType and calls getList, which reloads from page 1.
 * Load-more appends later pages through loadMore, and both share pageNo. Each request captures the
 * filters it was sent with and drops its response if the filters changed before it returned, so a
 * slow older response cannot overwrite newer results.
 */
package com.solnevik.babycarer.pages.recipe

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.item.AgeTypeItem
import com.solnevik.babycarer.beans.item.EatTypeItem
import com.solnevik.babycarer.beans.resp.AppEmptyItem
import com.solnevik.babycarer.beans.resp.CanEatListResult
import com.solnevik.babycarer.beans.resp.CanEatTypesResult
import com.solnevik.babycarer.ktx.launchRequest
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.web.WebActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.solnevik.babycarer.pages.feed.EmptyItemViewBinder as EmptyItemBinder
import unnamed.BaseFragment as BaseBindingFragment
import unnamed.FragmentCanEatBinding
import unnamed.ItemAdapter as MultiItemAdapter
import unnamed.ViewUtils.addDivider
import unnamed.ViewUtils.addItemSpacing as addSpacing
import unnamed.dpToPx
import unnamed.Analytics.trackEvent as reportEvent
import unnamed.showToast

class CanEatFragment : BaseBindingFragment<FragmentCanEatBinding>() {
    companion object

    /**
     * 分类adapter
     */
    private val typeList=ArrayList<CanEatTypesResult.DetailData>()
    /**
     * The adapter shows typeList directly, so the list is changed in place and then the adapter is
     * notified, rather than being replaced.
     */
    private val typeAdapter=MultiItemAdapter(typeList)

    /**
     * Holds either CanEatListResult.DetailData rows or a single AppEmptyItem; both types are
     * registered on listAdapter in initView.
     */
    private val listData=ArrayList<Any>()
    private val listAdapter=MultiItemAdapter(listData)
    /**
     * 年龄阶段
     */
    private var ageType= 4
    /**
     * 宝宝吃东西的类型
     */
    private var eatType=1
    /**
     * 页码
     */
    private var pageNo=1
    /**
     * Nothing is wired here because every listener is attached in initView and the init*Rv
     * helpers.
     */
    override fun initListener() {
    }
    override fun initView() {
        reportEvent("能不能吃页面", null)//上报页面
        val binding=this.binding
        val typeItem = CanEatTypeBinder()//分类item
        // The whole tapped category object travels under the "extra_data" key, so
        // CanEatListActivity must read it back with that same key.
        typeItem.onItemClick={item, _ ->
            item as CanEatTypesResult.DetailData
            val requireActivity = requireActivity()
            val intent= Intent(requireActivity,CanEatListActivity::class.java)
            intent.putExtra("extra_data",item)
            requireActivity.startActivity(intent)
        }
        typeAdapter.register(CanEatTypesResult.DetailData::class.java,typeItem)
        binding.rvType.setLayoutManager(GridLayoutManager(requireContext(),4))
        binding.rvType.setAdapter(typeAdapter)

        listAdapter.register(AppEmptyItem::class.java,EmptyItemBinder())
        val item=CanEatListBinder()
        item.onItemClick={item, _ ->
            item as CanEatListResult.DetailData
            WebActivity.start(requireActivity(),item.url,"")
        }
        listAdapter.register(CanEatListResult.DetailData::class.java,item)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
        binding.recyclerView.setAdapter(listAdapter)

        addDivider(binding.recyclerView, ContextCompat.getColor(requireContext(), R.color.color_E2E2E2),dpToPx(1f).toInt(),dpToPx(120f))

        // Pull-to-refresh is turned off; reloads come only from the selector rows, while the
        // refresh layout serves just as the load-more footer.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener { loadMore() }
        initAgeRv()//初始化年龄分类
        initTasteRv()//初始化吃的状态
    }

    /**
     * 初始化年龄分类
     */
    private fun initAgeRv() {
        val data=ArrayList<AgeTypeItem>()
        data.add(AgeTypeItem("婴幼儿", 4))
        data.add(AgeTypeItem("孕期", 1))
        data.add(AgeTypeItem("月子期", 2))
        data.add(AgeTypeItem("哺乳期", 3))

        // Preselecting the first chip keeps the UI in line with the default ageType of 4, the type
        // of that first item.
        data.first<AgeTypeItem>().isSelected=true

        val adapter=MultiItemAdapter(data)
        val item = AgeTypeBinder()
        // Clears every flag and then marks the tapped item, so exactly one age chip stays
        // selected; the full notify redraws all chips.
        item.onItemClick={item, _ ->
            item as AgeTypeItem
            data.forEach {
                it.isSelected=false
            }
            item.isSelected=true
            adapter.notifyDataSetChanged()
            ageType=item.type//更新
            getList()
        }
        adapter.register(AgeTypeItem::class.java,item)
        binding.rvAgeType.setAdapter(adapter)

        addSpacing(binding.rvAgeType,0,dpToPx(15f).toInt(),0,11)//设置间距

    }

    /***
     * 初始化吃的状态
     */
    private fun initTasteRv() {
        val data=ArrayList<EatTypeItem>()
        data.add(EatTypeItem("能吃", 1))
        data.add(EatTypeItem("少吃", 2))
        data.add(EatTypeItem("慎吃", 3))
        data.add(EatTypeItem("禁止吃", 4))

        // Matches the default eatType of 1, which belongs to the first eat-type item.
        data.first().isSelected=true

        val adapter=MultiItemAdapter(data)
        val item = EatTypeBinder()
        item.onItemClick={item, _ ->
            item as EatTypeItem
            data.forEach {
                it.isSelected=false
            }
            item.isSelected=true
            adapter.notifyDataSetChanged()
            eatType=item.type//更新
            getList()
        }
        adapter.register(EatTypeItem::class.java,item)

        binding.rvEatType.setAdapter(adapter)
        addSpacing(binding.rvEatType,0,dpToPx(15f).toInt(),0,11)//设置间距
    }
    /**
     * 刷新
     */
    private fun getList(){
        val period=ageType
        val canEat= eatType
        // Resets paging and re-enables load-more, because a new filter starts a fresh result set
        // that may have more pages even if the old one ran out.
        pageNo=1
        binding.refreshLayout.setNoMoreData(false)
        launchRequest {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.getApi().getCanEatList(pageNo, null, canEat, period)
            }
            // Checked before touching the list: if the user switched filters while this call ran,
            // a newer getList owns the list, so this result is discarded.
            if (period != ageType || canEat != eatType) return@launchRequest
            if (result.isFailure) {
                result.msg.showToast()
                return@launchRequest
            }
            listData.clear()
            val data = result.data!!.detailData
            // An empty first page shows one placeholder row with "暂无数据" instead of a blank list.
            if (data.isEmpty()) {
                if (listData.isEmpty()) {
                    listData.add(AppEmptyItem("暂无数据"))
                }
                listAdapter.notifyDataSetChanged()
                return@launchRequest
            }
            listData.addAll(data)
            listAdapter.notifyDataSetChanged()
            // Only a non-empty page advances the counter; after page 1 loads, pageNo is 2, and the
            // next loadMore asks for page 2.
            pageNo+=1
        }

    }


    /**
     * Starts the category request and the first list request at the same moment; they run
     * independently and fill separate adapters.
     */
    override fun loadData() {
        launchRequest {
            val result = withContext(Dispatchers.IO) { ApiHelper.getApi().getCanEatTypes() }
            if (result.isFailure) {
                result.msg.showToast()
                return@launchRequest
            }
            val data = result.data!!.detailData
            typeList.clear()
            typeList.addAll(data)
            typeAdapter.notifyDataSetChanged()
        }
        getList()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCanEatBinding {
        return FragmentCanEatBinding.inflate(inflater,container,false)
    }

    /**
     * 加载更多
     */
    private fun loadMore() {
        val period=ageType
        val canEat= eatType
        launchRequest {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.getApi().getCanEatList(pageNo, null, canEat, period)
            }
            // Called before the stale-filter check so the footer stops its loading indicator even
            // when the response is then thrown away.
            binding.refreshLayout.finishLoadMore()
            if (period != ageType || canEat != eatType) return@launchRequest
            if (result.isFailure) {
                result.msg.showToast()
                return@launchRequest
            }
            val data = result.data!!.detailData
            if (data.isEmpty()) {
                // An empty page ends paging; load-more stays off until getList re-enables it.
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                return@launchRequest
            }
            listData.addAll(data)
            // Notifies only the appended range: with 10 rows already shown and 10 new ones, the
            // list grows to 20, and the insert starts at index 10 with a count of 10.
            listAdapter.notifyItemRangeInserted(listData.size-data.size,data.size)
            pageNo+=1
        }
    }

}
