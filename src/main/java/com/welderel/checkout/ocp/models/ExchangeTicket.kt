/*
 * Wraps the exchange ticket's single required url as plain text.
 */
package com.welderel.checkout.ocp.models

data class ExchangeTicket(
    val url: String
)
