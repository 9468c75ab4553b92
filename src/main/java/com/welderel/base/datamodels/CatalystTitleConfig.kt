package com.welderel.base.datamodels

/** Texts of the checkout's dialogs set by remote configuration; a text left unset (null) gives the app's own. */
data class CatalystTitleConfig(
    val paymentInventoryShortageMessage: String? = null,
    val bancoWelderelInventoryShortageMessage: String? = null,
    val paymentInventoryPartialErrorMessage: String? = null,
    val bancoWelderelInventoryPartialErrorMessage: String? = null,
    val paymentCapacityShortageMessage: String? = null,
    val paymentCapacityShortageMessageBancoWelderel: String? = null,
    val paymentSystematicFailureMessage: String? = null,
    val paymentSystematicFailureMessageBancoWelderel: String? = null,
    val backToCartButton: String? = null,
    val promotionNotValidDescription_Android: String? = null,
    val backToShoppingBag: String? = null
)
