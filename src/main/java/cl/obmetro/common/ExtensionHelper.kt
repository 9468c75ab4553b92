/*
 * Gathers app-wide extensions: null-to-default accessors, parentless inflation, dp conversion,
 * UUID matching, product image URLs, YouTube ID extraction, delayed main-thread work and package
 * lookups. Image URLs go through getCFImageUrl, which either rebuilds a Scene7 URL from the
 * product id or rewrites an existing Scene7 or imagedelivery.net URL, then appends size settings
 * chosen by ImageType.
 */
package cl.obmetro.common

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

import cl.obmetro.utils.AppConstants
import cl.obmetro.utils.AppConstants.Companion.ImageType.CAROUSEL
import cl.obmetro.utils.AppConstants.Companion.ImageType.PREVIEW
import cl.obmetro.utils.AppConstants.Companion.ImageType.PUBLIC
import cl.obmetro.utils.AppConstants.Companion.ImageType.THUMBNAIL
import cl.obmetro.utils.extentions.toLowerCaseString

import java.util.Locale
import java.util.regex.Pattern

import kotlin.math.roundToInt

/**
 * This file contains extensions which can be utilized anywhere within application.
 */

/* For Layout */
fun Int.inflate(context: Context): View =
    LayoutInflater.from(context).inflate(this, null, false)

/**
 * Both inflate helpers pass a null root with attachToRoot false, so the view comes back detached
 * and the layout_ attributes on its root element are not applied.
 */
fun LayoutInflater.inflate(layoutRes: Int): View =
    inflate(layoutRes, null, false)


/**
 * Extensions for data types to get [value] or a [default] if [value] is null.
 * */
fun Int?.orEmpty() = this ?: 0

fun Double?.orEmpty() = this ?: 0.0

fun Long?.orEmpty() = this ?: 0L

fun Boolean?.orFalse() = this ?: false

fun Any?.getText() = this?.toString().orEmpty()

fun Int?.getInt() = this ?: 0

fun Boolean?.getBoolean() = this ?: false

fun <T> List<T>?.getList() = this.orEmpty()

fun String?.getValue(default: String = ""): String {
    return this ?: default
}

fun Int?.getValue(default: Int = 0): Int = this ?: default

fun <T> T?.getObject(default: T): T {
    return this ?: default
}

fun String?.getDouble() = this?.toDoubleOrNull().getObject(0.0)

fun Double?.getDouble() = this ?: 0.0

fun <T> T?.isNull() = (this == null)

/**
 * Scales by xdpi / DENSITY_DEFAULT (160) and rounds; on a screen with xdpi 320, 10 becomes 20.
 */
fun Int.dpToPx(resources: Resources): Int =
    (this * (resources.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT)).roundToInt()

/**
 * Returns default for a null list, an index outside 0 until size, or a null element at that index.
 */
fun <T> List<T>?.getValueAt(index: Int, default: T): T {
    return this?.getOrNull(index).getObject(default)
}

fun Any?.toMap(): Map<*, *> =
    when (this) {
        is Map<*, *> -> this
        else -> AppConstants.EMPTY_MAP
    }

/**
 * Only lowercase hex matches; the third group must start with 1-5 and the fourth with 8, 9, a or
 * b, and braces or uppercase letters fail.
 */
val pattern: Pattern = Pattern.compile("([0-9a-f]{8}-[0-9a-f]{4}-[1-5][0-9a-f]{3}-[89ab][0-9a-f]{3}-[0-9a-f]{12})")

fun isUUID(uuid: String?) = uuid?.let { pattern.matcher(it).matches() } ?: false

/**
 * Drops every space and turns commas into dots before lowercasing, so "1 ,5" becomes "1.5"; null
 * yields an empty string.
 */
fun String?.sanitize(): String = this?.replace(" ", "")?.replace(",", ".")?.toLowerCaseString().orEmpty()

fun String.remove(string: String): String {
    return this.replace(string, "")
}

fun String.getCFImageUrl(
    baseUrlHelper: BaseUrlHelper,
    productId: String,
    shouldAppendParams: Boolean,
    imageType: AppConstants.Companion.ImageType,
    isScanner: Boolean = false
): String {
    // Checks run in order. An empty or invalid URL is rebuilt from productId, and scanner calls
    // use the non-Andes base. A URL containing scene7 or imagedelivery.net anywhere is rewritten
    // and always gets size settings, whatever shouldAppendParams says. Any other valid URL is also
    // rebuilt from productId.
    return if (this.isNullOrEmpty() || !URLUtil.isValidUrl(this)) {
        if (isScanner) {
            getImageUrlUsingCurrentLogic(baseUrlHelper, false, productId, shouldAppendParams, imageType)
        } else {
            getImageUrlUsingCurrentLogic(baseUrlHelper, baseUrlHelper.isAndesCountry, productId, shouldAppendParams, imageType)
        }
    } else if (this.contains("scene7")) {
        removeQueryParamsFromUrlAndAppendSizeParamsForScene7(this, imageType)
    } else if (this.contains("imagedelivery.net")) {
        this.removeVariantsFromMediaUrlsAndAppendParams(imageType)
    } else {
        getImageUrlUsingCurrentLogic(baseUrlHelper, baseUrlHelper.isAndesCountry, productId, shouldAppendParams, imageType)
    }
}

