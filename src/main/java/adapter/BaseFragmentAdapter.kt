package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The pages of a ViewPager2, hosted by a screen or by a fragment; subclasses give the count and the pages. */
abstract class BaseFragmentAdapter : FragmentStateAdapter {

    constructor(activity: FragmentActivity) : super(activity)

    /**
     * Pages go into the fragment's child fragment manager and follow the fragment's lifecycle.
     */
    constructor(fragment: Fragment) : super(fragment)
}
