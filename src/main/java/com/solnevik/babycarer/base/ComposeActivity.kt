/*
 * Hosts a Compose screen: the final onCreate mounts one lazily built ComposeView, fills it with
 * the subclass's Content(), and only then calls initViews(). Subclasses cannot reorder these
 * steps.
 */
package com.solnevik.babycarer.base

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

abstract class ComposeActivity : BaseActivity() {

    abstract fun initViews()

    @Composable
    abstract fun Content()

    private val composeView by lazy {
        ComposeView(this)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(composeView)
        composeView.setContent {
            Content()
        }
        initViews()
    }

}
