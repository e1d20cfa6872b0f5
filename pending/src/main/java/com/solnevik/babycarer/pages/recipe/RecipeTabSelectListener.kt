package com.solnevik.babycarer.pages.recipe

import com.solnevik.babycarer.helpers.MagicIndicatorHelper
import databinding.ActivityRecipeListBinding

/** A tapped tab shows its page; tab indices are page positions. */
class RecipeTabSelectListener(private val binding: ActivityRecipeListBinding) : MagicIndicatorHelper.OnTabSelectedListener {
    override fun onTabSelected(index: Int) {
        binding.viewPager.currentItem = index
    }
}
