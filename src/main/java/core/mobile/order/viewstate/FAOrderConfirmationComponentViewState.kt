package core.mobile.order.viewstate

/** A row of the FA order confirmation page (a sub-order, the totals, ...). */
interface FAOrderConfirmationComponentViewState
