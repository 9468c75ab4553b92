/*
 * Immutable document and institution fields that PseBankListEventHandler.onSelect emits.
 */
package com.welderel.checkout.payment.event_handlers

data class PseData(val documentType : String,
                   val documentId : String,
                   val financialInstitutionCode : String)
