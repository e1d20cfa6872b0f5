package com.solnevik.babycarer.pages.knowledge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import com.solnevik.babycarer.base.ViewBindingActivity
import com.solnevik.babycarer.beans.resp.KnowledgeTypesResult
import com.solnevik.babycarer.ktx.launchRequest
import unnamed.setupStatusBar as setStatusBarTransparent
import unnamed.showToast
import com.solnevik.babycarer.nets.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nj.KnowledgeListBinding
import adapter.BaseFragmentAdapter
import unnamed.Analytics
import com.solnevik.babycarer.helpers.MagicIndicatorHelper
import com.solnevik.babycarer.pages.knowledge.AgeGroupFragment as KnowledgeTopTypesFragment
import com.solnevik.babycarer.pages.knowledge.KnowledgeListFragment as KnowledgeTypeFragment

private class BackClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}

private class TabSelectListener(
    private val host: KnowledgeListActivity
) : MagicIndicatorHelper.OnTabSelectedListener {
    override fun onTabSelected(index: Int) {
        // Keeps the pager in step with the tapped indicator tab; tab indices equal pager
        // positions.
        host.binding.pager.currentItem = index
    }
}

class KnowledgeListActivity : ViewBindingActivity<KnowledgeListBinding>() {

    private class KnowledgePagerAdapter(private val host: KnowledgeListActivity) :
        BaseFragmentAdapter(host) {
        override fun getItemCount(): Int {
            // Stays zero until loadData fills typeTabs, so the pager shows nothing before the
            // request succeeds.
            return host.typeTabs.size
        }

        override fun createFragment(position: Int): Fragment {
            // Position 0 is the synthetic age-stage tab, so it shows the top types instead of
            // looking up a type id.
            if (position == AGE_TAB_INDEX) {
                val args = Bundle()
                args.putParcelableArrayList("extra_types", ArrayList<Parcelable>(host.topTypes))
                val fragment = KnowledgeTopTypesFragment()
                fragment.arguments = args
                return fragment
            } else {
                // Positions from 1 onward map straight into typeTabs, whose index 0 is the
                // placeholder tab added in loadData.
                val id = host.typeTabs[position].id
                val args = Bundle()
                args.putLong("extra_type_id", id)
                val fragment = KnowledgeTypeFragment()
                fragment.arguments = args
                return fragment
            }
        }
    }

    companion object {
        private const val AGE_TAB_INDEX = 0

        fun jump(context: Context) = context.startActivity(Intent(context, KnowledgeListActivity::class.java))
    }

    private val typeTabs = arrayListOf<KnowledgeTypesResult.Type>()
    private val topTypes = arrayListOf<KnowledgeTypesResult.Type>()

    override fun loadData() {
        launchRequest {
            val resp = withContext(Dispatchers.IO) {
                ApiClient.knowledgeApi.getTypes()
            }
            dismissLoading()
            if (resp.isFailure) {
                showToast(resp.msg)
                return@launchRequest
            }
            // The failure branch has already returned, so data is expected to be present here.
            val types = resp.data!!
            // Clearing first keeps a repeated load from appending duplicate tabs.
            typeTabs.clear()
            // The first tab lists the age-stage types
            typeTabs.add(KnowledgeTypesResult.Type(name = "年龄阶段"))
            typeTabs.addAll(types.otherType)

            MagicIndicatorHelper.setup(
                this@KnowledgeListActivity,
                binding.indicator,
                binding.pager,
                typeTabs.map { it.name },
                onTabSelected = TabSelectListener(this@KnowledgeListActivity)
            )

            // topTypes must be filled before the adapter is set, because page 0 reads it when its
            // fragment is created.
            topTypes.clear()
            topTypes.addAll(types.topType)
            // The adapter is attached only after a successful response; on failure the pager stays
            // empty.
            binding.pager.adapter = KnowledgePagerAdapter(this@KnowledgeListActivity)
        }
    }

    override fun initView() {
        setStatusBarTransparent(this)
        Analytics.track("育儿知识页面", null)
        binding.titleBar.apply {
            setBackClick { BackClickListener(this@KnowledgeListActivity).onClick(this) }
            setTitle("育儿知识")
        }
    }

    override fun initListener() {
    }

    override fun inflateBinding(): KnowledgeListBinding {
        return KnowledgeListBinding.inflate(layoutInflater)
    }
}
