package com.welderel.checkout.shipping.model

/** The delivery categories the shipping page preselects (its fields come with the shipping screens). */
class ShippingCategoriesToPreselectCc
