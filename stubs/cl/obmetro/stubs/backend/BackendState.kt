/*
 * Part of the stand-in for the shop's checkout backend (see ShopBackend): the state it keeps in
 * memory. Each API family adds the records its endpoints read and write.
 */
package cl.obmetro.stubs.backend

class BackendState {
    /** FA checkout: carts by id. */
    val faCarts: MutableMap<String, FaCart> = mutableMapOf()

    /** FA checkout: the user's saved cards. */
    val faSavedCards: MutableList<FaSavedCard> = mutableListOf()

    /** FA checkout: payment intents by id. */
    val faPaymentIntents: MutableMap<String, FaPaymentIntent> = mutableMapOf()
}
