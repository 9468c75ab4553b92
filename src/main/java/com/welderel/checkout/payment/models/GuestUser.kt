package com.welderel.checkout.payment.models

/** A guest's details entered on the payment page: name, document (RUT, DNI or CE), email and phone. */
data class GuestUser(
    val firstName: String = "",
    val lastName: String = "",
    val rutNumber: String = "",
    val email: String = "",
    val phoneNumber: String = ""
)
