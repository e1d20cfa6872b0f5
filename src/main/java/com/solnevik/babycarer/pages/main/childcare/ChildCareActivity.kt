/*
 * Compose-hosted activity whose whole content is ChildCareScreen, so initViews has nothing to set
 * up.
 */
package com.solnevik.babycarer.pages.main.childcare

import androidx.compose.runtime.Composable
import com.solnevik.babycarer.base.ComposeActivity

/** Hosts the childcare-helper screen (育儿管家). */
class ChildCareActivity : ComposeActivity() {
    override fun initViews() {
    }

    @Composable
    override fun Content() {
        ChildCareScreen()
    }
}
