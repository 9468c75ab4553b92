package com.welderel.checkout.cart.softlogin.usermigration

/** Values of the guest and registration forms. */
class SessionRegistrationConstants {
    companion object {
        /** The kinds of identity document a user can give. */
        enum class DocumentType { RUT, DNI, CARNET_DE_EXTRANJERIA }
    }
}
