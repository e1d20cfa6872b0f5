/*
 * Hosts a ViewPager2 banner with a TabLayout from layout_banner_view and pages it forward every
 * four seconds while the view is attached to a window. Attaching starts one coroutine loop in the
 * view's own scope, and detaching cancels it and marks the Lottie hand tracked by
 * updateLottieForPage for replay on the next attach. updateTabIcons swaps selected and unselected
 * tab images and click listeners, with tab i standing for page i - 1.
 */
package com.solnevik.babycarer.views

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.tabs.TabLayout
import com.solnevik.babycarer.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.isActive

class AutoLottieBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val tabLayout: TabLayout
    private val viewPager: ViewPager2
    /**
     * The Main dispatcher keeps the loop's view calls on the main thread; nothing in this class
     * cancels the scope itself, so a later attach can launch a new loop in it.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())
    private var autoScrollJob: Job? = null
    private val pageItems: ArrayList<RecyclerView> = arrayListOf()
    private var pageData: List<*> = emptyList<Any>()

    fun setCustomTabProvider(provider: (context: Context, position: Int) -> View) {
        this.customTabProvider = provider
    }

    private var customTabProvider: ((Context, Int) -> View)? = null

    /**
     * The loop reads this on every tick, so switching it off skips paging from the next tick on
     * without stopping the loop.
     */
    var autoScrollEnabled: Boolean = true

    private var pendingStart = false
    private var currentLottieView: LottieAnimationView? = null

    init {
        // The root is inflated without attaching and then added by hand; each required view that
        // is missing throws with its resource name.
        val root = LayoutInflater.from(context).inflate(R.layout.layout_banner_view, this, false)
        addView(root)
        val tabLayout = root.findViewById<TabLayout>(R.id.tab_layout)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tab_layout))
        // The layout must also contain the banner container.
        root.findViewById<View>(R.id.banner_container)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.banner_container))
        val viewPager = root.findViewById<ViewPager2>(R.id.view_pager)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.view_pager))
        this.tabLayout = tabLayout
        this.viewPager = viewPager
    }


    fun updateLottieForPage(position: Int) {
        // ViewPager2's first child is its internal RecyclerView; the holder is null when that page
        // is not laid out, which leaves currentLottieView null and plays nothing.
        val re = viewPager.getChildAt(0) as RecyclerView
        val lottieView = re.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<LottieAnimationView>(R.id.lottie_hand)
        currentLottieView = lottieView
        lottieView?.apply {
            cancelAnimation()
            progress = 0f
            // Clearing listeners before adding one keeps repeated calls on the same view from
            // stacking listeners.
            removeAllAnimatorListeners()
            playAnimation()
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                    // A cancelled run is rewound to its first frame.
                    progress = 0f
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }
    }

    fun updateTabIcons(selected: Int) {
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i) ?: continue
            val customView = tab.customView ?: continue
            val imageView = customView.findViewById<ImageView>(R.id.tab_icon) ?: continue
            // Tab 0 maps to page -1, so it takes the selected branch only when selected is -1.
            // Example: selected 2 gives tab 3 icon_tab_2_add, and every other tab gets its plain
            // icon.
            if (i - 1 == selected) {
                imageView.setImageResource(
                    when (selected) {
                        0 -> R.drawable.icon_vaccine_tab_add
                        1 -> R.drawable.icon_cry_tab_add
                        2 -> R.drawable.icon_tab_2_add
                        3 -> R.drawable.icon_tab_3_add
                        4 -> R.drawable.icon_parent_child_tab_add
                        else -> R.drawable.icon_vaccine_tab_add
                    }
                )
                imageView.setOnClickListener(
                    SelectTabClickListener(
                        this, i
                    )
                )
            } else {
                // Any index outside 0 to 4, including -1 for tab 0, falls back to the vaccine
                // icon.
                val unselectedRes = when (i - 1) {
                    0 -> R.drawable.icon_vaccine_tab
                    1 -> R.drawable.icon_cry_tab
                    2 -> R.drawable.icon_tab_2
                    3 -> R.drawable.icon_tab_3
                    4 -> R.drawable.icon_parent_child_tab
                    else -> R.drawable.icon_vaccine_tab
                }
                imageView.setImageResource(unselectedRes)
                imageView.setOnClickListener(
                    UnselectTabClickListener(
                        this, i,

                        )
                )
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Cancelling any earlier loop first means repeated attaches never leave two loops paging
        // at once.
        autoScrollJob?.cancel()
        autoScrollJob = scope.launch {
            while (isActive) {
                delay(4000)
                if (autoScrollEnabled) {
                    withContext(Dispatchers.Main) {
                        // Wrap around at both ends of the pages
                        val next = when (viewPager.currentItem) {
                            // Page 0 moves on to 1 and the page at pageData.size - 1 jumps to 1,
                            // so the end wraps into the middle.
                            0 -> 1
                            // Because 0 is tested first, a one-entry pageData still sends page 0
                            // to 1 through the first branch; when pageData holds five entries,
                            // pages advance 1, 2, 3, 4 and then return to 1.
                            pageData.size - 1 -> 1
                            else -> viewPager.currentItem + 1
                        }
                        viewPager.setCurrentItem(next, true)
                    }
                }
            }
        }
        // resumeOnAttach turns true only in onDetachedFromWindow, so the first attach never
        // replays; the flag is cleared after each attach.
        if (resumeOnAttach) {
            currentLottieView?.playAnimation()
        }
        resumeOnAttach = false
    }

    private var resumeOnAttach: Boolean = false

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling ends the paging loop, and currentLottieView is kept so the next attach can
        // replay it.
        autoScrollJob?.cancel()
        resumeOnAttach = true
    }
}
