package com.welderel.checkout.shipping.model

/** The shipping page's order summary prices (its fields come with the shipping screens). */
class OrderSummaryPrice
