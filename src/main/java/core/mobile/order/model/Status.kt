/*
 * Status entry with optional date text, message and active flag, all null by default.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Status(
  val date: String? = null,
  val message: String? = null,
  val isActive: Boolean? = null
)
