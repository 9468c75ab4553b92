package com.welderel.checkout.shipping.analytics

/** A user action on the shipping page that analytics records (its kinds come with the shipping screens). */
class ShippingUserEvent
