package com.welderel.base.datamodels

/** The most units of a cart line: [default], unless an override lists the line's seller. */
data class CartLineQuantityConfig(val default: Int, val overrides: List<Override> = emptyList()) {
    data class Override(val sellers: List<String>, val value: Int)
}
