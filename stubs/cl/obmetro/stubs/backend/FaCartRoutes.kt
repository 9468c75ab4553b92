/*
 * Part of the stand-in for the shop's checkout backend (see ShopBackend): the FA (com.welderel)
 * checkout's cart. The cart is BackendState.faCarts, the same cart the payment page reads: its
 * lines with quantity, limit, prices, a promotion, warranties and services to add, and the
 * save-for-later list. Every change is computed from the cart in the state and answered with the
 * cart as it then stands.
 */
package cl.obmetro.stubs.backend

import org.json.JSONArray
import org.json.JSONObject

/** A warranty or service that can be added to a line ([unitPrice] per unit of the line). */
data class FaCartExtra(val variantId: String, val label: String, val type: String, val unitPrice: Long)

/** A product offered with a line at [promotionPrice] instead of its normal [unitPrice]. */
data class FaCartOffer(val productId: String, val name: String, val unitPrice: Long, val promotionPrice: Long)

/** A line's promotion: its description and the products it offers. */
data class FaCartPromotion(val id: String, val description: String, val offers: List<FaCartOffer>)

fun registerFaCartRoutes(backend: ShopBackend) {
    val state = backend.state

    fun cartOr404(id: String, answer: (FaCart) -> FaCart): BackendResponse {
        val cart = state.faCarts[id] ?: return BackendResponse.error(404, "RESOURCE_NOT_EXISTS", "No cart $id")
        val updated = try {
            answer(cart)
        } catch (e: IllegalArgumentException) {
            return BackendResponse.error(400, "INVALID_REQUEST", e.message.orEmpty())
        }
        state.faCarts[id] = updated
        return BackendResponse.json(JSONObject().put("data", JSONObject().put("cart", faCartDetailJson(updated))).toString())
    }

    // The terms of the extended warranties, the page the cart's warranty sheet links to.
    backend.route("GET", "catalyst/v1/pages/warranty-terms") {
        BackendResponse.html("<html><body><h1>Extended warranty</h1><p>Repairs or replacement for the years chosen.</p></body></html>")
    }

    // The cart with its lines, totals and save-for-later list.
    backend.route("GET", "catalyst/v1/carts/([^/]+)") { req -> cartOr404(req.pathParams[0]) { it } }

    // New quantities of lines: {"cartLines":[{"cartLineId":..,"quantity":..}]}; none above its limit.
    backend.route("PATCH", "catalyst/v1/carts/([^/]+)/cart-lines") { req ->
        val changes = JSONObject(req.body).getJSONArray("cartLines").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
        cartOr404(req.pathParams[0]) { cart ->
            cart.copy(lines = cart.lines.map { line ->
                val change = changes.firstOrNull { it.getString("cartLineId") == line.cartLineId } ?: return@map line
                val quantity = change.getInt("quantity")
                require(quantity in 1..line.qtyLimit) { "Quantity $quantity of ${line.cartLineId} is not within 1..${line.qtyLimit}" }
                line.copy(quantity = quantity)
            })
        }
    }

    // Removes lines: {"cartLineIds":[..]}.
    backend.route("POST", "catalyst/v1/carts/([^/]+)/cart-lines/delete") { req ->
        val ids = faIds(req.body)
        cartOr404(req.pathParams[0]) { cart -> cart.copy(lines = cart.lines.filterNot { it.cartLineId in ids }) }
    }

    // Moves lines to the save-for-later list: {"cartLineIds":[..]}.
    backend.route("POST", "catalyst/v1/carts/([^/]+)/save-later") { req ->
        val ids = faIds(req.body)
        cartOr404(req.pathParams[0]) { cart ->
            val moved = cart.lines.filter { it.cartLineId in ids }
            require(moved.size == ids.size) { "Unknown cart line in $ids" }
            cart.copy(lines = cart.lines - moved.toSet(), savedForLater = cart.savedForLater + moved.map { it.copy(quantity = 1, extras = emptyList()) })
        }
    }

    // Moves saved lines back into the cart (one unit each): {"cartLineIds":[..]}.
    backend.route("POST", "catalyst/v1/carts/([^/]+)/save-later/move-to-cart") { req ->
        val ids = faIds(req.body)
        cartOr404(req.pathParams[0]) { cart ->
            val moved = cart.savedForLater.filter { it.cartLineId in ids }
            require(moved.size == ids.size) { "Unknown saved line in $ids" }
            cart.copy(lines = cart.lines + moved, savedForLater = cart.savedForLater - moved.toSet())
        }
    }

    // Removes lines from the save-for-later list: {"cartLineIds":[..]}.
    backend.route("POST", "catalyst/v1/carts/([^/]+)/save-later/delete") { req ->
        val ids = faIds(req.body)
        cartOr404(req.pathParams[0]) { cart -> cart.copy(savedForLater = cart.savedForLater.filterNot { it.cartLineId in ids }) }
    }

    // Adds a product (AddToCartRequest): a promotion's offered product becomes a line at its
    // promotion price; a line's warranty or service variant is added to that line (a warranty
    // replaces the line's warranty).
    backend.route("POST", "catalyst/v1/carts/([^/]+)/cart-lines") { req ->
        val item = JSONObject(req.body).getJSONObject("lineItems")
        val variantId = item.optString("variantId")
        val productId = item.optString("productId")
        val quantity = item.optString("quantityNumber", "1").toIntOrNull() ?: 1
        cartOr404(req.pathParams[0]) { cart ->
            val owner = cart.lines.firstOrNull { line -> (line.warranties + line.services).any { it.variantId == variantId } }
            if (owner != null) {
                val extra = (owner.warranties + owner.services).first { it.variantId == variantId }
                val kept = owner.extras.filterNot { it.variantId == variantId || (extra.type == "WARRANTY" && it.type == "WARRANTY") }
                cart.copy(lines = cart.lines.map { if (it === owner) it.copy(extras = kept + extra) else it })
            } else {
                val offer = cart.lines.mapNotNull { it.promotion }.flatMap { it.offers }.firstOrNull { it.productId == productId }
                    ?: throw IllegalArgumentException("No product $productId / $variantId offered in this cart")
                val existing = cart.lines.firstOrNull { it.productId == productId }
                if (existing != null) {
                    cart.copy(lines = cart.lines.map { if (it === existing) it.copy(quantity = it.quantity + quantity) else it })
                } else {
                    cart.copy(lines = cart.lines + FaCartLine("line-${productId}", offer.name, quantity, offer.promotionPrice,
                        productId = productId, normalUnitPrice = offer.unitPrice))
                }
            }
        }
    }
}

