/*
 * Lists three constants, SHIPPING_CLICK, PAYMENT_CLICK and ORDER_CLICK, with no fields or
 * behavior.
 */
package com.welderel.checkout.onepagecheckout

enum class OnePageAnalyticsEnum {

    SHIPPING_CLICK,

    PAYMENT_CLICK,

    ORDER_CLICK
}
