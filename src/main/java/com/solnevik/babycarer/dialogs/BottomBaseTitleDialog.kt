/*
 * A base for dialogs that share a title bar with a title d, a left button b and a right button c,
 * plus a content frame e that holds a subclass's own layout. createBinding(ViewGroup?) inflates
 * the frame and asks a chain of hooks for the content binding. It stores that binding as
 * contentBinding and adds its root into e. The chain runs createContentBinding, then
 * inflateContentBinding, then createBinding(FrameLayout), then inflateBinding, so a subclass may
 * override any one link. The button setters make their button visible and decide whether a click
 * runs the caller's handler or dismisses.
 */
package com.solnevik.babycarer.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.viewbinding.ViewBinding
import unnamed.BaseDialog
import unnamed.BottomBaseTitleBinding
import unnamed.onClick
import unnamed.visible

abstract class BottomBaseTitleDialog<T : ViewBinding> : BaseDialog<ViewBinding>() {
    /**
     * Assigned only inside createBinding, so reading it earlier throws
     * UninitializedPropertyAccessException. The cast to T is unchecked because of erasure, so a
     * wrong binding type surfaces only where a caller uses it as a concrete type.
     */
    lateinit var contentBinding: T

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        BottomBaseTitleBinding.inflate(inflater, container, false).apply {
            contentBinding = createContentBinding(layoutInflater, e) as T
            e.addView(contentBinding.root)
        }

    // The subclasses name the content's binding in several ways; each name is a hook here.
    open fun createContentBinding(inflater: LayoutInflater, container: FrameLayout): ViewBinding =
        inflateContentBinding(inflater, container)

    open fun inflateContentBinding(inflater: LayoutInflater, container: FrameLayout): ViewBinding =
        createBinding(inflater, container)

    /**
     * This overload differs from the ViewGroup? version by parameter type. Passing e, a
     * FrameLayout, picks this one.
     */
    open fun createBinding(inflater: LayoutInflater, container: FrameLayout): ViewBinding =
        inflateBinding(inflater, container)

    /**
     * This is the end of the chain. If no subclass overrides a link, building the dialog throws
     * IllegalStateException naming the subclass.
     */
    open fun inflateBinding(inflater: LayoutInflater, container: FrameLayout): ViewBinding =
        error("${javaClass.simpleName} makes no content binding")

    /**
     * 设置标题内容
     * @param text [CharSequence]
     */
    fun setTitle(text: CharSequence) {
        val binding = mBinding as BottomBaseTitleBinding
        binding.d.run {
            this.text = text
        }
    }

    /** The title as a property, as some record dialogs set it. */
    var baseTitle: CharSequence
        get() = (mBinding as BottomBaseTitleBinding).d.text
        set(value) = setTitle(value)

    /**
     * The setter of title would compile to setTitle(CharSequence) and clash on the JVM with the
     * function above. Renaming it to assignTitle avoids that clash.
     */
    @set:JvmName("assignTitle")
    var title by this::baseTitle

    /**
     * isVisible never hides the button, because visible() is always called. A non-null click runs
     * and does not dismiss. With a null click, the dialog dismisses only when isVisible is true.
     */
    fun setLeftBtnClick(isVisible: Boolean = true, click: (() -> Unit)? = null) {
        val binding = mBinding as BottomBaseTitleBinding
        binding.b.run {
            text = "取消"
            visible()
            onClick {
                if (click != null) click.invoke() else
                    if (isVisible) dismiss()
            }
        }
    }

    /**
     * A null bgIds leaves the current background. The dismissal here uses dismissAllowingStateLoss
     * rather than dismiss.
     */
    fun setRightBtnClick(
        text: String,
        isVisible: Boolean = true,
        @DrawableRes bgIds: Int? = null,
        click: (() -> Unit)? = null
    ) {
        val binding = mBinding as BottomBaseTitleBinding
        binding.c.let { c ->
            c.text = text
            c.visible()
            //背景图片
            if (bgIds != null)
                c.setBackgroundResource(bgIds)

            c.onClick {
                if (click != null) click.invoke() else
                    if (isVisible) dismissAllowingStateLoss()
            }
        }
    }

    // The record dialogs call the two buttons by these names.
    fun setLeftButton(click: (() -> Unit)? = null) = setLeftBtnClick(click = click)

    fun setRightButton(text: String, @DrawableRes bgIds: Int? = null, callback: (() -> Unit)? = null) =
        setRightBtnClick(text, bgIds = bgIds, click = callback)
}
