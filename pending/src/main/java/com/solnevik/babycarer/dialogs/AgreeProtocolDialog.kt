package com.solnevik.babycarer.dialogs

import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.solnevik.babycarer.R
import com.solnevik.babycarer.web.WebActivity
import unnamed.BaseBottomSheetDialog
import unnamed.DialogAgreeProtocolBinding
import unnamed.LinkSpan
import unnamed.SpannableTextBuilder
import unnamed.onClick
import unnamed.applyDialogStyle

/**
 * Shown as a consent gate: declining closes the hosting activity, accepting hands control to
 * onAgreed.
 */
class AgreeProtocolDialog : BaseBottomSheetDialog<DialogAgreeProtocolBinding>() {

    var onAgreed: (() -> Unit)? = null

    override fun initViews() {
        applyDialogStyle()
        val linkColor = ContextCompat.getColor(requireContext(), R.color.text_content)
        val textColor = ContextCompat.getColor(requireContext(), R.color.text_label)
        val appName = getString(R.string.app_name)
        contentBinding.run {
            tvTitle.text = String.format("%s隐私政策", appName)
            val builder = SpannableTextBuilder()
            builder.append(
                String.format("欢迎使用“%s”，我们非常重视您的个人信息和隐私保护。在您使用“${appName}”服务之前，请仔细阅读", appName),
                ForegroundColorSpan(textColor)
            )
            // Each link span opens the matching agreement page in WebActivity with its own title.
            builder.append("《${appName}用户隐私政策》", LinkSpan(linkColor) {
                WebActivity.start(
                    requireActivity(),
                    "http://docs.example/agreement/?key=baby_privacy",
                    "隐私政策"
                )
            })
            builder.append("和", ForegroundColorSpan(textColor))
            builder.append("《${appName}用户协议》", LinkSpan(linkColor) {
                WebActivity.start(
                    requireActivity(),
                    "http://docs.example/agreement/?key=baby_user",
                    "用户协议"
                )
            })
            builder.append(
                "我们将按照您同意的条款使用您的个人信息，以便为您提供服务。如果您同意此政策，请点击“同意”并开始使用",
                ForegroundColorSpan(textColor)
            )
            tvContent.text = builder
            // Without LinkMovementMethod the text view does not forward taps to the link spans, so
            // both links would be inert.
            tvContent.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun initData() {

    }

    override fun initListeners() {
        contentBinding.btnCancel.onClick {
            // State-loss dismissal lets the dialog close even if the activity state has already
            // been saved.
            dismissAllowingStateLoss()
            // Declining finishes the whole host activity, not just this dialog.
            requireActivity().finish()
        }

        contentBinding.btnSure.onClick {
            dismissAllowingStateLoss()
            // The dialog is dismissed before the callback so the caller never sees it still
            // showing.
            onAgreed?.invoke()
        }
    }

    override fun createBinding(inflater: LayoutInflater, layout: FrameLayout): DialogAgreeProtocolBinding =
        DialogAgreeProtocolBinding.inflate(inflater, layout, false)

}
