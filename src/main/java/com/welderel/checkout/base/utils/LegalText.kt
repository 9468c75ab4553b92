package com.welderel.checkout.base.utils

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import java.io.File

/**
 * Keeps a consent's legal text in the app's files as [fileName] (for the page that shows it), then
 * runs [onSaved]; [onError] when it could not be written.
 */
fun saveLegalText(context: Context?, fileName: String, legalText: String, onSaved: () -> Unit, onError: () -> Unit) {
    context ?: return onError()
    try {
        File(context.filesDir, fileName).writeText(legalText)
    } catch (e: java.io.IOException) {
        return onError()
    }
    onSaved()
}

/** A list's rows are parted by the [drawableRes] divider. */
fun RecyclerView.setDivider(@DrawableRes drawableRes: Int) {
    val divider = androidx.recyclerview.widget.DividerItemDecoration(context, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL)
    ContextCompat.getDrawable(context, drawableRes)?.let { divider.setDrawable(it) }
    addItemDecoration(divider)
}