private fun faIds(body: String): List<String> =
    JSONObject(body).getJSONArray("cartLineIds").let { a -> (0 until a.length()).map { a.getString(it) } }

private fun faCartMoney(amount: Long) = JSONObject().put("centAmount", amount).put("fraction", 1)

private fun faLineJson(line: FaCartLine): JSONObject = JSONObject()
    .put("cartLineId", line.cartLineId)
    .put("productId", line.productId)
    .put("sellerId", line.sellerName.uppercase().replace(' ', '_')).put("sellerName", line.sellerName)
    .put("displayName", line.name)
    .put("quantity", line.quantity)
    .put("qtyLimit", line.qtyLimit)
    .put("price", faCartMoney(line.unitPrice * line.quantity))
    .put("normalPrice", faCartMoney(line.normalUnitPrice * line.quantity))
    .put("promotion", line.promotion?.let { promotion ->
        JSONObject().put("id", promotion.id).put("description", promotion.description).put("products", JSONArray().apply {
            promotion.offers.forEach {
                put(JSONObject().put("productId", it.productId).put("displayName", it.name)
                    .put("normalPrice", faCartMoney(it.unitPrice)).put("promotionPrice", faCartMoney(it.promotionPrice)))
            }
        })
    })
    .put("warranties", faExtrasJson(line.warranties, line))
    .put("services", faExtrasJson(line.services, line))
    .put("childProducts", faExtrasJson(line.extras, line))
    .put("stickers", JSONArray().apply { line.badges.forEach { put(JSONObject().put("type", "MULTIPURPOSE_BADGE").put("text", it)) } })
    .put("shippingInfo", JSONArray()
        .put(JSONObject().put("label", "Home delivery").put("enabled", line.homeDelivery))
        .put(JSONObject().put("label", "Store pickup").put("enabled", line.storePickup)))

private fun faExtrasJson(extras: List<FaCartExtra>, line: FaCartLine) = JSONArray().apply {
    extras.forEach {
        put(JSONObject().put("variantId", it.variantId).put("cartLineId", "${line.cartLineId}-${it.variantId}")
            .put("label", it.label).put("productType", it.type).put("price", faCartMoney(it.unitPrice * line.quantity))
            .put("selected", line.extras.any { chosen -> chosen.variantId == it.variantId }))
    }
}

/** The cart as the cart screen reads it: lines, save-for-later list and totals. */
fun faCartDetailJson(cart: FaCart): JSONObject {
    val normal = cart.lines.sumOf { it.normalUnitPrice * it.quantity + it.extras.sumOf { e -> e.unitPrice * it.quantity } }
    val total = cart.lines.sumOf { it.unitPrice * it.quantity + it.extras.sumOf { e -> e.unitPrice * it.quantity } }
    val totals = JSONArray().put(JSONObject().put("type", "SUB_TOTAL").put("total", faCartMoney(normal)))
    if (normal > total) totals.put(JSONObject().put("type", "DISCOUNT_TOTAL").put("total", faCartMoney(normal - total)))
    totals.put(JSONObject().put("type", "TOTAL").put("total", faCartMoney(total)))
    return JSONObject()
        .put("cartId", cart.cartId)
        .put("totalProductsQuantityCount", cart.lines.sumOf { it.quantity })
        .put("totals", totals)
        .put("cartLines", JSONArray().apply { cart.lines.forEach { put(faLineJson(it)) } })
        .put("saveLaterLines", JSONArray().apply { cart.savedForLater.forEach { put(faLineJson(it)) } })
        .put("warrantyTermsUrl", "catalyst/v1/pages/warranty-terms")
}
