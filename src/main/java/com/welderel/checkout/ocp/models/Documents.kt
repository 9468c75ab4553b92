/*
 * Groups the four document records, each required and non-null in construction.
 */
package com.welderel.checkout.ocp.models

data class Documents(
    val creditNote: CreditNote,
    val exchangeTicket: ExchangeTicket,
    val invoice: Invoice,
    val ticket: Ticket
)
