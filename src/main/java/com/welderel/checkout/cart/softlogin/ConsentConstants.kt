package com.welderel.checkout.cart.softlogin

/** The template id the consents are sent under when the page shows more than one template. */
const val CONSENT_TEMP_ID = "MULTIPLE_TEMPLATES"
