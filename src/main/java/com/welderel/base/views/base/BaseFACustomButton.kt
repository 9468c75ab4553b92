/*
 * AppCompatButton subclass that styles itself from XML attributes when it is created. The button
 * type index picks a BaseButtonAttribute preset holding the background, default text size, enabled
 * and disabled text colours and text case. That preset and the raw TypedArray then drive font,
 * text colour, text case, fixed behaviour settings and finally background and text size, in that
 * order. When no AttributeSet is given, none of this styling runs.
 */
package com.welderel.base.views.base

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.welderel.base.R
import com.welderel.base.theme.BaseButtonAttribute
import com.welderel.base.utils.bindingExtensions.toCapitalize
import com.welderel.base.views.TypeFaceHelper
import java.util.Locale

open class BaseFACustomButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatButton(context, attrs) {

    /**
     * Holds the constructor AttributeSet; it is stored only after styling has finished, and
     * styling reads the constructor parameter directly.
     */
    var attributes: AttributeSet? = null

    init {
        setAttributeStyle(context, attrs)
        attributes = attrs
    }

    /**
     * DEFAULT has no branch of its own and falls to the else preset with the orange selector.
     * Every preset uses 19sp and CAPITALIZE; only the background and the enabled text colour
     * differ.
     */
    private fun getCustomButtonColours(buttonType: ButtonType): BaseButtonAttribute {
        return when (buttonType) {
            ButtonType.GREEN_GREY -> BaseButtonAttribute(
                R.drawable.bg_lato_button_rounded_filled_dark_blue,
                19f,
                R.color.white,
                R.color.gray_disable_text,
                TextStyle.CAPITALIZE
            )

            ButtonType.GREY_OUTLINE -> BaseButtonAttribute(
                R.drawable.bg_lato_button_rounded_outline_dark_blue,
                19f,
                R.color.secondary_base_grey_blue,
                R.color.gray_disable_text,
                TextStyle.CAPITALIZE
            )

            ButtonType.OUTLINE -> BaseButtonAttribute(
                R.drawable.bg_lato_button_rounded_outline_black,
                19f,
                R.color.white,
                R.color.gray_disable_text,
                TextStyle.CAPITALIZE
            )

            ButtonType.GREY -> BaseButtonAttribute(
                R.drawable.selector_btn_grey_rounded,
                19f,
                R.color.white,
                R.color.gray_disable_text,
                TextStyle.CAPITALIZE
            )

            else -> BaseButtonAttribute(
                R.drawable.selector_btn_orange_rounded,
                19f,
                R.color.white,
                R.color.gray_disable_text,
                TextStyle.CAPITALIZE
            )
        }
    }

    private fun getLatoMode(typedArray: TypedArray): ButtonType {
        val resultIndex = typedArray.getInt(
            R.styleable.BaseFACustomButton_base_button_type,
            ButtonType.DEFAULT.ordinal
        )
        // The stored integer is treated as a ButtonType ordinal, so the attribute values must
        // follow the enum's declaration order. An out-of-range value such as 7 makes getOrNull
        // return null, which falls back to DEFAULT.
        return ButtonType.values().getOrNull(resultIndex) ?: ButtonType.DEFAULT
    }

    private fun getTextSize(typedArray: TypedArray, defaultTextSize: Float): Float {
        // Codes 1 to 4 select fixed sp sizes; 0, the value when the attribute is absent, and any
        // unknown code keep the preset size, for example 19sp.
        return when (typedArray.getInt(R.styleable.BaseFACustomButton_base_lato_button_size, 0)) {
            1 -> 12f
            2 -> 14f
            3 -> 16f
            4 -> 19f
            else -> defaultTextSize
        }
    }

    private fun setActionEvents(context: Context) {
        // Clearing the state list animator removes the default press elevation animation.
        this.stateListAnimator = null
        context.resources?.getDimensionPixelSize(R.dimen.dimen_44dp)?.let { minHeight = it }
        gravity = Gravity.CENTER
        // All caps is turned off so that the case chosen in setTextStyle is what is shown.
        isAllCaps = false
        isClickable = true
    }

    /**
     * The caller in this class passes no third argument, so considerFont is always true here. The
     * TypedArray is recycled only after setTheme, because getTextSize still reads from it.
     */
    private fun setAttributeStyle(context: Context, attrs: AttributeSet?, considerFont: Boolean = true) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseFACustomButton)
            val buttonAttribute = getCustomButtonColours(getLatoMode(typedArray))
            setTextFont(typedArray, context, considerFont)
            setCustomTextColor(context, typedArray, buttonAttribute)
            // Runs after the superclass constructor has already set any XML text, so it rewrites
            // that text.
            setTextStyle(buttonAttribute.textStyle)
            setActionEvents(context)
            setTheme(typedArray, buttonAttribute)
            typedArray.recycle()
        }
    }

    private fun setCustomTextColor(context: Context, typedArray: TypedArray, buttonAttribute: BaseButtonAttribute) {
        val resultIndex = typedArray.getInt(
            R.styleable.BaseFACustomButton_base_lato_text_color,
            -1
        )
        // -1 means the attribute is absent; a ColorStateList is then built that picks the enabled
        // colour or the disabled colour from the enabled state.
        if (resultIndex == -1) {
            val colorStates: Array<IntArray> = arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled)
            )
            val colorValues = intArrayOf(
                ContextCompat.getColor(context, buttonAttribute.defaultEnabledTextColor),
                ContextCompat.getColor(context, buttonAttribute.defaultDisabledTextColor)
            )
            setTextColor(ColorStateList(colorStates, colorValues))
        } else setTextColor(resultIndex)
    }

    private fun setTextFont(typedArray: TypedArray, context: Context, considerFont: Boolean) {
        val baseFont: Typeface = if (considerFont) {
            // Font code 1 picks bold, 2 picks italic, and absent or any other value picks regular.
            when (typedArray.getInt(R.styleable.BaseFACustomButton_base_lato_button_font, -1)) {
                1 -> TypeFaceHelper.getLatoBold(context)
                2 -> TypeFaceHelper.getLatoItalic(context)
                else -> TypeFaceHelper.getLatoRegular(context)
            }
        } else TypeFaceHelper.getLatoBold(context)
        setTypeface(baseFont)
    }

    private fun setTextStyle(textStyle: TextStyle) {
        val finalText = when (textStyle) {
            // Lowercases the whole label first, so toCapitalize starts from uniform case.
            TextStyle.CAPITALIZE -> text.toString().lowercase(Locale.getDefault()).toCapitalize()
            TextStyle.All_CAPS -> text.toString().uppercase(Locale.getDefault())
            else -> text.toString()
        }
        setText(finalText)
    }

    private fun setTheme(typedArray: TypedArray, buttonAttribute: BaseButtonAttribute) {
        // Background comes from the preset; the text size may be overridden by the size attribute.
        setBackgroundResource(buttonAttribute.backgroundSelector)
        setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            getTextSize(
                typedArray,
                buttonAttribute.defaultTextSize
            )
        )
    }
}
