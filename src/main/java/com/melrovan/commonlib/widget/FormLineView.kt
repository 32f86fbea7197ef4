/*
 * Form row with a left label and a right side that switches between a read-only TextView and an
 * EditText. The init block inflates the layout and applies the XML attributes. setRightText and
 * setRightEditText choose which side shows through setInputModule. getValue then reads whichever
 * side is active, and setEditText(String) truncates long values for display.
 */
package com.melrovan.commonlib.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.melrovan.commonlib.R
import com.melrovan.commonlib.ext.isShow
import com.melrovan.commonlib.helper.MoneyValueFilter
import kotlinx.android.synthetic.main.form_line_view.view.*

@SuppressLint("SetTextI18n")
class FormLineView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attributeSet, defStyle) {

    // Length cap for typed input; init overrides it from form_max when attributes exist.
    private var formMaxLength: Int = 30
    // Truncation threshold for setEditText(String); the attribute fallback is 100, while the field
    // default of 30 applies only without attributes.
    private var formMaxEndLength: Int = 30
    private var mRightText: String? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.form_line_view, this, true)
        var textSize = context.resources.getDimensionPixelSize(R.dimen.sp_12).toFloat()
        var leftTextColor = Color.parseColor("#333333")
        var rightTextColor = Color.parseColor("#333333")
        if (attributeSet != null) {
            val attr = context.obtainStyledAttributes(attributeSet, R.styleable.FormLineView)
            if (attr.getBoolean(R.styleable.FormLineView_gravity_end, false)) {
                right_et.gravity = Gravity.END
                right_text.gravity = Gravity.END
            }
            right_arrow.isShow(attr.getBoolean(R.styleable.FormLineView_is_show_arrow, false))

            left_name.text = attr.getString(R.styleable.FormLineView_left_name)
            // Order matters: if both right_text and right_et_hint are given, the later call
            // switches to edit mode, so the hint wins.
            setRightText(attr.getString(R.styleable.FormLineView_right_text))
            setRightEditText(attr.getString(R.styleable.FormLineView_right_et_hint))

            formMaxLength = attr.getInteger(R.styleable.FormLineView_form_max, 30)
            right_et.filters = arrayOf(InputFilter.LengthFilter(formMaxLength))

            formMaxEndLength = attr.getInteger(R.styleable.FormLineView_form_max_end, 100)

            textSize = attr.getDimension(R.styleable.FormLineView_text_size, textSize)
            leftTextColor =
                attr.getColor(R.styleable.FormLineView_text_color, leftTextColor)
            // The fallback is the already-resolved left color, so the right text follows
            // text_color unless right_text_color is set.
            rightTextColor =
                attr.getColor(R.styleable.FormLineView_right_text_color, leftTextColor)

            val default = attr.getString(R.styleable.FormLineView_right_default)

            // A right_default value forces read-only mode and appears only as a hint, so getValue
            // returns "" until text is set.
            if (default != null) {
                setInputModule(false)
                right_text.hint = default
            }

            // This must run after left_name is set, because it rebuilds the label from its current
            // text.
            if (attr.getBoolean(R.styleable.FormLineView_is_must, false)) {
                setMustStyle()
            }
            attr.recycle()
        }

        // Setting paint.textSize applies the size in pixels directly, bypassing any unit
        // conversion.
        left_name.paint.textSize = textSize
        right_text.paint.textSize = textSize
        right_et.paint.textSize = textSize

        left_name.setTextColor(leftTextColor)
        right_text.setTextColor(rightTextColor)

        mRightText = String()

    }

    private fun setMustStyle() {
        val ss = left_name.text.toString()
        // With the label "Name", this gives "Name *", and the span from 4 to 6 colors the space
        // and the asterisk.
        val spannableString = SpannableString("$ss *")
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#EF2635")),
            ss.length,
            ss.length + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        left_name.text = spannableString
    }

    fun setInputTypeDecimal() {
        right_et.inputType =
            InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
        // This replaces the whole filter array, so the formMaxLength cap no longer applies.
        right_et.filters = arrayOf(MoneyValueFilter())
    }

    fun getValue(): String {
        // The edit field is read only while it is not GONE, and both branches trim the result.
        return if (right_et.visibility == View.GONE) {
           right_text.text.toString().trim()
        } else {
            right_et.text.toString().trim()
        }
    }

    // A null value changes nothing; an empty value switches to text mode but keeps the previous
    // text.
    fun setRightText(rightText: CharSequence?): TextView {
        if (rightText != null) {
            setInputModule(false)
            if (rightText.isNotEmpty()) {
                right_text.text = rightText
            }
        }
        return right_text
    }

    fun setRightEditText(rightText: CharSequence?) {
        if (rightText != null) {
            setInputModule(true)
            right_et.setHint(rightText)
        }
    }

    // This overload sets only the hint; a String argument resolves to the String overload instead.
    fun setEditText(rightText: CharSequence?) {
        if (rightText != null) {
            right_et.hint = rightText
            right_et.visibility = View.VISIBLE
            right_et.ellipsize = TextUtils.TruncateAt.END
            right_et.setSingleLine()
        }
    }

    // LengthFilter is removed before setText so the text is not cut to formMaxLength, then the
    // original filters are restored. For example, with formMaxEndLength 100, a 120-character value
    // shows its first 100 characters plus "..." and becomes unfocusable.
    fun setEditText(rightText: String?) {
        if (rightText != null) {
            right_et.visibility = View.VISIBLE
            right_et.ellipsize = TextUtils.TruncateAt.END
            mRightText = rightText
            val filters = right_et.filters
            right_et.filters = filters.filterNot { it is InputFilter.LengthFilter }.toTypedArray()
            if (rightText.length > formMaxEndLength) {
                right_et.setSingleLine()
                right_et.setText("${rightText.substring(0, formMaxEndLength)}...")
                right_et.isFocusable = false
            } else {
                right_et.setText(rightText)
            }
            right_et.filters = filters
        }
    }

    // Shows exactly one of the two right-hand views.
    private fun setInputModule(isRightEditText: Boolean) {
        right_et.isShow(isRightEditText)
        right_text.isShow(!isRightEditText)
    }
}
