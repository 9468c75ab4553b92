/*
 * Mirrors the JSON answer to an order-creation call as nested data classes. Every property is
 * nullable and defaults to null, so an object can be built from any subset of keys. Readers walk
 * the tree with safe calls, e.g. data?.order?.payments?.firstOrNull()?.type. Lists may be null and
 * may also hold null entries, and fields typed Any? keep whatever JSON shape arrives without a
 * class for it.
 */
package cl.obmetro.checkout.payment.api.response

/** A placed order as the backend answers it: its numbers, the cart that follows, and the order with its payments, sub-orders and totals. */
data class AndesApiCreateOrderResponse(val data: ApiOrderData? = null) {

    /**
     * Holds the order numbers and cartId beside the full order; Order also carries an orderNumber
     * field of its own.
     */
    data class ApiOrderData(
        val orderNumber: String? = null,
        val faOrderNumber: String? = null,
        val cartId: String? = null,
        val order: Order? = null
    ) {

        /**
         * payment holds a single Payment while payments holds a list, and total sits beside a
         * totals list; both shapes are declared, so code can read whichever the reply fills.
         */
        data class Order(
            val actions: List<Action?>? = null,
            val createdAt: String? = null,
            val customer: Customer? = null,
            val documents: List<Any?>? = null,
            val id: String? = null,
            val invoiceType: String? = null,
            val invoices: List<Any?>? = null,
            val isHistorical: Boolean? = null,
            val isPaymentChaged: Boolean? = null,
            val localNumber: String? = null,
            val orderNumber: String? = null,
            val origin: String? = null,
            val payment: Payment? = null,
            val payments: List<Payment?>? = null,
            val returnOrders: List<Any?>? = null,
            val shareUrl: String? = null,
            val site: String? = null,
            val siteId: String? = null,
            val subOrders: List<SubOrder?>? = null,
            val total: Total? = null,
            val totals: List<Total?>? = null
        ) {

            data class Action(val extraData: ExtraData? = null, val name: String? = null, val type: String? = null)

            /**
             * The property is named URL in capitals so it matches a JSON key of that exact
             * spelling by name.
             */
            data class ExtraData(val URL: String? = null)

            data class Customer(
                val ciamId: String? = null,
                val document: Document? = null,
                val email: String? = null,
                val id: String? = null,
                val name: Name? = null,
                val phone: String? = null
            )

            /**
             * Nested here, so inside Customer the name Document means this class, not the request
             * package's Document.
             */
            data class Document(val category: String? = null, val country: String? = null, val id: String? = null, val type: String? = null)

            data class Name(val firstName: String? = null, val lastName1: String? = null)

            /**
             * Separate from Price.Amount even though it has the same three properties, so values
             * of one cannot be passed where the other is expected.
             */
            data class Amount(val centAmount: Double? = null, val currency: String? = null, val fraction: Double? = null)

            /**
             * installments is a String here, unlike the Int installment counts of the request
             * types.
             */
            data class Payment(
                val cmrPoints: Int? = null,
                val fraudInfo: FraudInfo? = null,
                val name: String? = null,
                val paymentMode: String? = null,
                val psp: String? = null,
                val tokenQRURL: String? = null,
                val type: String? = null,
                val maskedCardNumber: String? = null,
                val barCode: String? = null,
                val provider: String? = null,
                val installments: String? = null,
                val cardId: String? = null,
                val tokenId: String? = null,
                val price: Amount? = null
            )

            data class FraudInfo(val manualValidation: Boolean? = null, val status: String? = null)

            /**
             * Delivery details with no declared shape (call, compensation, deliveryRange, actions)
             * are kept as Any?.
             */
            data class SubOrder(
                val actions: List<Any?>? = null,
                val businessId: String? = null,
                val call: Any? = null,
                val compensation: Any? = null,
                val deliveredDate: String? = null,
                val deliveryDate: String? = null,
                val deliveryMethod: String? = null,
                val deliveryRange: Any? = null,
                val deliveryStatus: DeliveryStatus? = null,
                val deliveryTime: String? = null,
                val externalDeliveryMethod: String? = null,
                val orderLines: List<OrderLine?>? = null,
                val subOrderNumber: String? = null
            ) {

                // Each flag is a Boolean? of its own, so a reader must treat null as distinct from
                // false, e.g. by testing isDelivered == true.
                data class DeliveryStatus(
                    val currentStatus: String? = null,
                    val currentStatusRaw: String? = null,
                    val isBroken: Boolean? = null,
                    val isCanceled: Boolean? = null,
                    val isDelayed: Boolean? = null,
                    val isDelivered: Boolean? = null,
                    val isInvoiced: Boolean? = null,
                    val isReadyToPickup: Boolean? = null,
                    val isReserved: Boolean? = null,
                    val isShipmentConfirmed: Boolean? = null,
                    val isShipped: Boolean? = null,
                    val lastStatus: String? = null
                )

                data class OrderLine(
                    val brandName: String? = null,
                    val displayName: String? = null,
                    val id: String? = null,
                    val imageUrl: String? = null,
                    val merchantCategoryId: String? = null,
                    val parentSku: String? = null,
                    val price: Amount? = null,
                    val quantity: Int? = null,
                    val sku: String? = null
                )
            }

            /**
             * total is the amount, and type and description label it; the same class serves
             * Order.total and each entry of Order.totals.
             */
            data class Total(val description: String? = null, val total: Amount? = null, val type: String? = null)
        }
    }
}
