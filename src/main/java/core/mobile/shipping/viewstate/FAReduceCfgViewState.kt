package core.mobile.shipping.viewstate

/** The reduced-delivery-cost offer of the shipping page (its fields come with the shipping screens). */
class FAReduceCfgViewState
