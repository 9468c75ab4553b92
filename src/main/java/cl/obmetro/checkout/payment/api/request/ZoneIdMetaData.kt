package cl.obmetro.checkout.payment.api.request

/** Where the user shops, sent with a card to save. */
data class ZoneIdMetaData(val zoneId: String, val priceGroup: String, val politicalAreaId: String)
