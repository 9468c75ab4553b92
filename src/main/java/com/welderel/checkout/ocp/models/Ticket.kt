/*
 * Holds a ticket's number, sequence, serial, terminal and url, all as strings.
 */
package com.welderel.checkout.ocp.models

data class Ticket(
    val number: String,
    val sequence: String,
    val serial: String,
    val terminal: String,
    val url: String
)
