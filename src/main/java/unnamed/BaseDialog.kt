/*
 * Shows one view binding as a full-width dialog anchored to the bottom of the screen, on a
 * transparent window background. onCreateView stores the binding from createBinding in mBinding,
 * and the lifecycle then calls the hooks in order: onViewReady after the view exists, onShow after
 * the window is set up, onHide on stop, and onRelease plus unregisterEventBus before the view is
 * destroyed.
 */
package unnamed

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * A dialog built on one view binding, shown across the bottom of the screen like the app's
 * record sheets; its binding comes from inflateBinding or createBinding, its hooks are
 * [DialogHooks].
 */
abstract class BaseDialog<T : ViewBinding> : DialogFragment(), DialogHooks {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: T

    val binding: T get() = mBinding

    /**
     * JvmName stops this function clashing on the JVM with the getBinding getter of binding. The
     * cast is unchecked, so a wrong B fails only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("bindingAs")
    fun <B : ViewBinding> getBinding(): B = mBinding as B

    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding = inflateBinding(inflater, container)

    /**
     * Subclasses must override this or createBinding, or onCreateView fails with
     * IllegalStateException.
     */
    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        error("${javaClass.simpleName} makes no view binding")

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = createBinding(inflater, container) as T
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        onShow()
    }

    override fun onStop() {
        super.onStop()
        onHide()
    }

    override fun onDestroyView() {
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
}
