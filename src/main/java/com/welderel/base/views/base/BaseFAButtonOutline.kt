/*
 * Outline-style button that, like BaseFAButton, styles itself once at construction from its XML
 * attributes and the theme given by the injected BaseThemeManager. init injects before
 * setAttributeStyle, which applies font, text colour and fixed layout behaviour. Last come the
 * theme's outline background and sp size, and then the array is recycled. Unlike BaseFAButton, the
 * colour does not depend on the theme and there is no caps handling, so the text keeps its XML
 * casing.
 */
package com.welderel.base.views.base

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.welderel.base.R
import com.welderel.base.di.ui.ComponentDI
import com.welderel.base.di.ui.ComponentDIImpl
import com.welderel.base.theme.BaseThemeManager
import com.welderel.base.theme.BaseThemeManager.BaseTheme
import com.welderel.base.views.TypeFaceHelper
import javax.inject.Inject

@Suppress("UNUSED")
class BaseFAButtonOutline @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatButton(context, attrs), ComponentDI by ComponentDIImpl(context) {

    /**
     * Set by inject(this) in init; setTheme reads it, so it must be set before setAttributeStyle
     * runs.
     */
    @Inject
    lateinit var themeManager: BaseThemeManager

    // Maps the size attribute (1..3) to a text size in sp; other values keep the default
    private fun getTextSize(typedArray: TypedArray, defaultTextSize: Float): Float {
        var newTextSize = defaultTextSize
        // An absent attribute reads as 0 and keeps the default: 14sp for GREEN, 16sp for ORANGE.
        val textSize = typedArray.getInt(
            R.styleable.FAButtonOutline_button_size, 0
        )
        when (textSize) {
            1 -> newTextSize =
                12F
            2 -> newTextSize =
                14F
            3 -> newTextSize =
                16F
        }
        return newTextSize
    }

    /**
     * Same fixed setup as BaseFAButton, applied for every theme: no state list animator, a 48dp
     * minimum height, centred text, no all-caps, clickable.
     */
    private fun setActionEvents(context: Context) {
        stateListAnimator = null
        context.resources?.let {
            minHeight = it.getDimensionPixelSize(R.dimen.dimen_48dp)
        }

        gravity = Gravity.CENTER
        isAllCaps = false

        isClickable = true
    }

    private fun setAttributeStyle(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(
                    it,
                    R.styleable.FAButtonOutline
                )

            setTextFont(typedArray, context)
            setCustomTextColor(typedArray)
            setActionEvents(context)
            setTheme(typedArray)
            typedArray.recycle()
        }
    }

    /**
     * The fallback is the resolved text_color_black, so a colour is applied for every theme even
     * when the attribute is absent.
     */
    private fun setCustomTextColor(typedArray: TypedArray) {
        val newTextColor =
            typedArray.getInt(
                R.styleable.FAButtonOutline_text_color,
                ContextCompat.getColor(context, R.color.text_color_black)
            )
        setTextColor(newTextColor)
    }

    /**
     * GREEN uses a rectangular outline and ORANGE a rounded one; any other theme value keeps the
     * inherited background and text size.
     */
    private fun setGreenTheme(textSize: Float) {
        setBackgroundResource(R.drawable.bg_lato_button_rectangle_outline_black)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }

    private fun setOrangeTheme(textSize: Float) {
        setBackgroundResource(R.drawable.bg_lato_button_rounded_outline_black)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }

    /**
     * Absent reads as 0, which gives regular; 1 gives bold, 2 italic, and any other value regular.
     */
    private fun setTextFont(typedArray: TypedArray, context: Context) {
        val textMode =
            typedArray.getInt(
                R.styleable.FAButtonOutline_button_font,
                0
            )
        val newTypeFace = when (textMode) {
            0 -> {
                TypeFaceHelper.getLatoRegular(context)
            }
            1 -> {
                TypeFaceHelper.getLatoBold(context)
            }
            2 -> {
                TypeFaceHelper.getLatoItalic(context)
            }
            else -> {
                TypeFaceHelper.getLatoRegular(context)
            }
        }
        typeface = newTypeFace
    }

    /**
     * Only the default size differs per theme; the size attribute maps 1..3 the same way for both.
     */
    private fun setTheme(typedArray: TypedArray) {
        when (themeManager.selectedTheme()) {
            BaseTheme.GREEN -> {
                setGreenTheme(getTextSize(typedArray, DEFAULT_GREEN_TEXT_SIZE))
            }
            BaseTheme.ORANGE -> {
                setOrangeTheme(getTextSize(typedArray, DEFAULT_ORANGE_TEXT_SIZE))
            }
            else -> {}
        }
    }

    /**
     * inject must run first because setAttributeStyle reaches setTheme, which reads themeManager.
     */
    init {
        inject(this)
        setAttributeStyle(context, attrs)
    }
}

/**
 * Default sp sizes used when the size attribute is absent or outside 1..3.
 */
private const val DEFAULT_GREEN_TEXT_SIZE: Float = 14F
private const val DEFAULT_ORANGE_TEXT_SIZE: Float = 16F
