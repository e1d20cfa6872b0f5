/*
 * Shows a dimmed dialog that cannot be cancelled and whose content is a GuideView. Callers add
 * guide layouts through inflateGuide, then call showGuideOn with a target view, which queues a
 * ShowGuideRunnable on that target's message queue.
 */
package com.solnevik.babycarer.views.guide

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import unnamed.BaseDialog3
import unnamed.GuideBinding
import unnamed.ShowGuideRunnable

class GuideDialog(context: Context): BaseDialog3(context) {
    /**
     * Inflated on first access, so inflateGuide can run before onCreate, and onCreate then shows
     * that same instance.
     */
    private val binding:GuideBinding by lazy {
        GuideBinding.inflate(layoutInflater)
    }
    fun showGuideOn(view: View){
        val guideView: GuideView = binding.guideView
        view.post(ShowGuideRunnable(guideView,
            6,
           view
        ))
    }
    fun inflateGuide(@LayoutRes id: Int, block: (View) -> Unit) = binding.guideView.inflateView(id, block)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Back presses and touches outside cannot dismiss the guide.
        setCancelable(false)
    }
    override fun getDimAmount(): Float = 0.7f
}
