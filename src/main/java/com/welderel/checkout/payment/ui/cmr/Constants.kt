package com.welderel.checkout.payment.ui.cmr

/** Names the CMR card screens use. */
internal object Constants {
    /** Request headers of the CMR card validation: the card's seal and its BIN. */
    object Payments {
        const val CID = "x-cmr-cid"
        const val BIN_DATA = "x-cmr-bin-data"
    }
}
