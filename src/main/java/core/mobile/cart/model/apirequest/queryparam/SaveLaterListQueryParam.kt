/*
 * Carries a URL and list type, plus optional filters and paging values that stay null unless
 * given.
 */
package core.mobile.cart.model.apirequest.queryparam

data class SaveLaterListQueryParam(
    val url: String,
    val listType: String,
    val zoneId: String? = null,
    val listId: String? = null,
    val priceGroup: String? = null,
    val politicalAreaId: String? = null,
    val page: Int? = null,
    val limit: Int? = null
)
