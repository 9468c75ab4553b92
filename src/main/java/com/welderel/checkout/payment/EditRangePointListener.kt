package com.welderel.checkout.payment

import core.mobile.payment.viewstate.CmrRangePoint

/** Hears the CMR Puntos amount picked in the points sheet ([onPointSelected]) and the one accepted ([onAccept]). */
interface EditRangePointListener {
    fun onPointSelected(cmrRangePoint: CmrRangePoint)
    fun onAccept(cmrRangePoint: CmrRangePoint)
}
