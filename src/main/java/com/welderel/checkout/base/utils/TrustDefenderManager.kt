package com.welderel.checkout.base.utils

import java.util.UUID

/**
 * Device fingerprint (ThreatMetrix TrustDefender), which can't be had here: a plain stand-in that
 * hands out a session id per reservation and records what it was asked for.
 */
class TrustDefenderManager {

    /** The reservations a fingerprint session was asked for, in order. */
    val requestedReservations: MutableList<String> = mutableListOf()

    fun getFingerPrintSessionId(reservationNumber: String, config: Any? = null): String {
        requestedReservations.add(reservationNumber)
        return UUID.nameUUIDFromBytes(reservationNumber.toByteArray()).toString()
    }
}
