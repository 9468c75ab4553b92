/*
 * Provides extension helpers for views, nullable values and strings. Click helpers wrap RxView
 * click streams with throttleFirst, null fallbacks return ZoneConstants values, and string helpers
 * chain: lowerCase uses getValue, capitalizeWords uses lowerCase, convertToQueryString uses
 * encode.
 */
package com.belnefen.zone

import android.text.Html
import android.text.Spanned
import android.util.Log
import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * throttleFirst passes the first click and drops others for debounceTime ms; with the default
 * 1000, clicks at 0, 400 and 1200 ms run the listener at 0 and 1200. Errors go to
 * printStackTraceInDebug, which does nothing.
 */
fun View.clickWithDebounce(onClickListener: View.OnClickListener, debounceTime: Long = 1000L) {
    RxView.clicks(this)
        .throttleFirst(debounceTime, TimeUnit.MILLISECONDS)
        .subscribe(
            { onClickListener.onClick(this) },
            { error -> error.printStackTraceInDebug() }
        )
}

fun Int?.orEmpty(): Int = this ?: ZoneConstants.EMPTY_INT

fun List<View>.clickWithDebounce(
    onClickListener: View.OnClickListener,
    debounceTime: Long = 1000L
) {
    // Each view gets its own throttle window, so quick clicks on two different views both fire,
    // and the listener receives the view that was clicked.
    for (it in this) {
        RxView.clicks(it)
            .throttleFirst(debounceTime, TimeUnit.MILLISECONDS)
            .doOnError { error ->
                Log.e("ListViewClick", error.toString())
            }
            .subscribe { _ ->
                onClickListener.onClick(it)
            }
    }

}

fun Double?.orEmpty(): Double = this ?: ZoneConstants.EMPTY_DOUBLE

/**
 * Splits on single spaces, so repeated spaces survive as empty words; 'hELLO wORLD' becomes 'Hello
 * World'.
 */
fun String.capitalizeWords(): String =
    split(" ").joinToString(" ") { word -> word.lowerCase().capitalize() }

fun HashMap<String, String>.convertToQueryString(): String {
    var result = ""
    // Every pair gets a leading '&', so any non-empty result starts with '&'; order follows
    // HashMap iteration, e.g. key 'a b' with value 'c' gives '&a+b=c'.
    forEach { attribute ->
        result += "&${encode(attribute.key)}=${encode(attribute.value)}"
    }
    return result
}

fun encode(s: String): String = try {
    URLEncoder.encode(s, "UTF-8")
} catch (e: UnsupportedEncodingException) {
    throw IllegalStateException(e)
}

fun Int?.getInt(): Int = this ?: ZoneConstants.EMPTY_INT

fun String?.getValue(default: String = ZoneConstants.EMPTY_STRING): String = this ?: default

/**
 * More readability function to check if the object is not null
 */
fun Any?.isNotNull(): Boolean = this != null

/**
 * More readability function to check if the object is null
 */
fun <T> T.isNull(): Boolean = this == null

fun String?.isUUID(): Boolean =
    ZoneConstants.UUID_REGEX.toRegex().matches(this ?: ZoneConstants.EMPTY_STRING)

/**
 * Shortcut to lowercase the string with Locale.getDefault
 */
fun String?.lowerCase(): String =
    getValue().toLowerCase(Locale.getDefault())

/**
 * Null or an empty string gives null; any other string, even whitespace, is returned unchanged.
 */
fun String?.nullIfEmpty(): String? {
    val nullable = (this ?: ZoneConstants.EMPTY_STRING)
    return if (nullable.isEmpty()) null else this
}

/**
 * Returns false when the value is null
 */
fun Boolean?.orFalse(): Boolean = this ?: false

/**
 * Returns true when the value is null
 */
fun Boolean?.orTrue(): Boolean = this ?: true

// Intentionally does nothing
fun Throwable.printStackTraceInDebug() {
}

fun String.toHtmlSpan(): Spanned {
    return Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
}
