/*
 * Button that styles itself once, at construction, from its XML attributes and from the theme
 * reported by the injected BaseThemeManager. The init block injects first, then setAttributeStyle
 * reads the styleable array. It applies the font, the text colour, fixed layout behaviour and the
 * theme's background, size and casing, in that order, and recycles the array last. GREEN and
 * ORANGE each have their own background table, default size and caps rule, while any other theme
 * value leaves colour, background, size and casing untouched. When attrs is null, no styling runs.
 */
package com.welderel.base.views.base

import android.content.Context
import android.content.res.ColorStateList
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
import com.welderel.base.utils.bindingExtensions.toCapitalize
import com.welderel.base.views.TypeFaceHelper
import java.util.Locale
import javax.inject.Inject

@Suppress("UNUSED")
class BaseFAButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatButton(context, attrs), ComponentDI by ComponentDIImpl(context) {

    /**
     * Set by inject(this) in init; reading it earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var themeManager: BaseThemeManager

    /**
     * The stored value is an ordinal index; one outside LatoMode's seven entries, e.g. 9, falls
     * back to DEFAULT through getOrNull instead of throwing.
     */
    private fun getLatoMode(typedArray: TypedArray): LatoMode {
        return LatoMode.values().getOrNull(
            typedArray.getInt(
                R.styleable.BaseFAButton_base_lato_mode, LatoMode.DEFAULT.ordinal
            )
        ) ?: LatoMode.DEFAULT
    }

    private fun getTextColorForGreenTheme(context: Context, textColor: Int): Int {
        return if (textColor == -1) ContextCompat.getColor(context, R.color.white) else textColor
    }

    // Maps the size attribute (1..5) to a text size in sp; other values keep the default
    private fun getTextSize(typedArray: TypedArray, defaultTextSize: Float): Float {
        var newTextSize = defaultTextSize
        // An absent attribute reads as 0, which matches no branch and keeps the theme default
        // (14sp GREEN, 20sp ORANGE).
        val textSize = typedArray.getInt(R.styleable.BaseFAButton_base_lato_button_size, 0)
        when (textSize) {
            1 -> newTextSize =
                12F
            2 -> newTextSize =
                14F
            3 -> newTextSize =
                16F
            4 -> newTextSize =
                18F
            5 -> newTextSize =
                19F
        }
        return newTextSize
    }

