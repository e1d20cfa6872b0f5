package com.solnevik.babycarer.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding

/**
 * A screen built on one view binding. The subclasses name their hooks in several ways
 * (createBinding/inflateBinding/createViewBinding, initViews/initView, initListeners/initListener/
 * bindListeners, setupToolsList/setupVoiceSection/bindClickListeners…); each name is a hook here, called in the
 * order views, data, listeners.
 */
abstract class ViewBindingActivity<T : ViewBinding> : BaseActivity() {

    lateinit var binding: T

    val mBinding: T get() = binding

    /** Runs [block] on the binding as the subclass's own binding type. */
    @Suppress("UNCHECKED_CAST")
    fun <B : ViewBinding> viewBinding(block: B.() -> Unit) = (binding as B).block()

    open fun createBinding(): T = inflateBinding()

    open fun inflateBinding(): T = createViewBinding()

    /**
     * Lookups run createBinding, then inflateBinding, then this; a subclass that overrides none of
     * them fails here with its class name.
     */
    open fun createViewBinding(): T = error("${javaClass.simpleName} makes no view binding")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is set before setContentView and before every hook; reading it earlier throws
        // UninitializedPropertyAccessException.
        binding = createBinding()
        setContentView(binding.root)
        initViews()
        initData()
        initListeners()
        // This runs last, so the permission request comes after views, data and listeners are in
        // place.
        checkCameraPermission()
    }

    /** A screen that needs the camera asks for it here, once its views are set up. */
    open fun checkCameraPermission() {}

    open fun initViews() = initView()

    open fun initView() = setupToolsList()

    open fun setupToolsList() {}

    open fun initData() = loadData()

    open fun loadData() = setupVoiceSection()

    open fun setupVoiceSection() {}

    /**
     * initListener runs before bindListeners, so a listener set in bindListeners replaces one set
     * earlier on the same view.
     */
    open fun initListeners() {
        initListener()
        bindListeners()
    }

    open fun initListener() = bindClickListeners()

    open fun bindClickListeners() {}

    open fun bindListeners() {}

    override fun onResume() {
        super.onResume()
        onResumeUi()
    }

    open fun onResumeUi() {}
}
