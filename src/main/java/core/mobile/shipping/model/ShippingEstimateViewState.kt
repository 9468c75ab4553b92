package core.mobile.shipping.model

/** A delivery group's estimate (its fields come with the shipping screens). */
class ShippingEstimateViewState
