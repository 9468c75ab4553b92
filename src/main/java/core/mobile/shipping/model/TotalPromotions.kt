package core.mobile.shipping.model

/** A promotion over the order's total (its fields come with the shipping screens). */
class TotalPromotions
