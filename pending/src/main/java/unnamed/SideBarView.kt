package unnamed

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** The letter index beside the area-code list: a tap on a letter jumps the list to it. */
class SideBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun interface OnLetterChangeListener {
        fun onLetterChange(letter: String)
    }

    var onLetterChangeListener: OnLetterChangeListener? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    fun setLetters(letters: List<String>) {
        removeAllViews()
        letters.forEach { letter ->
            addView(TextView(context).apply {
                text = letter
                gravity = Gravity.CENTER
                setPadding(12, 4, 12, 4)
                setOnClickListener {
                    updateByText(letter)
                    onLetterChangeListener?.onLetterChange(letter)
                }
            })
        }
    }

    /** Marks [text] as the current letter. */
    fun updateByText(text: String) {
        for (i in 0 until childCount) {
            val child = getChildAt(i) as TextView
            child.setTextColor(if (child.text == text) Color.parseColor("#FF7697") else Color.parseColor("#999999"))
        }
    }
}
