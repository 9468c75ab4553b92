package com.welderel.uidesignsystem.utils

import android.content.Context
import android.widget.Toast

/** The design system's short messages. */
class c {
    companion object a {
        /** A message shown for a while ([duration]: a Toast length). */
        fun b(context: Context, message: String, duration: Int): Toast = Toast.makeText(context, message, duration)
    }
}