    /**
     * Fixed setup for every theme: removing the state list animator drops the default press
     * elevation animation, and isAllCaps is off so the caps rules in setTheme alone decide the
     * casing.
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

    /**
     * setTheme runs last so its sizes win over anything earlier; within it, a branding pixel size
     * read by the caps step can still override the sp size.
     */
    private fun setAttributeStyle(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(it, R.styleable.BaseFAButton)

            setTextFont(typedArray, context)
            setCustomTextColor(context, typedArray)
            setActionEvents(context)
            setTheme(typedArray)

            typedArray.recycle()
        }
    }

    /**
     * ORANGE caps rule: 0 uppercases in the default locale, 2 keeps the text, and 1, absent (-1)
     * or any other value capitalises. It rewrites the text property once, so text set later is not
     * recased.
     */
    private fun setCapsNewTheme(typedArray: TypedArray) {
        val capsMode =
            typedArray.getInt(R.styleable.BaseFAButton_baseTextCapsNewBranding, -1)
        val textCaps = when (capsMode) {
            0 -> {
                text.toString().uppercase(Locale.getDefault())
            }
            1 -> {
                text.toString().toCapitalize()
            }
            2 -> {
                text.toString()
            }
            else -> {
                text.toString().toCapitalize()
            }
        }
        text = textCaps

        setNewBrandingAttributes(typedArray)
    }

    /**
     * GREEN caps rule: 0 uppercases, and 1 lowercases then capitalises, e.g. "SIGN IN" becomes
     * "Sign in". A value of 2, an absent attribute or any other value keeps the text as it is.
     */
    private fun setCapsOldTheme(typedArray: TypedArray) {
        val capsMode =
            typedArray.getInt(R.styleable.BaseFAButton_baseTextCapsOldBranding, -1)
        val textCaps = when (capsMode) {
            0 -> {
                text.toString().uppercase(Locale.getDefault())
            }
            1 -> {
                text.toString().lowercase(Locale.getDefault()).capitalize()
            }
            2 -> {
                text.toString()
            }
            else -> {
                text.toString()
            }
        }
        text = textCaps

        setOldBrandingAttributes(typedArray)
    }

    /**
     * -1 stands for an unset colour. Only GREEN and ORANGE apply a colour: GREEN falls back to
     * white, ORANGE to a white and grey enabled state list.
     */
    private fun setCustomTextColor(context: Context, typedArray: TypedArray) {
        val newTextColor =
            typedArray.getInt(R.styleable.BaseFAButton_base_lato_text_color, -1)
        when (themeManager.selectedTheme()) {
            BaseTheme.GREEN -> {
                setTextColor(getTextColorForGreenTheme(context, newTextColor))
            }
            BaseTheme.ORANGE -> {
                setTextColorForOrangeTheme(context, newTextColor)
            }
            else -> {}
        }

    }

    /**
     * NEUTRAL, and any mode without a branch, keeps the background the button already has; the
     * size is applied in sp.
     */
    private fun setGreenTheme(latoMode: LatoMode, textSize: Float) {
        when (latoMode) {
            LatoMode.DEFAULT -> setBackgroundResource(R.drawable.selector_btn_green)
            LatoMode.GREY -> setBackgroundResource(R.drawable.selector_btn_grey_rectangle)
            LatoMode.GREY_ROUND -> setBackgroundResource(R.drawable.selector_btn_grey_rounded)
            LatoMode.GREEN_GREY -> setBackgroundResource(R.drawable.selector_btn_green)
            LatoMode.BLACK -> setBackgroundResource(R.drawable.selector_btn_black_rounded)
            LatoMode.BLACK_OUTLINE_ROUND -> setBackgroundResource(R.drawable.bg_lato_button_rounded_outline_black)
            else -> {}
        }
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }

    /**
     * A set dimension, already resolved to pixels, replaces the sp size that setOrangeTheme just
     * applied; -1 (absent) keeps it.
     */
    private fun setNewBrandingAttributes(typedArray: TypedArray) {
        val buttonTextSize =
            typedArray.getDimensionPixelSize(
                R.styleable.BaseFAButton_buttonTextSizeNewBranding,
                -1
            )
        if (buttonTextSize != -1) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize.toFloat())
        }
    }

    /**
     * Same override for GREEN: it replaces the sp size from setGreenTheme only when the attribute
     * is set.
     */
    private fun setOldBrandingAttributes(typedArray: TypedArray) {
        val buttonTextSize =
            typedArray.getDimensionPixelSize(
                R.styleable.BaseFAButton_buttonTextSizeOldBranding,
                -1
            )
        if (buttonTextSize != -1) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize.toFloat())
        }
    }

    /**
     * Every grey mode shares the rounded grey selector here; NEUTRAL leaves the background
     * untouched.
     */
    private fun setOrangeTheme(latoMode: LatoMode, textSize: Float) {
        when (latoMode) {
            LatoMode.DEFAULT -> setBackgroundResource(R.drawable.selector_btn_orange_rounded)
            LatoMode.GREY -> setBackgroundResource(R.drawable.selector_btn_grey_rounded)
            LatoMode.GREY_ROUND -> setBackgroundResource(R.drawable.selector_btn_grey_rounded)
            LatoMode.GREEN_GREY -> setBackgroundResource(R.drawable.selector_btn_grey_rounded)
            LatoMode.BLACK -> setBackgroundResource(R.drawable.selector_btn_black_rounded)
            LatoMode.BLACK_OUTLINE_ROUND -> setBackgroundResource(R.drawable.bg_lato_button_rounded_outline_black)
            else -> {}
        }
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }

    /**
     * The first matching row wins, so an enabled button shows white and the negated state_enabled
     * row covers disabled with gray_disable_text.
     */
    private fun setTextColorForOrangeTheme(context: Context, textColor: Int) {
        if (textColor == -1) {
            val colorStates = arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled)
            )

            val states = intArrayOf(
                ContextCompat.getColor(context, R.color.white),
                ContextCompat.getColor(context, R.color.gray_disable_text)
            )

            setTextColor(ColorStateList(colorStates, states))
        } else {
            setTextColor(textColor)
        }
    }

    /**
     * 1 gives bold and 2 italic; 0, absent (-1) or any other value gives regular.
     */
    private fun setTextFont(typedArray: TypedArray, context: Context) {
        val textMode = typedArray.getInt(R.styleable.BaseFAButton_base_lato_button_font, -1)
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
     * Size is set before casing so that the caps step's branding pixel size can override it. GREEN
     * pairs with the old caps rules, ORANGE with the new ones.
     */
    private fun setTheme(typedArray: TypedArray) {
        val latoMode = getLatoMode(typedArray)
        when (themeManager.selectedTheme()) {
            BaseTheme.GREEN -> {
                setGreenTheme(latoMode, getTextSize(typedArray, DEFAULT_GREEN_TEXT_SIZE))
                setCapsOldTheme(typedArray)
            }
            BaseTheme.ORANGE -> {
                setOrangeTheme(latoMode, getTextSize(typedArray, DEFAULT_ORANGE_TEXT_SIZE))
                setCapsNewTheme(typedArray)
            }
            else -> {}
        }
    }

    /**
     * Runs after the superclass constructor, so the XML text is already set when the caps rules
     * rewrite it; inject must come first because styling reads themeManager.
     */
    init {
        inject(this)
        setAttributeStyle(context, attrs)
    }

    /**
     * Entry order defines the ordinals read from XML; reordering the entries changes which mode an
     * existing layout value selects.
     */
    enum class LatoMode {
        DEFAULT,
        GREY,
        GREY_ROUND,
        NEUTRAL,
        GREEN_GREY,
        BLACK,
        BLACK_OUTLINE_ROUND
    }

}

/**
 * Default sp sizes used when the size attribute is absent or outside 1..5.
 */
private const val DEFAULT_GREEN_TEXT_SIZE: Float = 14F
private const val DEFAULT_ORANGE_TEXT_SIZE: Float = 20F
