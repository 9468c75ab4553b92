/*
 * Renders a list of Sticker badges as rows of inflated text badges inside a LinearLayout that can
 * be vertical or horizontal. Callers use bindMeatStickerAndMultiPurposeBadge, which clears old
 * rows, sets the axis and builds one row per sticker through getProductView. Each badge gets its
 * layout params from getBadgeViewWidth, its background from getBadgeBackground and its text colour
 * from getBadgeTextColor. A sticker's own hex colours win over the fallback drawable chosen by
 * BadgeType. One Orientation value drives the axis, width, margins and padding, so a single call
 * keeps them consistent.
 */
package com.welderel.checkout.cart

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.PaintDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.welderel.checkout.R
import com.welderel.uidesignsystem.components.FATextView
import com.rd.draw.data.Orientation

import core.mobile.cart.model.BadgeType
import core.mobile.common.Sticker
import core.mobile.common.isValidHexCode

/**
 * Corner radius in pixels, as PaintDrawable takes it. Both the hex-coloured and the grey fallback
 * backgrounds use it.
 */
const val ROUND_CORNER = 10f

class StickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        // Starts vertical so the view lays out as a column before any bind call, which later
        // resets the axis.
        orientation = VERTICAL
    }

    /**
     * Chooses a background in three tiers: a rounded PaintDrawable of badgeBgColor when
     * isValidHexCode accepts it, else the drawable for the badge type, else a rounded grey one
     * when that lookup returns null.
     */
    private fun getBadgeBackground(sticker: Sticker): Drawable? {
        // Color.parseColor throws IllegalArgumentException on strings it cannot parse, so it is
        // only reached after this check passes.
        if (isValidHexCode(sticker.badgeBgColor)) {
            val paintDrawable = PaintDrawable(Color.parseColor(sticker.badgeBgColor))
            paintDrawable.setCornerRadius(ROUND_CORNER)
            return paintDrawable
        }

        return getBadgeViewBackground(sticker.type) ?: PaintDrawable(Color.GRAY).apply {
            setCornerRadius(ROUND_CORNER)
        }

    }

    /**
     * Uses badgeTextColor when isValidHexCode accepts it and white otherwise, so a missing or
     * malformed value still yields a colour.
     */
    private fun getBadgeTextColor(sticker: Sticker): Int {
        val color: Int = if (isValidHexCode(sticker.badgeTextColor)) {
            Color.parseColor(sticker.badgeTextColor)
        } else {
            Color.WHITE
        }
        return color
    }

    /**
     * HOY and LEGA_HOY share dark green, and MANANA and unlisted types get light green.
     * FREE_SHIPPING, SAME_DAY_NEXT_DAY_BADGE and MULTIPURPOSE_BADGE share grey, CMR_PUNTOS is
     * green and LAST_UNIT is orange. ContextCompat.getDrawable may return null, and
     * getBadgeBackground covers that case.
     */
    private fun getBadgeViewBackground(badgeType: BadgeType): Drawable? {
        return when (badgeType) {
            BadgeType.MEAT_STICKER_HOY -> ContextCompat.getDrawable(
                context, R.drawable.meat_sticker_dark_green
            )
            BadgeType.MEAT_STICKER_LEGA_HOY -> ContextCompat.getDrawable(
                context, R.drawable.meat_sticker_dark_green
            )
            BadgeType.MEAT_STICKER_MANANA -> ContextCompat.getDrawable(
                context, R.drawable.meat_sticker_light_green
            )
            BadgeType.MEAT_STICKER_FREE_SHIPPING -> ContextCompat.getDrawable(
                context, R.drawable.meat_sticker_grey
            )
            BadgeType.SAME_DAY_NEXT_DAY_BADGE -> ContextCompat.getDrawable(
                context, R.drawable.meat_sticker_grey
            )
            BadgeType.MULTIPURPOSE_BADGE -> ContextCompat.getDrawable(
                context, R.drawable.meat_sticker_grey
            )
            BadgeType.MULTIPURPOSE_CMR_PUNTOS -> ContextCompat.getDrawable(
                context, R.drawable.multipurpose_badge_green
            )
            BadgeType.MULTIPURPOSE_LAST_UNIT -> ContextCompat.getDrawable(
                context, R.drawable.multipurpose_badge_orange
            )
            else -> ContextCompat.getDrawable(
                context, R.drawable.meat_sticker_light_green
            )
        }
    }

   /**
    * The orientation parameter shadows the layout's own orientation property, so every test here
    * reads the caller's Orientation. The four MEAT_STICKER types and SAME_DAY_NEXT_DAY_BADGE take
    * MATCH_PARENT width only when HORIZONTAL, and all other types wrap their content.
    */
   private fun getBadgeViewWidth(badgeType: BadgeType, orientation: Orientation): LinearLayout.LayoutParams {
        var linearLayoutParams = when (badgeType) {
            BadgeType.MEAT_STICKER_HOY -> {

                if (orientation == Orientation.HORIZONTAL) {
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                } else {
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                }
            }
            BadgeType.MEAT_STICKER_LEGA_HOY -> {
                if (orientation == Orientation.HORIZONTAL) {
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                } else {
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                }
            }
            BadgeType.MEAT_STICKER_MANANA -> {
                if (orientation == Orientation.HORIZONTAL) {
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                } else {
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                }
            }
            BadgeType.MEAT_STICKER_FREE_SHIPPING -> {
                if (orientation == Orientation.HORIZONTAL) {
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                } else {
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                }

            }
            BadgeType.SAME_DAY_NEXT_DAY_BADGE -> {
                if (orientation == Orientation.HORIZONTAL) {
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                } else {
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                }
            }
            BadgeType.MULTIPURPOSE_BADGE -> LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            )
            BadgeType.MULTIPURPOSE_CMR_PUNTOS -> LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            )
            BadgeType.MULTIPURPOSE_LAST_UNIT -> LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            )
            else -> LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }

        // Margins are in pixels, and horizontal mode replaces all four. A vertical badge gets left
        // 12 and top 4, while a horizontal one ends with top 16, bottom 8 and no side margins.
        linearLayoutParams.setMargins(12, 4, 0, 0)

        if (orientation == Orientation.HORIZONTAL) {
            linearLayoutParams.setMargins(0, 16, 0, 8)
        }

        return linearLayoutParams
    }

   /**
    * Inflates against this view without attaching, so the row gets LinearLayout params and the
    * caller adds it with addView. Rows built for add-to-cart skip setPaddingForSticker and keep
    * the layout's own padding.
    */
   private fun getProductView(sticker: Sticker, orientationOfView: Orientation, isFromAddToCart : Boolean): View {
        val stickerView =
            LayoutInflater.from(context).inflate(R.layout.row_sticker_badges_view_cc, this, false)

        val txtBadge = stickerView.findViewById<FATextView>(R.id.txtBadge)
        txtBadge.setTextSize(sticker.badgeTextSize)
        val badgeText = sticker.badgeText
        txtBadge.text = badgeText
        txtBadge.layoutParams = getBadgeViewWidth(sticker.type, orientationOfView)
        txtBadge.background = getBadgeBackground(sticker)
        txtBadge.setTextColor(getBadgeTextColor(sticker))
        if(!isFromAddToCart)
        setPaddingForSticker(stickerView, orientationOfView)
        return stickerView
    }

    /**
     * Sets left, top, right and bottom padding to 2, 8, 8 and 8 pixels. VERTICAL then overwrites
     * this with only 1 pixel on the right.
     */
    private fun setPaddingForSticker(stickerView: View, orientation: Orientation) {
        stickerView.setPadding(2, 8, 8, 8)
        if (orientation == Orientation.VERTICAL) {
            stickerView.setPadding(0, 0, 1, 0)
        }
    }

    /**
     * Orientation is set before the empty check, so a null or empty list still clears old rows and
     * switches the axis. A null entry throws NullPointerException at the non-null assertion, and
     * stickers of type NONE get no row.
     */
    fun bindMeatStickerAndMultiPurposeBadge(
        stickers: List<Sticker?>?,
        isFromAddToCart: Boolean = false,
        orientationForView: Orientation = Orientation.VERTICAL
    ) {
        removeAllViews()
        val layoutOrientation = when (orientationForView) {
            Orientation.VERTICAL -> VERTICAL
            Orientation.HORIZONTAL -> HORIZONTAL
        }
       setOrientation(layoutOrientation)
        if (stickers.isNullOrEmpty()) {
            return
        }
        for (sticker in stickers) {
            if (sticker!!.type != BadgeType.NONE) {
                addView(getProductView(sticker, orientationForView,isFromAddToCart))
            }
        }
    }

}
