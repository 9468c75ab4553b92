package com.welderel.checkout.cart.softlogin

/** The template id a payment's consents go under when the consent service gives several templates. */
const val CONSENT_TEMP_ID = "CONSENT_TEMP_ID"
