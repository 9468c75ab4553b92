/*
 * Gathers stateless Android helpers: guarded navigation and passing results between back-stack
 * entries, Bundle reads that depend on the API level, HTML and span styling of text, small view
 * effects, helpers that give defaults for null values, and a LiveData filter that drops repeated
 * values. Some helpers call each other: navigateSafe and getColorFromRgb use Int?.orEmpty to turn
 * a missing id or part into 0, and parseColor checks its input with isHexCodeValid and logs
 * through printStackTraceInDebug. The helpers that search for a word style only its first
 * occurrence.
 */
package com.welderel.base.utils.bindingExtensions

import android.Manifest
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController

import com.welderel.base.BuildConfig
import com.welderel.base.R
import com.welderel.base.views.base.TrussTextStyler

import kotlinx.coroutines.CoroutineScope

import java.util.ArrayList
import java.util.Locale

// ── NavController ─────────────────────────────────────────────────────────────

/** Navigate only if [resId] is a valid action from the current destination. */
fun NavController.navigateSafe(resId: Int, args: Bundle? = null) {
    // A null current destination or an unknown action gives a null destination id, which orEmpty
    // turns into 0 so the guard below rejects it.
    val action     = currentDestination?.getAction(resId)
    val dest       = action?.destinationId.orEmpty()
    // If the current destination is itself a graph, it is searched; otherwise its parent graph is
    // searched, since that graph holds the destinations the action can reach.
    val current    = if (currentDestination is NavGraph)
        currentDestination as? NavGraph
    else
        currentDestination?.parent
    // Navigation happens only when the action exists and its target is found in that graph. A
    // repeated tap after the destination has already changed, when the action is no longer
    // defined, is ignored instead of making navigate throw.
    if (dest != 0 && current != null && current.findNode(dest) != null)
        navigate(resId, args)
}

/** NavDirections overload. */
fun NavController.navigateSafe(directions: NavDirections) {
    // Same guard as the resId overload, keyed on directions.actionId.
    val action  = currentDestination?.getAction(directions.actionId)
    val dest    = action?.destinationId.orEmpty()
    val current = if (currentDestination is NavGraph)
        currentDestination as? NavGraph
    else
        currentDestination?.parent
    if (dest != 0 && current != null && current.findNode(dest) != null)
        navigate(directions.actionId, directions.arguments)
}

// ── Fragment → Navigation result ──────────────────────────────────────────────

/**
 * Read a result that was stored on the current back-stack entry's SavedStateHandle.
 *
 *   getNavigationResult<Time>("KEY_TIME")?.observe(viewLifecycleOwner) { ... }
 */
fun <T> Fragment.getNavigationResult(key: String = "result"): MutableLiveData<T>? =
    findNavController()
        .currentBackStackEntry
        ?.savedStateHandle
        ?.getLiveData<T>(key)

/**
 * Store a result on the previous back-stack entry so it can be read by the
 * fragment below this one.
 *
 *   setNavigationResult("value", "KEY")
 */
fun <T : Any?> Fragment.setNavigationResult(result: T, key: String = "result") {
    // Writes to the previous entry's SavedStateHandle; with no previous entry the ?. chain does
    // nothing. The fragment below reads the value through getNavigationResult on its own current
    // entry, using the same key.
    findNavController()
        .previousBackStackEntry
        ?.savedStateHandle
        ?.set(key, result)
}

// ── Bundle typed getters ──────────────────────────────────────────────────────

inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        /**
         * The typed getter exists from API 33; older levels use the deprecated untyped getter,
         * whose result is inferred as T.
         */
        getParcelable(key, T::class.java)
    else
        @Suppress("DEPRECATION") getParcelable(key)

/**
 * Uses the typed getParcelableArrayList on API 33+ and the untyped one below.
 */
inline fun <reified T : Parcelable> Bundle.parcelableArrayList(key: String): ArrayList<T>? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        getParcelableArrayList(key, T::class.java)
    else
        @Suppress("DEPRECATION") getParcelableArrayList(key)

// ── HTML ──────────────────────────────────────────────────────────────────────

/**
 * Set HTML text on a TextView using FROM_HTML_MODE_COMPACT.
 */
