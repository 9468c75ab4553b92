package com.welderel.checkout.base.utils

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/** Puts the drawable [dividerRes] between the rows of the list (once, however often the list is set up). */
fun RecyclerView.setDivider(@DrawableRes dividerRes: Int) {
    if (itemDecorationCount > 0) return
    ContextCompat.getDrawable(context, dividerRes)?.let { addItemDecoration(CheckoutDividerItemDecoration(it, false, false)) }
}

/** Keeps [legalText] in the app's file [fileName] for the legal text page, then runs [onSaved] (or [onError] when it can't be written). */
fun saveLegalText(context: Context?, fileName: String, legalText: String, onSaved: () -> Unit, onError: () -> Unit) {
    context ?: return onError()
    try {
        context.openFileOutput(fileName, Context.MODE_PRIVATE).use { it.write(legalText.toByteArray()) }
    } catch (e: java.io.IOException) {
        return onError()
    }
    onSaved()
}
