package cl.obmetro.checkout.payment.api.response

/** Until when a pay-at-agency order can be paid. */
data class AndesApiPayAtAgencyCollectionTimeResponse(val data: Data? = null) {

    data class Data(val collectionTime: CollectionTime? = null)

    data class CollectionTime(val epoch: Long? = null)
}
