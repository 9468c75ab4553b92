/*
 * Themed button that draws an optional icon before or after its text. For START and END gravity it
 * shifts the icon so that icon and text sit centred together. FAButton attributes seed the icon,
 * gravity and padding at construction. Measuring and text changes then call updateIconPosition,
 * which computes iconOffsetX and hands it to updateIcon, where the drawable is tinted, sized and
 * bounded. The drawable is attached as a relative compound drawable only when its slot does not
 * already hold the same instance.
 */
package com.welderel.uidesignsystem.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat

import com.welderel.uidesignsystem.R
import com.welderel.uidesignsystem.theme.StoreBasedTheme

class FAButtonWithImage(context: Context, attrs: AttributeSet?) : FAThemedView(context, attrs) {

    /**
     * updateIcon replaces this with the wrapped, mutated drawable, so later identity checks
     * compare against that instance.
     */
    private var icon: Drawable? = null
    /**
     * Passed straight to setTintList, where null removes any tint.
     */
    private var iconTint: ColorStateList? = null
    /**
     * When this is null, setTintMode is skipped and the drawable keeps its current mode.
     */
    private var iconTintMode: PorterDuff.Mode? = null
    /**
     * Pixels between icon and text, taken from iconPadding. It is used only in the centring offset
     * and is not applied as compound padding.
     */
    private var iconSpacing: Int = 0
    /**
     * Setting a different value repositions the icon at once; setting the same value does nothing.
     */
    var iconGravity: Int = ICON_GRAVITY_START
        set(value) {
            if (field != value) {
                field = value
                updateIconPosition()
            }
        }
    /**
     * Left edge of the drawable's bounds in pixels; it can be negative depending on layout
     * direction and gravity.
     */
    private var iconOffsetX = 0
    /**
     * Zero means the drawable's intrinsic width and height are used; any other value forces a
     * square of that size.
     */
    private var iconSize = 0

    /**
     * The gravity assignment does not fire the setter because START is already the initial value;
     * the attributes applied next may still change it.
     */
    init {
        inject(this)
        iconGravity = ICON_GRAVITY_START
        setAttributeStyle(context, attrs)
    }

    private fun isLayoutRTL(): Boolean {
        return ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL
    }

    /**
     * Places the icon in the start or end relative slot and clears the other three slots, so only
     * one side carries it; a null icon clears all four.
     */
    private fun resetIconDrawable(isIconStart: Boolean) {
        if (isIconStart) {
            TextViewCompat.setCompoundDrawablesRelative(
                this,
                icon,
                null,
                null,
                null
            )
        } else {
            TextViewCompat.setCompoundDrawablesRelative(
                this,
                null,
                null,
                icon,
                null
            )
        }
    }

    private fun setAttributeStyle(context: Context, attrs: AttributeSet?) {

        // Without attributes the defaults stay in place: START gravity, zero spacing and no icon.
        if (attrs == null) {
            return
        }
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FAButton)

        // -1 marks a missing icon attribute.
        val iconResId = typedArray.getResourceId(R.styleable.FAButton_icon, -1)
        val iconPosition = typedArray.getInt(R.styleable.FAButton_iconGravity, ICON_GRAVITY_START)
        val iconPadding = typedArray.getDimensionPixelSize(R.styleable.FAButton_iconPadding, 0)

        // This goes through the setter, but updateIconPosition returns early here because icon is
        // still null.
        iconGravity = iconPosition
        iconSpacing = iconPadding

        if (iconResId != -1) {
            icon = context.getDrawable(iconResId)
        }

