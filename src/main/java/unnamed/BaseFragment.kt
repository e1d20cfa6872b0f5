/*
 * Base fragment that builds a view binding and then runs its setup hooks in a fixed order.
 * onCreateView asks createBinding, which falls through inflateBinding to createViewBinding, so a
 * subclass must override one of the three. onViewCreated then runs the view hooks, then the data
 * hooks, then the listener hooks. onResume runs the first-visible and lazy-load hooks once per
 * fragment instance, then onVisible on every resume; onPause calls onInvisible. onDestroyView
 * calls onRelease and unregisters from the event bus before the view is torn down.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<T : ViewBinding> : LoadingUtils() {
    /**
     * Set only in onCreateView; reading it or any accessor below before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    val _binding: T get() = binding

    val vb: T get() = binding

    val viewBinding: T get() = binding

    /**
     * The cast is unchecked, so a wrong type B fails only where the result is used as B.
     */
    @Suppress("UNCHECKED_CAST")
    fun <B : ViewBinding> binding(): B = binding as B

    val hostActivity: FragmentActivity get() = requireActivity()

    /** Starts screen [T] with the extras [block] puts. */
    inline fun <reified T : Activity> putIntent(block: Intent.() -> Unit = {}) =
        startActivity(Intent(requireContext(), T::class.java).apply(block))

    /**
     * Never reset, not even when the view is recreated, so onFirstVisible and onLazyLoad run once
     * per fragment instance.
     */
    private var visibleOnce = false

    // Subclasses name their hooks in several ways; each name is a hook called from the one above it.
    open fun initViews() {
        initView()
        setupRecyclerViews()
        initRecyclerView()
        initAdapters()
    }

    open fun initAdapters() {}

    open fun initView() {}

    open fun setupRecyclerViews() {}

    open fun initRecyclerView() {}

    open fun initData() {
        loadData()
        getData()
        onLoadData()
    }

    open fun loadData() {}

    open fun getData() {}

    open fun onLoadData() {}

    open fun initListeners() {
        initListener()
        bindListeners()
    }

    open fun initListener() {}

    open fun bindListeners() {}

    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T = inflateBinding(inflater, container)

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T = createViewBinding(inflater, container)

    /**
     * Reached only when a subclass overrides none of the three binding factories; throws
     * IllegalStateException.
     */
    open fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): T =
        error("${javaClass.simpleName} makes no view binding")

    /** First time the page shows (a pager page shows only when swiped to). */
    open fun onFirstVisible() {}

    open fun onLazyLoad() {}

    open fun onVisible() {}

    open fun onInvisible() {}

    override fun onResume() {
        super.onResume()
        if (!visibleOnce) {
            visibleOnce = true
            onFirstVisible()
            onLazyLoad()
        }
        onVisible()
    }

    override fun onPause() {
        super.onPause()
        onInvisible()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must be assigned here, because onViewCreated's hooks read it right
        // afterwards.
        binding = createBinding(inflater, container)
        return binding.root
    }

    /** When the view goes: what the page started stops here. */
    open fun onRelease() {}

    override fun onDestroyView() {
        // Runs while the view still exists, so subclasses can still use the binding here.
        onRelease()
        unregisterEventBus(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initData()
        initListeners()
    }

}
