package com.welderel.checkout.base.utils

import com.welderel.checkout.base.helper.CheckoutFeatureFlagHelper
import android.content.Context
import android.content.pm.PackageManager
import android.util.TypedValue
import androidx.annotation.StringRes
import com.google.gson.Gson
import core.mobile.session.common.CoreUserProfileHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/** Small helpers of the FA checkout: dates, sizes, installed apps, strings. */
class CheckoutUtility(private val context: Context, private val coreUserProfileHelper: CoreUserProfileHelper) {

    val gson: Gson = Gson()

    fun getCurrentDateAndTime(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date())

    fun convertDpToPixel(dp: Float, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean = try {
        packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    fun countryCode(): String = coreUserProfileHelper.countryCode()

    fun getString(@StringRes resId: Int): String = context.getString(resId)

    /** A fresh span id for the tracing header of one request. */
    fun getRandomSpanIdMap(): Map<String, String> = mapOf("x-span-id" to UUID.randomUUID().toString().replace("-", "").take(16))

    /** Whether an FPay card offers linking the FPay account: for Chile, when the switch is on. */
    fun shouldShowFpayBanner(coreUserProfileHelper: CoreUserProfileHelper, checkoutFeatureFlagHelper: CheckoutFeatureFlagHelper): Boolean =
        coreUserProfileHelper.countryCode() == "CL" && checkoutFeatureFlagHelper.isFpayBannerEnabled()

    /** A Chilean RUT as it is written: "12.345.678-5" (the digits grouped by three, the check digit after a dash). */
    fun formatRUTChile(text: String): String {
        val clean = text.filter { it.isLetterOrDigit() }.uppercase()
        if (clean.length < 2) return clean
        return clean.dropLast(1).reversed().chunked(3).joinToString(".").reversed() + "-" + clean.last()
    }

    /** A Peruvian DNI: its digits, 8 at most. */
    fun formatDNINumber(text: String): String = text.filter { it.isDigit() }.take(8)

    /** A carnet de extranjería: its letters and digits, 12 at most. */
    fun formatCENumber(text: String): String = text.filter { it.isLetterOrDigit() }.uppercase().take(12)

    /**
     * A password easy to guess: a common one, or one with a character four times in a row or four
     * consecutive characters ("1234", "abcd"); letter case aside.
     */
    fun isWeakPassword(password: String): Boolean {
        val lower = password.lowercase()
        return lower in commonPasswords || lower.windowed(4).any { run ->
            run.zipWithNext().all { (a, b) -> b == a } || run.zipWithNext().all { (a, b) -> b == a + 1 }
        }
    }

    private val commonPasswords = setOf("password1", "passw0rd", "qwerty12", "qwerty123", "welcome1", "iloveyou1", "letmein1")
}