fun getImageUrlUsingCurrentLogic(
    baseUrlHelper: BaseUrlHelper,
    isAndes: Boolean,
    productId: String,
    shouldAppendParams: Boolean,
    imageType: AppConstants.Companion.ImageType
): String {
    // Appends productId directly to the chosen base URL; size parameters follow only when
    // shouldAppendParams is true.
    val scene7 = if (isAndes) baseUrlHelper.getAndesScene7Url() + productId else baseUrlHelper.getScene7Url() + productId
    return if (shouldAppendParams) scene7.getScene7ParamsBasedOnType(imageType) else scene7
}

/**
 * The when has no else branch, so a new ImageType entry stops compilation here and in
 * removeVariantsFromMediaUrlsAndAppendParams until both handle it.
 */
fun String.getScene7ParamsBasedOnType(imageType: AppConstants.Companion.ImageType) = when(imageType) {
    THUMBNAIL -> "$this${"?wid=240&hei=240&qlt=100&fmt=webp"}"
    PREVIEW -> "$this${"?wid=400&hei=400&qlt=70&fmt=webp"}"
    PUBLIC -> "$this${"?wid=1080&hei=1080&qlt=100&fmt=webp"}"
    CAROUSEL -> "$this${"?wid=800&hei=800&qlt=70&fmt=webp"}"
}

fun removeQueryParamsFromUrlAndAppendSizeParamsForScene7(url: String, imageType: AppConstants.Companion.ImageType): String {
    return removeQueryParamsFromUrl(url).getScene7ParamsBasedOnType(imageType)
}


/**
 * Drops the whole query string; scheme, host, path and fragment are kept.
 */
fun removeQueryParamsFromUrl(url: String): String {
    return Uri.parse(url)
        .buildUpon()
        .clearQuery()
        .build()
        .toString()
}

fun String.removeVariantsFromMediaUrlsAndAppendParams(imageType: AppConstants.Companion.ImageType): String {
    // Splitting on slashes keeps "https:" and an empty segment, so joining restores "//". Any
    // segment named public, thumbnail, carousel or preview is dropped wherever it sits; e.g.
    // .../id/public?x=1 with PREVIEW becomes .../id/w=400,h=400,q=70.
    val url = removeQueryParamsFromUrl(this).split("/")
        .toMutableList()
        .apply { removeAll { it == "public" || it == "thumbnail" || it == "carousel" || it == "preview" } }
        .joinToString("/")

    return when(imageType) {
        THUMBNAIL -> "$url${"/w=240,h=240,q=70"}"
        PREVIEW -> "$url${"/w=400,h=400,q=70"}"
        PUBLIC -> "$url${"/w=1080,h=1080,q=70"}"
        CAROUSEL -> "$url${"/w=800,h=800,q=70"}"
    }
}

fun Uri.extractYoutubeVideoID(): String? {
    var path: String? = null
    val segmentSize: Int = this.pathSegments.size
    for (i in this.pathSegments.indices) {
        val segment: String = this.pathSegments[i]
        // Takes the segment right after the first case-insensitive "embed" one, e.g. /embed/abc123
        // gives abc123; with no such segment, or with embed last, the result is null.
        if (segment.lowercase(Locale.ROOT) == "embed" && segmentSize > i + 1) {
            path = this.pathSegments[i + 1]
            break
        }
    }
    return path
}

// To run task with delay on main thread
fun runPostDelayed(delayInMillis : Long = 500L, function: () -> Unit) {
    // A new main-looper Handler is made per call and nothing is returned, so the posted task
    // cannot be removed later.
    Handler(Looper.getMainLooper()).postDelayed({
        function()
    }, delayInMillis)
}

fun Context.isPackageInstalled(packageName: String): Boolean {
    // A NameNotFoundException is read as not installed and yields false.
    try {
        packageManager.getPackageInfo(packageName, 0)
        return true
    } catch (e: PackageManager.NameNotFoundException) {
    }
    return false
}
fun ImageView.setTint(color: Int?) {
    // color is a color resource id resolved through the view's context; null removes any tint.
    if (color == null)
        ImageViewCompat.setImageTintList(this, null)
    else ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, color)))
}


/**
 * Null becomes an empty string before lowercasing with the device's default locale.
 */
fun String?.lowerCase() = this.getValue().lowercase(Locale.getDefault())
