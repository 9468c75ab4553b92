/*
 * Declares one package-level constant, capping product images per row at five.
 */
package com.welderel.checkout.shipping.adapter.multiplegroup

const val PRODUCT_IMAGES_MAX_ROW_ITEMS = 5
