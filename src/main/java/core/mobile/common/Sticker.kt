package core.mobile.common

import android.os.Parcelable
import core.mobile.cart.model.BadgeType
import kotlinx.parcelize.Parcelize

/** A badge shown on a product: its kind, text, text size (sp) and colours ("#RRGGBB"). */
@Parcelize
data class Sticker(
    val type: BadgeType = BadgeType.NONE,
    val badgeText: String = "",
    val badgeTextSize: Float = 12f,
    val badgeTextColor: String = "",
    val badgeBgColor: String = ""
) : Parcelable {
    companion object {
        val EMPTY = Sticker()
    }
}

/** One way a product can reach the user (home delivery, pickup ...) and whether it can. */
@Parcelize
data class ShippingInfo(val label: String = "", val isEnabled: Boolean = false) : Parcelable

private val HEX_COLOR = Regex("#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})")

/** Whether this is a colour Color.parseColor takes as #RRGGBB or #AARRGGBB. */
fun String?.isValidHexCode(): Boolean = this != null && HEX_COLOR.matches(this)

@JvmName("isValidHexCodeOf")
fun isValidHexCode(code: String?): Boolean = code.isValidHexCode()
