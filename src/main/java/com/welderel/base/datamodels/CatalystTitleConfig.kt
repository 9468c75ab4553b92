package com.welderel.base.datamodels

/** Texts the remote config may give in place of the bundled strings; null keeps the bundled one. */
data class CatalystTitleConfig(
    val promotionNotValidDescription_Android: String? = null,
    val backToShoppingBag: String? = null
)
