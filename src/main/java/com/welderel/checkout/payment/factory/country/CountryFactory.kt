package com.welderel.checkout.payment.factory.country

import com.welderel.checkout.R
import core.mobile.session.common.CoreUserProfileHelper

/** The country the user shops in (the profile's country code) and what differs between countries. */
class CountryFactory(private val coreUserProfileHelper: CoreUserProfileHelper) {

    /** A country: its code and the icon of an external debit card of the Visa network. */
    data class Country(val code: String, val externalDebitCardIconWithVisaProvider: Int)

    fun getCountry(): Country = Country(coreUserProfileHelper.countryCode(), R.drawable.ic_external_debit_card)
}
