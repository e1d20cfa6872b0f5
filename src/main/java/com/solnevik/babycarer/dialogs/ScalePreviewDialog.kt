/*
 * Shows a preview dialog at the width ratio 0.7 reported to the base class. Confirming records the
 * preview as seen in KVConfig.
 */
package com.solnevik.babycarer.dialogs

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.solnevik.babycarer.configs.KVConfig
import unnamed.BaseDialog3
import unnamed.DialogScalePreviewBinding
import unnamed.onSingleClick

class ScalePreviewDialog(activity: FragmentActivity) : BaseDialog3(activity) {
    companion object {
        const val defaultValue: Int = 0
    }

    override fun widthRatio(): Float {
        return 0.7f
    }

    private val binding by lazy {
        DialogScalePreviewBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Back presses cannot cancel it, so the OK button is how the user closes it and sets the
        // flag.
        setCancelable(false)

        binding.btnOk.onSingleClick {
            KVConfig.isShowScalePreviewed = true
            dismiss()
        }
    }
}
