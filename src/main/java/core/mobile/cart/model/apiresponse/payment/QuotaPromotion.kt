/*
 * Moshi-serialized payment model holding a status and two optional lists of cart line ids, plus an
 * empty instance.
 */
package core.mobile.cart.model.apiresponse.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuotaPromotion(
  val status: String?,
  val compatibleCartLineIds: List<String>? = null,
  val incompatibleCartLineIds: List<String>? = null
) {
  companion object {
    val EMPTY = QuotaPromotion("", listOf(), listOf())
  }
}
