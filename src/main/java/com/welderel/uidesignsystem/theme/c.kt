package com.welderel.uidesignsystem.theme

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.welderel.uidesignsystem.R
import javax.inject.Inject

/**
 * The theme factory (FaThemeFactory): the store theme's colours and drawables. Members named by
 * letter are the ones the callers use under those names.
 */
@Suppress("ClassName", "FunctionName")
class c @Inject constructor(private val context: Context) {

    /** Background colour of the "new" labels. */
    @ColorInt
    fun u(): Int = ContextCompat.getColor(context, R.color.fa_theme_primary)

    /** Colour of a free or discounted delivery charge. */
    @ColorInt
    fun n(): Int = freeTextColor()

    /** Background of a selected warranty or service card. */
    @DrawableRes
    fun d(): Int = R.drawable.fa_selected_card_background

    /** Background of a delivery option row shown inside the split layout. */
    @DrawableRes
    fun z(): Int = R.drawable.fa_option_background

    /** Colour of a paid delivery charge. */
    @ColorRes
    fun A(): Int = R.color.fa_text_primary

    /** Colour of an input's bottom line when its value is valid. */
    @ColorRes
    fun D(): Int = R.color.fa_theme_primary

    /** Tick shown on a selected card. */
    @DrawableRes
    fun G(): Int = R.drawable.fa_ic_tick

    /** Text colour of a selected warranty or service card. */
    @ColorRes
    fun H(): Int = R.color.fa_theme_primary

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
