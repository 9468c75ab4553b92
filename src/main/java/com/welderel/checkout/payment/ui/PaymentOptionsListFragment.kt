package com.welderel.checkout.payment.ui

const val ALERT_DIALOG_BUTTON_MARGIN = 16f
const val DEFAULT = "DEFAULT"
const val BADGE_POSITION_TOP = "top"
const val CONST_NEXT_LINE = "\n"
/**
 * Each MALFORMED_* value is a slash-prefixed path naming one user field.
 */
const val MALFORMED_EMAIL_STRING = "/email"
const val MALFORMED_NAME_STRING = "/userName"
const val MALFORMED_PHONE_STRING = "/primaryPhone"
const val MALFORMED_DOCUMENT_STRING = "/document"