fun setHtmlString(view: TextView, text: String) {
    // Unlike toHtmlSpan and toHtmlSpanned, which use LEGACY mode, COMPACT separates block elements
    // with single line breaks instead of blank lines.
    view.text = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
}

/** Convert an HTML string to a [Spanned]. */
fun String.toHtmlSpan(): Spanned =
    Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)

/** Nullable-safe HTML → Spanned using AndroidX convenience wrapper. */
fun String?.toHtmlSpanned(): Spanned =
    HtmlCompat.fromHtml(this ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

// ── Lifecycle scope from View ─────────────────────────────────────────────────

val View.lifecycleScope: CoroutineScope?
    get() = findViewTreeLifecycleOwner()?.lifecycleScope

/**
 * Returns null instead of throwing when the fragment has no view, because viewLifecycleOwner
 * throws outside the view's lifetime.
 */
fun Fragment.lifecycleOwner(): LifecycleOwner? = try {
    viewLifecycleOwner
} catch (ex: Exception) { null }

// ── View utilities ────────────────────────────────────────────────────────────

fun View.setVisibility(isVisible: Boolean) { visibility = if (isVisible) View.VISIBLE else View.GONE }

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Fades to fully transparent over 400 ms at constant speed; visibility is left unchanged, so the
 * view keeps its layout space.
 */
fun View.startFadeOutAnimation() {
    animate().alpha(0f).setInterpolator(LinearInterpolator()).setDuration(400L)
}

fun View.startFadeInAnimation() {
    // Making the view visible and setting alpha to 0 first means the fade always starts from
    // transparent, even if the view was GONE or only partly faded.
    visibility = View.VISIBLE; alpha = 0f
    animate().alpha(1f).setInterpolator(LinearInterpolator()).setDuration(400L)
}

fun TextView.showStrikeThrough(show: Boolean) {
    // Sets or clears only the strike-through bit and keeps the other paint flags.
    paintFlags = if (show) paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    else paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
}

@Suppress("DEPRECATION")
fun TextView.changeWordColor(backgroundColor: Int, textColor: Int, textWord: String, makeTextBold: Boolean = false) {
    // Any spans already on the text are copied into the new SpannableString, so earlier styling
    // survives.
    val spannable  = SpannableString(text)
    // textColor and backgroundColor are colour resource ids resolved through the context, not ARGB
    // values.
    val fgSpan     = ForegroundColorSpan(ContextCompat.getColor(context, textColor))
    val bgSpan     = BackgroundColorSpan(ContextCompat.getColor(context, backgroundColor))
    val start      = text.indexOf(textWord)
    // If the word is absent, the method returns before assigning, so the view keeps its current
    // text.
    if (start == -1) return
    spannable.setSpan(fgSpan, start, start + textWord.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannable.setSpan(bgSpan, start, start + textWord.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    if (makeTextBold) {
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, start + textWord.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    text = spannable
}

/**
 * highlightColor is a colour resource id. The TextView also needs a movement method such as
 * LinkMovementMethod for the click to fire.
 */
fun CharSequence.withClickableSpan(clickablePart: String, highlightColor: Int, context: Context, onClickListener: () -> Unit): SpannableString {
    val spannable      = SpannableString(this)
    val clickableSpan  = object : ClickableSpan() { override fun onClick(view: View) { onClickListener() } }
    // Only the first occurrence becomes clickable; without a match the text comes back with no new
    // spans.
    if (spannable.contains(clickablePart)) {
        val start = spannable.indexOf(clickablePart)
        spannable.setSpan(clickableSpan, start, start + clickablePart.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(UnderlineSpan(), start, start + clickablePart.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, highlightColor)), start, start + clickablePart.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannable
}

// ── String extensions ─────────────────────────────────────────────────────────

fun String?.nullIfEmpty(): String? = this.takeIf { (it ?: "").isNotEmpty() }
/**
 * True when this string equals an element, not when it contains one; an empty collection gives
 * false.
 */
fun String.containsIn(strings: Collection<String>, ignoreCase: Boolean = false) = strings.any { this.equals(it, ignoreCase) }
/**
 * Accepts only the 8-4-4-4-12 grouping of hex digits with hyphens; null is treated as empty and
 * fails.
 */
fun String?.isUUID(): Boolean = (this ?: "").matches(Regex("^([0-9a-fA-F]{8})-(([0-9a-fA-F]{4}-){3})([0-9a-fA-F]{12})$"))
/**
 * Accepts #RGB, #RRGGBB or #AARRGGBB; a value without the leading # fails.
 */
fun String?.isHexCodeValid(): Boolean = (this ?: "").matches(Regex("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3}|[A-Fa-f0-9]{8})$"))

/**
 * Lowercases everything, then titlecases the first character, so "hELLO wORLD" becomes "Hello
 * world"; null gives "".
 */
fun String?.toCapitalize(): String {
    val str = this ?: ""
    return str.lowercase(Locale.getDefault()).replaceFirstChar {
        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
    }
}

/**
 * Same steps as toCapitalize, but uses Locale.ROOT so the result does not depend on the device
 * language.
 */
fun String.getSellerName(): String =
    lowercase(java.util.Locale.ROOT).replaceFirstChar {
        if (it.isLowerCase()) it.titlecase(java.util.Locale.ROOT) else it.toString()
    }

fun String?.isValidEmail(): Boolean {
    val s = this ?: ""
    return s.isNotBlank() && android.util.Patterns.EMAIL_ADDRESS.matcher(s).matches()
}

fun getBoldSpannedString(prefix: String, suffix: String): CharSequence {
    val spannable       = SpannableStringBuilder(prefix)
    val suffixSpannable = SpannableStringBuilder(suffix)
    suffixSpannable.setSpan(StyleSpan(Typeface.BOLD), 0, suffix.length, 0)
    // Gives the prefix, a space, then the suffix in bold: ("Total:", "5") yields "Total: 5" with
    // only "5" bold.
    return TextUtils.concat(spannable, " ", suffixSpannable)
}

fun getBoldString(prefix: String, suffix: String): CharSequence {
    val spannable       = SpannableStringBuilder(prefix)
    val suffixSpannable = SpannableStringBuilder(suffix)
    suffixSpannable.setSpan(StyleSpan(Typeface.BOLD), 0, suffix.length, 0)
    // Unlike getBoldSpannedString, the bold suffix comes first with no separator: ("items", "5 ")
    // yields "5 items" with "5 " bold.
    return TextUtils.concat(suffixSpannable, spannable)
}

fun String?.makeSectionOfTextBold(boldText: String?): SpannableStringBuilder {
    val str           = this ?: ""
    val builder       = SpannableStringBuilder(str)
    // A null or empty boldText is found at index 0, which gives a zero-length span at the start.
    val boldStartIndex = str.indexOf(boldText ?: "")
    val boldEndIndex  = boldStartIndex + (boldText ?: "").length
    if (boldStartIndex != -1) {
        builder.setSpan(StyleSpan(Typeface.BOLD), boldStartIndex, boldEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return builder
}

fun String?.makeSectionsOfTextBold(boldTexts: List<String>?): SpannableStringBuilder {
    val str     = this ?: ""
    val builder = SpannableStringBuilder(str)
    (boldTexts ?: emptyList()).filter { str.contains(it) }.forEach { text ->
        val start = str.indexOf(text)
        // Each entry bolds only its first occurrence; entries that overlap each get their own
        // span.
        builder.setSpan(StyleSpan(Typeface.BOLD), start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return builder
}

fun String.toBold(): Spanned =
    SpannableStringBuilder().apply {
        // start is 0 because the builder is empty. INCLUSIVE_EXCLUSIVE makes text later inserted
        // at the start of the range bold as well.
        val start = length
        append(this@toBold)
        setSpan(StyleSpan(Typeface.BOLD), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

fun String.underline(): CharSequence =
    TrussTextStyler().pushSpan(UnderlineSpan()).append(this).popSpan().build()

/**
 * Expects "r,g,b": "255,128,0" gives opaque 0xFFFF8000, and any other number of parts gives 0. A
 * part that fails to parse becomes 0, and spaces are not trimmed, so "255, 128, 0" gives
 * 0xFFFF0000.
 */
fun String.getColorFromRgb(): Int {
    val components = split(",")
    return if (components.size == 3) {
        val r = components[0].toIntOrNull().orEmpty()
        val g = components[1].toIntOrNull().orEmpty()
        val b = components[2].toIntOrNull().orEmpty()
        try { Color.rgb(r, g, b) } catch (e: Exception) { e.printStackTrace(); 0 }
    } else 0
}

/**
 * A string shorter than four characters comes back whole; null gives "".
 */
fun String?.getYear(): String = (this ?: "").take(4)
fun hasCameraPermission(context: Context) = ContextCompat.checkSelfPermission(context,Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

// ── Context ───────────────────────────────────────────────────────────────────

fun Context.getActivity(): AppCompatActivity? = when (this) {
    is AppCompatActivity -> this
    is ContextWrapper    -> baseContext.getActivity()
    else                 -> null
}

// ── Throwable ─────────────────────────────────────────────────────────────────

fun Throwable.printStackTraceInDebug() { if (BuildConfig.DEBUG) printStackTrace() }

// ── Intent / Permissions ──────────────────────────────────────────────────────

fun openAppSettingsPage(context: Context) {
    // NEW_TASK is needed because the context passed in may not be an Activity.
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The package: URI opens the details page for this app.
        data = Uri.parse("package:${context.packageName}")
    }
    context.startActivity(intent)
}

// ── Collection / value utilities ──────────────────────────────────────────────

fun String?.parseColor(defaultColor: Int = Color.WHITE): Int {
    // Null, empty or blank input returns defaultColor without parsing.
    if (isNullOrBlank()) return defaultColor
    return try {
        // A missing # is added, so "FF0000" and "#FF0000" both give red; input that fails
        // isHexCodeValid returns defaultColor. A three-digit code passes that check, but
        // Color.parseColor rejects it, so the catch returns defaultColor.
        val cleaned = if (startsWith("#")) this else "#$this"
        if (cleaned.isHexCodeValid()) Color.parseColor(cleaned) else defaultColor
    } catch (e: RuntimeException) { e.printStackTraceInDebug(); defaultColor }
}

fun <T> List<T>.toArrayList() = ArrayList(this)

fun <T : Any?> LiveData<T>.distinct(): LiveData<T> {
    // The mediator re-emits only the values the observer below lets through.
    val result = MediatorLiveData<T>()
    result.addSource(this, object : Observer<T> {
        private var isInitialized = false
        private var previousValue: T? = null
        override fun onChanged(t: T) {
            // The first value is always emitted; later ones only when they differ.
            val wasInitialized = isInitialized
            if (!wasInitialized) isInitialized = true
            if (!wasInitialized || t != previousValue) {
                previousValue = t
                // postValue delivers later on the main thread, and several posts made before that
                // delivery collapse into the last one.
                result.postValue(t)
            }
        }
    })
    return result
}

fun Boolean?.orFalse() = this ?: false
fun Double?.orZero()   = this ?: 0.0
/**
 * Both null and 0.0 give ""; 2.5 gives "2.5".
 */
fun Double?.stringOrEmpty(): String = orZero().let { if (it == 0.0) "" else it.toString() }
/**
 * Despite its name, this gives 0 for null; navigateSafe and getColorFromRgb depend on that 0.
 */
fun Int?.orEmpty()     = this ?: 0
fun <T> T.isNull()     = this == null
fun Any?.isNotNull()   = this != null

fun <T> List<T?>.firstNonNull(): T? {
    if (isEmpty()) return null
    // Returns the first element that is not null, or null when every element is null.
    return firstOrNull { !it.isNull() }
}

// ── Dialog ────────────────────────────────────────────────────────────────────

fun androidx.appcompat.app.AlertDialog.makeButtonTextGrey() {
    // Call this after show(), because the dialog's buttons do not exist before then.
    getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
        ContextCompat.getColor(context, R.color.secondary_base_grey_blue)
    )
    getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
        ContextCompat.getColor(context, R.color.secondary_base_grey_blue)
    )
}

/**
 * The JvmName keeps this function from clashing with the Throwable extension above, which compiles
 * to a static method with the same name and parameter in the same file class.
 */
@JvmName("printStackTraceOfInDebug")
fun printStackTraceInDebug(throwable: Throwable) = throwable.printStackTraceInDebug()
