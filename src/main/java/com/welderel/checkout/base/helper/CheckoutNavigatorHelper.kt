package com.welderel.checkout.base.helper

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the pages the FA checkout leaves to other screens. */
class CheckoutNavigatorHelper {

    /** Opens the legal text of the terms and conditions, [title], in the browser of the backend's pages. */
    fun openLegalTextForTnC(context: Context, title: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://terms/?title=" + Uri.encode(title)))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
