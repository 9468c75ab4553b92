package com.welderel.base.views.base

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import com.welderel.base.R

/**
 * Superclass styling runs first, then this init reads the icon attributes, so the styling from the
 * base attributes is already applied.
 */
class BaseFAButtonWithImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseFACustomButton(context, attrs) {

    /**
     * Specifies whether the icon should be painted at the start of (i.e. before) the button text or
     * the end of (i.e. after) the button text.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class IconGravity

    /** The icon drawable shown in the button. */
    private var icon: Drawable? = null

    /** Indicates how the icon should be positioned within the button. */
    @IconGravity
    var iconGravity = 0
        set(value) {
            if (field != value) {
                field = value
                updateIconPosition()
            }
        }

    /** Pixel size of icon. */
    private var iconSize = 0

    /** Pixel value for the left padding around the icon. */
    private var iconPadding = 0

    /** Stores the left inset of the icon. */
    private var iconLeft = 0

    /** Stores the tint (`ColorStateList`) applied to the icon. */
    private var iconTint: ColorStateList? = null

    /** Stores the `PorterDuff.Mode` which dictates how the tint is applied to the icon. */
    private var iconTintMode: PorterDuff.Mode? = null

    init {
        iconGravity = ICON_GRAVITY_TEXT_START
        setAttributeStyle(context, attrs)
    }

    private val isLayoutRTL: Boolean
        get() = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL

    private fun resetIconDrawable(isIconStart: Boolean) {
        if (isIconStart) {
            TextViewCompat.setCompoundDrawablesRelative(
                this,  /* start= */
                icon,  /* top= */
                null,  /* end= */
                null,  /* bottom= */
                null
            )
        } else {
            TextViewCompat.setCompoundDrawablesRelative(
                this,  /* start= */
                null,  /* top= */
                null,  /* end= */
                icon,  /* bottom= */
                null
            )
        }
    }

    private fun setAttributeStyle(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.BaseFAButtonWithImage
            )
            // -1 marks an absent icon resource.
            val iconResId = typedArray.getResourceId(R.styleable.BaseFAButtonWithImage_faIcon, -1)
            val iconGravity = typedArray.getInt(R.styleable.BaseFAButtonWithImage_baseFaIconGravity, ICON_GRAVITY_TEXT_START)
            val iconPadding = typedArray.getDimensionPixelSize(R.styleable.BaseFAButtonWithImage_faIconPadding, 0)
            // Goes through the setter, but the icon is not loaded yet, so repositioning returns
            // early.
            this.iconGravity = iconGravity
            this.iconPadding = iconPadding
            if (iconResId != -1) {
                icon = context.getDrawable(iconResId)
            }
            typedArray.recycle()
        }
    }

    private fun updateIcon(needsIconUpdate: Boolean) {
        if (icon != null) {
            // Mutating gives this drawable its own state, so the tint does not alter other users
            // of the same resource.
            icon = DrawableCompat.wrap(icon!!).mutate()
            DrawableCompat.setTintList(icon!!, iconTint)
            if (iconTintMode != null) {
                DrawableCompat.setTintMode(icon!!, iconTintMode!!)
            }
            // An iconSize of 0 means the drawable's intrinsic size.
            val width = if (iconSize != 0) iconSize else icon!!.intrinsicWidth
            val height = if (iconSize != 0) iconSize else icon!!.intrinsicHeight
            // The horizontal offset in the bounds is what shifts the icon within its compound
            // slot.
            icon!!.setBounds(iconLeft, 0, iconLeft + width, height)
        }
        // Any gravity other than the two start values, including the TOP ones, puts the icon in
        // the end slot.
        val isIconStart =
            iconGravity == ICON_GRAVITY_START || iconGravity == ICON_GRAVITY_TEXT_START
        if (needsIconUpdate) {
            resetIconDrawable(isIconStart)
            return
        }
        // Relative order is start, top, end, bottom.
        val compoundDrawables = TextViewCompat.getCompoundDrawablesRelative(this)
        val compoundDrawableStart = compoundDrawables[0]
        val compoundDrawableEnd = compoundDrawables[2]
        // Re-sets the drawables only when the icon is not already in the required slot.
        if (isIconStart && compoundDrawableStart != icon || !isIconStart && compoundDrawableEnd != icon) {
            resetIconDrawable(isIconStart)
        }
    }

    /**
     * Needs a laid-out view; returns before the first layout or while there is no icon.
     */
    private fun updateIconPosition() {
        val layout = layout
        if (icon == null || layout == null) {
            return
        }

        // Edge gravities keep the icon flush with the padding, with no offset.
        if (iconGravity == ICON_GRAVITY_START || iconGravity == ICON_GRAVITY_END) {
            iconLeft = 0
            updateIcon(false)
            return
        }

        // Measures the transformed text, since that is what gets drawn.
        var textWidth =
            paint.measureText(if (transformationMethod != null)
                transformationMethod.getTransformation(text.toString(), this).toString()
            else
                text.toString()
            ).toInt()

        // Ellipsized text is drawn no wider than the layout's ellipsized width, so the measured
        // width is capped to it.
        textWidth = textWidth.coerceAtMost(
                android.os.Build.VERSION.SDK_INT.let { layout.ellipsizedWidth }
        )

        val iconWidth = if (iconSize != 0) iconSize else icon!!.intrinsicWidth
        // Example: width 300, text 100, padding 16 + 16, icon 24, iconPadding 8 gives 136, halved
        // to 68. It goes negative when the text fills the button.
        var availableSpace =
            measuredWidth - textWidth - ViewCompat.getPaddingStart(this) - iconWidth -
                    iconPadding - ViewCompat.getPaddingEnd(this)

        // Half of the free space centres the icon and text together.
        availableSpace /= 2
        // The shift moves the icon towards the text. It is negative when exactly one of RTL or
        // TEXT_END holds, because the icon then sits on the right and must move left.
        val iconLeft = if (isLayoutRTL != (iconGravity == ICON_GRAVITY_TEXT_END)) {
            -availableSpace
        } else {
            availableSpace
        }
        // Stores the offset only when it changes; updateIcon skips re-attaching an icon already set.
        if (this.iconLeft != iconLeft) {
            this.iconLeft = iconLeft
        }
        updateIcon(false)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        updateIconPosition()
    }

    /**
     * The superclass constructor's setText reaches this before this class's fields exist; the null
     * icon check in updateIconPosition then returns early.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        updateIconPosition()
    }

    /**
     * The icon field is kept, so a later reposition can put the drawable back.
     */
    fun removeFaIcon() {
        TextViewCompat.setCompoundDrawablesRelative(
            this,
            null,
            null,
            null,
            null
        )
    }

    /**
     * Null only clears the field. A drawable already shown stays until removeFaIcon.
     */
    fun setFaIcon(resInt: Int?) {
        icon = resInt?.let {
            this.context.getDrawable(it)
        }
        updateIconPosition()
    }

    companion object {
        /** Gravity value to position the icon at the start of the button. */
        const val ICON_GRAVITY_START = 1

        /** Gravity value to position the icon at the start of the button text. */
        const val ICON_GRAVITY_TEXT_START = 2

        /** Gravity value to position the icon at the end of the button. */
        const val ICON_GRAVITY_END = 3

        /** Gravity value to position the icon at the end of the button text. */
        const val ICON_GRAVITY_TEXT_END = 4

        /**
         * Not handled separately in positioning.
         */
        const val ICON_GRAVITY_TOP = 16

        const val ICON_GRAVITY_TEXT_TOP = 32
    }
}