        typedArray.recycle()
    }

    /**
     * When needsIconUpdate is true, the drawable is put back into its slot unconditionally. When
     * false, it is attached only if the matching slot holds a different instance, so repeated
     * measure passes do not reassign the same drawable.
     */
    private fun updateIcon(needsIconUpdate: Boolean) {
        var iconDrawable = icon
        if (iconDrawable != null) {
            var newIconWidth: Int
            var newIconHeight: Int
            // Mutating lets the tint apply to this button's drawable without changing other users
            // of the same resource.
            iconDrawable = DrawableCompat.wrap(iconDrawable).mutate().also {
                icon = it
                DrawableCompat.setTintList(it, iconTint)
                iconTintMode?.let { mode ->
                    DrawableCompat.setTintMode(it, mode)
                }
                newIconWidth = if (iconSize != 0) iconSize else it.intrinsicWidth
                newIconHeight = if (iconSize != 0) iconSize else it.intrinsicHeight
                // Example: offset 20 with a 24px intrinsic icon gives bounds left 20, top 0, right
                // 44, bottom 24.
                it.setBounds(iconOffsetX, 0, iconOffsetX + newIconWidth, newIconHeight)
            }
        }

        // TEXT_START and START both use the leading slot; TEXT_END and END use the trailing one.
        val isIconStart = iconGravity == ICON_GRAVITY_TEXT_START || iconGravity == ICON_GRAVITY_START

        if (needsIconUpdate) {
            resetIconDrawable(isIconStart)
            return
        }

        // In the relative drawables array, index 0 is the start slot and index 2 is the end slot.
        val previousDrawables = TextViewCompat.getCompoundDrawablesRelative(this)
        val previousIconStart = previousDrawables[0]
        val previousIconEnd = previousDrawables[2]

        when {
            isIconStart && previousIconStart !== iconDrawable ->
                resetIconDrawable(true)
            !isIconStart && previousIconEnd !== iconDrawable ->
                resetIconDrawable(false)
        }
    }


    private fun updateIconPosition() {
        val icon = this.icon
        val layout = layout
        if (icon == null || layout == null) {
            return
        }

        // Text-relative gravities need no centring shift, so the offset is cleared.
        if (iconGravity == ICON_GRAVITY_TEXT_START || iconGravity == ICON_GRAVITY_TEXT_END) {
            iconOffsetX = 0
            updateIcon(false)
            return
        }

        val paint = paint
        val currentText = text.toString()
        // Measures the text as displayed, so a transformation such as password dots changes the
        // width.
        val transformedText = transformationMethod?.getTransformation(currentText, this)?.toString()
            ?: currentText
        val textWidth = paint.measureText(transformedText).toInt()
        val iconWidth = if (iconSize != 0) iconSize else icon.intrinsicWidth

        val measuredButtonWidth = measuredWidth

        // Width the text actually takes, capped by ellipsizing
        val actualButtonWidth = minOf(textWidth, layout.ellipsizedWidth)

        // Example: width 300, text 100, padding 16 on each side, icon 24 and spacing 8 give
        // (300-100-16-24-8-16)/2 = 68; integer division truncates.
        var newIconOffset = (measuredButtonWidth - actualButtonWidth - ViewCompat.getPaddingStart(this) -
                iconWidth - iconSpacing - ViewCompat.getPaddingEnd(this)) / 2

        // The sign flips for END in left-to-right layouts and for START in right-to-left layouts,
        // so 68 becomes -68.
        if (isLayoutRTL() != (iconGravity == ICON_GRAVITY_END)) {
            newIconOffset = -newIconOffset
        }
        // Stores the offset only when it changes; updateIcon skips re-attaching an icon already set.
        if (iconOffsetX != newIconOffset) {
            iconOffsetX = newIconOffset
        }
        updateIcon(false)
    }

    /**
     * The offset depends on measuredWidth and layout, so it is recomputed after every measure.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        updateIconPosition()
    }

    /**
     * Text width feeds the offset, so each text change recomputes it.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        updateIconPosition()
    }

    /**
     * A null resource clears every compound slot, and updateIconPosition then returns early. A new
     * icon is attached only once a layout exists.
     */
    fun setFaIcon(@DrawableRes resInt: Int?) {
        icon = if(resInt == null) null else context.getDrawable(resInt)
        if (icon == null) resetIconDrawable(true)
        updateIconPosition()
    }

    fun setFaTheme(storeBasedTheme: StoreBasedTheme) {
        applyTheme(storeBasedTheme)
    }

    /**
     * The iconGravity attribute integers are compared against these values: the TEXT_ variants get
     * a zero offset, while START and END get the centring offset.
     */
    companion object {
        const val ICON_GRAVITY_TEXT_START = 1
        const val ICON_GRAVITY_TEXT_END = 3
        const val ICON_GRAVITY_START = 2
        const val ICON_GRAVITY_END = 4
    }
}
