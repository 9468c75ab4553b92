package com.welderel.checkout.base.utils

import android.content.Context

/** The id of the app's resource [name] of [type] ("drawable", "string", ...); 0 when there is none. */
fun Context.resIdByName(name: String, type: String): Int = resources.getIdentifier(name, type, packageName)
