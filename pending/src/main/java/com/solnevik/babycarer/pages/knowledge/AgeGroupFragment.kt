package com.solnevik.babycarer.pages.knowledge

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.resp.KnowledgeTypesResult
import unnamed.BaseFragment
import unnamed.FragmentAgeGroupBinding
import unnamed.dpToPx
import com.solnevik.babycarer.helpers.setupIndicator

class AgeGroupFragment : BaseFragment<ViewBinding>() {

    /**
     * With no argument the list is empty, so the pager has no pages and the indicator no titles.
     */
    private val types: List<KnowledgeTypesResult.Type> by lazy {
        arguments?.getParcelableArrayList<KnowledgeTypesResult.Type>(EXTRA_TYPES) ?: emptyList()
    }

    override fun initView() {
        binding<FragmentAgeGroupBinding>().apply {
            pager.adapter = TypePagerAdapter(this@AgeGroupFragment)
            // Titles come from types in the same order as the pager pages, so an indicator index
            // equals a page position.
            requireActivity().setupIndicator(
                bottomIndicator,
                types.map { it.name },
                indicatorColor = ContextCompat.getColor(requireContext(), R.color.color_FFB49B),
                indicatorBackground = R.drawable.background_shape_radius,
                padding = requireContext().dpToPx(8f).toInt(),
            ) {
                // Selecting an indicator moves the pager to the page with the same index.
                pager.currentItem = it
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding = FragmentAgeGroupBinding.inflate(inflater, container, false)

    override fun loadData() {}

    fun clearBinding() {}

    inner class TypePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = types.size

        override fun createFragment(position: Int): Fragment {
            // The position indexes types directly; this stays in range because getItemCount
            // returns types.size.
            return KnowledgeListFragment.newInstance(types[position].id)
        }
    }

    companion object {
        private const val EXTRA_TYPES = "extra_types"
    }
}
