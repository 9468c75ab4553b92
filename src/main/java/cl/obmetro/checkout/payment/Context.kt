package cl.obmetro.checkout.payment

/** Where and when a consent was given (channel, e.g. "CHK" for checkout). */
data class Context(val date: String, val channel: String)
