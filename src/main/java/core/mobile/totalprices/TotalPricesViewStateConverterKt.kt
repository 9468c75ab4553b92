/*
 * String keys matched against the type field of totals and subtotals, plus the label shown for
 * zero-priced non-discount rows; JvmName fixes the generated Java class name.
 */
@file:JvmName("TotalPricesViewStateConverterKt")

package core.mobile.totalprices

const val TOTAL = "TOTAL"
const val TOTAL_CMR = "TOTAL_CMR"

const val SUB_TOTAL = "SUB_TOTAL"
const val DELIVERY_TOTAL = "DELIVERY_TOTAL"
const val PICKUP_TOTAL = "PICKUP_TOTAL"

const val DISCOUNT_TOTAL = "DISCOUNT_TOTAL"
const val PROMOTION_DISCOUNT = "PROMOTION_DISCOUNT"
const val EMPLOYEE_DISCOUNT = "EMPLOYEE_DISCOUNT"
const val CMR_DISCOUNT = "CMR_DISCOUNT"
const val COUPON_DISCOUNT = "COUPON_DISCOUNT"
const val UNEXPECTED_PRICE_TYPE_DETECTED = "Unexpected price type"
const val FREE = "Gratis"
