package com.welderel.uidesignsystem.theme

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.welderel.uidesignsystem.R
import javax.inject.Inject

/**
 * The theme factory: the store theme's colours and drawables.
 */
class FaThemeFactory @Inject constructor(private val context: Context) {

    /** Background colour of the "new" labels. */
    @ColorInt
    fun newLabelBackgroundColor(): Int = ContextCompat.getColor(context, R.color.fa_theme_primary)

    /** Colour of a free or discounted delivery charge. */
    @ColorInt
    fun freeDeliveryChargeColor(): Int = freeTextColor()

    /** Background of a selected warranty or service card. */
    @DrawableRes
    fun selectedCardBackground(): Int = R.drawable.fa_selected_card_background

    /** Background of a delivery option row shown inside the split layout. */
    @DrawableRes
    fun splitDeliveryOptionBackground(): Int = R.drawable.fa_option_background

    /** Colour of a paid delivery charge. */
    @ColorRes
    fun paidDeliveryChargeColor(): Int = R.color.fa_text_primary

    /** Colour of an input's bottom line when its value is valid. */
    @ColorRes
    fun validInputLineColor(): Int = R.color.fa_theme_primary

    /** Tick shown on a selected card. */
    @DrawableRes
    fun selectedCardTick(): Int = R.drawable.fa_ic_tick

    /** Text colour of a selected warranty or service card. */
    @ColorRes
    fun selectedCardTextColor(): Int = R.color.fa_theme_primary

    /** Info icon of the cart summary. */
    @DrawableRes
    fun infoIcon(): Int = R.drawable.fa_ic_info

    /** Info icon of the payment summary. */
    @DrawableRes
    fun infoIconRes(): Int = R.drawable.fa_ic_info

    /** Colour of the "free" (gratis) texts. */
    @ColorInt
    fun freeTextColor(): Int = ContextCompat.getColor(context, R.color.fa_text_free)
}
