/*
 * Builds a dialog row from an inflated layout: a title, an input field and a suffix label, all set
 * from DialogEditTextLayout styleable attributes. The input field is kept in views.b, and every
 * accessor below casts it back to AppNormalEditText. The filter chosen by inputType depends on
 * maxLength and dotRemainLength, so init reads both before it reassigns inputType. value reads and
 * writes the field as a Float, and text reads and writes it as a raw string.
 */
package com.solnevik.babycarer.views.dialog

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.runtime.saveable.i_2
import androidx.viewbinding.ViewBindings
import com.solnevik.babycarer.R
import com.solnevik.babycarer.views.tv.AppMediumTextView
import com.solnevik.babycarer.views.tv.AppNormalEditText
import com.solnevik.babycarer.views.tv.AppNormalTextView
import ext.setTextSafe
import filter.DecimalInputFilter

/**
 * @description: 输入框条目
 */
class DialogEditTextLayout(
    context: Context,
    attributeSet: AttributeSet?
) :
    DialogItemLayout(context, attributeSet) {

    val views: i_2

    /**
     * Setting 1 switches the field to decimal numbers with a DecimalInputFilter; any other value
     * switches it to plain text capped at maxLength characters. The initializer writes the backing
     * field directly, so no filter is installed until init assigns the property.
     */
    var inputType: Int = 1
        set(value) {
            field = value
            if (value == 1) {
                (views.b as AppNormalEditText).inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                val filter = DecimalInputFilter(this)
                (views.b as AppNormalEditText).filters = arrayOf(filter)
            } else {
                (views.b as AppNormalEditText).inputType = InputType.TYPE_CLASS_TEXT
                // The filters array is replaced, not appended to, so a DecimalInputFilter set
                // earlier for type 1 is dropped here.
                editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            }
        }

    var maxLength: Int = 1000
    var dotRemainLength = 1

    init {
        val view = LayoutInflater.from(context).inflate(2131493242, this, false)
        addView(view)
        // 缺少必需的子 View 时抛出与 ViewBinding 相同的异常
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
        val inputView = ViewBindings.findChildViewById<AppNormalEditText>(view, 2131296623)
            ?: throw missingView(2131296623)
        val titleView = ViewBindings.findChildViewById<AppMediumTextView>(view, R.id.tvTitle)
            ?: throw missingView(R.id.tvTitle)
        val suffixView = ViewBindings.findChildViewById<AppNormalTextView>(view, 2131297654)
            ?: throw missingView(2131297654)
        // The inflated root must be a LinearLayoutCompat, or this cast throws ClassCastException
        // during construction.
        views = i_2().apply {
            a = view as LinearLayoutCompat
            b = inputView
        }

        val attr = context.obtainStyledAttributes(
            attributeSet, R.styleable.DialogEditTextLayout,
            0, 0
        )
        titleView.text = attr.getString(2)
        inputView.hint = attr.getString(1)
        suffixView.text = attr.getString(4)

        // Read before inputType's default is applied, so the filters built from the default
        // use these values.
        maxLength = attr.getInteger(3, 1000)
        dotRemainLength = attr.getInteger(0, 1)
        inputType = inputType

        attr.recycle()
        // DialogItemLayout's init has already run and set its vertical padding; this keeps the
        // horizontal padding and zeroes the top and bottom.
        setPadding(paddingLeft, 0, paddingRight, 0)
    }

    var value: Float
        get() {
            // Empty or unparsable text, such as ".", yields 0f, while "12.5" yields 12.5f.
            return (views.b as AppNormalEditText).text.toString().toFloatOrNull() ?: 0f
        }
        set(value) {
            // 0f clears the field rather than showing "0.0", and the getter turns the empty field
            // back into 0f.
            if (value == 0f) {
                (views.b as AppNormalEditText).setText("")
            } else {
                (views.b as AppNormalEditText).setTextSafe(value.toString())
            }
        }

    var text: String
        get() = (views.b as AppNormalEditText).text.toString()
        set(value) {
            (views.b as AppNormalEditText).setText(value)
        }

    val editText: EditText
        get() = views.b as AppNormalEditText
}
