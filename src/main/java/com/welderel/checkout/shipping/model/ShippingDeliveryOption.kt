package com.welderel.checkout.shipping.model

/** A delivery option of a delivery group (its fields come with the shipping screens). */
class ShippingDeliveryOption
