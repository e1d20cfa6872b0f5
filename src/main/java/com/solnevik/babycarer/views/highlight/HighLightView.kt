/*
 * Dark overlay with transparent rectangular holes, kept as one shared instance in the companion.
 * attachTo creates it or updates its rects. A lifecycle observer adds it to the activity's decor
 * view on start and removes it on stop. detachFrom removes it and clears the shared reference.
 */
package com.solnevik.babycarer.views.highlight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.solnevik.babycarer.R
import com.solnevik.babycarer.base.BaseActivity

class HighLightView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {


    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rects = ArrayList<RectF>()

    private val bgColor: Int by lazy {
        ContextCompat.getColor(context, R.color.black)
    }
    private val xferMode: PorterDuffXfermode by lazy {
        PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    var highLightColor = 0
    private val rectF = RectF()


    companion object {
        // Shared across activities. While it is non-null, attachTo only replaces its rects and
        // registers no second observer, whichever activity is passed.
        private var current : HighLightView? = null


        fun attachTo(activity:BaseActivity,list:ArrayList<RectF>){
            if(current!=null ){
                current!!.setRect(list)
                return
            }
            current  = HighLightView(activity).apply { setRect(list) }
            activity.lifecycle.addObserver(object: DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    //添加view到window
                    val contentView = activity.window.decorView as ViewGroup
                    // The parent check stops a repeated onStart from adding the view again, which
                    // would throw because it is already a child.
                    current?.let { if (it.parent == null) contentView.addView(it) }
                    current?.invalidate()
                }

                override fun onStop(owner: LifecycleOwner) {
                    if(current!=null){
                        val contentView = activity.window.decorView as ViewGroup
                        contentView.removeView(current)
                    }
                }
            })
        }

        // The observer stays registered, but its callbacks then see current as null and do
        // nothing.
        fun detachFrom(activity: BaseActivity){
            if(current!=null){
                val contentView = activity.window.decorView as ViewGroup
                contentView.removeView(current)
                current = null
            }
        }

    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        rectF.set(0f, 0f, width.toFloat(), height.toFloat())
        // Drawing into an offscreen layer lets CLEAR cut transparent holes in the black fill
        // instead of in the content beneath the overlay.
        canvas.saveLayer(rectF, paint)
        canvas.drawColor(bgColor)
        paint.color = highLightColor
        paint.color = Color.RED
        paint.xfermode = xferMode
        for (rect in rects) {
            canvas.drawRect(rect, paint)
        }
        paint.xfermode = null
    }

    fun setRect(rectF: List<RectF>) {
        this.rects.clear()
        // Copies the list's elements, so later changes to the caller's list have no effect.
        // Mutating a contained RectF does show up on the next redraw. An empty list leaves the
        // whole view dark.
        this.rects.addAll(rectF)
        invalidate()
    }

}
