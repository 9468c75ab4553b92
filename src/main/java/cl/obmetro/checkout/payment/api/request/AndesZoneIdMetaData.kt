package cl.obmetro.checkout.payment.api.request

/** Where the user shops: zone, price group and political area. */
data class AndesZoneIdMetaData(val zoneId: String, val priceGroup: String, val politicalAreaId: String)
