package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet built on one view binding (read as binding, mBinding or contentBinding). The
 * hooks are [DialogHooks].
 */
abstract class BaseBottomSheetDialog<T : ViewBinding> : BottomSheetDialogFragment(), DialogHooks {

    /**
     * Set only in onCreateView. Reading binding, mBinding or contentBinding earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: ViewBinding

    /**
     * The cast is unchecked: a binding of another type only fails where a caller uses it as T.
     */
    @Suppress("UNCHECKED_CAST")
    val binding: T get() = viewBinding as T

    val mBinding: T get() = binding

    val contentBinding: T get() = binding

    /** Run each time the sheet shows, after its own onShow. */
    var showAction: (() -> Unit)? = null

    /**
     * The chain is createBinding, inflateBinding, createContentBinding. A subclass overrides any
     * one of them. Overriding none throws IllegalStateException when the view is created.
     */
    open fun createBinding(inflater: LayoutInflater, container: FrameLayout): ViewBinding =
        inflateBinding(inflater, container)

    open fun inflateBinding(inflater: LayoutInflater, container: FrameLayout): ViewBinding =
        createContentBinding(inflater, container)

    open fun createContentBinding(inflater: LayoutInflater, container: FrameLayout): ViewBinding =
        error("${javaClass.simpleName} makes no view binding")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The bindings inflate against a frame so their root keeps its layout params.
        viewBinding = createBinding(inflater, FrameLayout(inflater.context))
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady()
    }

    override fun onStart() {
        super.onStart()
        // onShow runs before showAction, on every start, not only the first.
        onShow()
        showAction?.invoke()
    }

    override fun onResume() {
        super.onResume()
        onResumeView()
    }

    override fun onStop() {
        super.onStop()
        // onHide runs before onReset on each stop.
        onHide()
        onReset()
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        onDismiss()
    }

    /** When the sheet closes by any way. */
    open fun onDismiss() {}

    override fun onDestroyView() {
        // The hooks and unregistering run before super tears the view down.
        onRelease()
        unregisterEventBus(this)
        super.onDestroyView()
    }

    /** A dialog's loading indicator is its screen's one dialog (BaseActivity.showLoading). */
    fun showLoading() {
        (activity as? com.solnevik.babycarer.base.BaseActivity)?.showLoading()
    }

    fun dismissLoading() {
        (activity as? com.solnevik.babycarer.base.BaseActivity)?.hideLoading()
    }

    fun hideLoading() = dismissLoading()

    open fun onResumeView() {}

    open fun onReset() {}
}
