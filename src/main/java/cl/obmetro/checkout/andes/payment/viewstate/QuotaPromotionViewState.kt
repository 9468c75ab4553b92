/*
 * Promotion status with lists of compatible and incompatible cart line ids, whose elements may be
 * null.
 */
package cl.obmetro.checkout.andes.payment.viewstate

data class QuotaPromotionViewState(
    val status: String?,
    val compatibleCartLineIds: List<String?>,
    val incompatibleCartLineIds: List<String?>
) {
    companion object {
        /**
         * Shared instance in which both lists are empty.
         */
        val EMPTY = QuotaPromotionViewState(
            status = "",
            compatibleCartLineIds = emptyList(),
            incompatibleCartLineIds = emptyList()
        )
    }
}
