package cl.obmetro.addtocart.andes

/** One price of a cart line per unit: the text shown and its price [type] ("CMR", "INTERNET", "NORMAL", ...). */
data class CartPrice(val formattedPrice: String, val type: String)
