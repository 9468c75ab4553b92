package cl.obmetro.catalyst.viewstate

/** The price types the shop's API names, in the order a product's prices are shown (best first). */
class ApiPriceTypes {

    /** Promotional prices. */
    enum class PromoPriceTypes { CMR, EVENT, INTERNET }

    /** The regular price. */
    enum class NormalPriceTypes { NORMAL }

    /** The screen a price is shown on (sets its size and layout). */
    enum class ScreenPriceType { CART, SHIPPING, PAYMENT }

    /** The place of [type] among a product's prices: promotional prices first, the regular one last. */
    fun order(type: String): Int {
        val name = type.uppercase()
        val promo = PromoPriceTypes.values().indexOfFirst { it.name == name }
        return when {
            promo >= 0 -> promo
            name == NormalPriceTypes.NORMAL.name -> PromoPriceTypes.values().size
            else -> PromoPriceTypes.values().size + 1
        }
    }
}
