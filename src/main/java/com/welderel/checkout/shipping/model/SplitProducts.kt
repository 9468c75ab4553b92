package com.welderel.checkout.shipping.model

/** The products of one part of a split delivery (its fields come with the shipping screens). */
class SplitProducts
