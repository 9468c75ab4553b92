/*
 * Holds one sub-order line decoded from JSON by Moshi; every property is nullable with a null
 * default, so absent keys decode to null rather than failing.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonClass

/**
 * The generated adapter maps JSON keys to property names exactly, such as "gscCategoryID", and
 * untyped List<Any?> elements arrive as Moshi's generic maps, lists, strings, Doubles, booleans or
 * null.
 */
@JsonClass(generateAdapter = true)
data class SubOrdersOrderLine(
    val type: String? = null,
    val id: String? = null,
    val lineNumber: String? = null,
    val upc: String? = null,
    val sku: String? = null,
    val parentSku: String? = null,
    val displayName: String? = null,
    val quantity: Long? = null,
    val quantityUnit: String? = null,
    val price: PriceClass? = null,
    val imageUrl: String? = null,
    val url: String? = null,
    val brandName: String? = null,
    val size: String? = null,
    val itemPackageSize: String? = null,

    val isBroken: Boolean? = null,
    val isFood: Boolean? = null,
    val electronic: List<Any?>? = null,
    val hierarchy: String? = null,

    val gscCategoryID: String? = null,
    val description: String? = null,
    val colorGroup: String? = null,
    val merchantCategoryID: String? = null,

    val orderLineAdjustments: List<Any?>? = null,
    val sellerID: String? = null,
    val sellerName: String? = null,
    val connect: SubOrdersConnect? = null,
    val dimensions: Dimensions? = null
)
