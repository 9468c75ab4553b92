package com.welderel.checkout.base.analytic

/** The analytics context of an event: the page it happens on and the providers it goes to. */
object ContextData {

    /** The checkout page an event belongs to. */
    enum class PageName { BASKET, SHIPPING, PAYMENT }

    /** The analytics providers an event is sent to. */
    enum class TrackingProvider { All }
}
