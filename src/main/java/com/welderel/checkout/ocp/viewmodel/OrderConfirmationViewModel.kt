/*
 * Fetches an order, turns it into confirmation rows and then handles the guest account steps that
 * follow. getOrderConfirmation stores the fetched order in orderConfirmation, which formattedTotal
 * and loadAccountRow read later, so both give nothing until a load has succeeded. Every request
 * runs on the io scheduler and reports through LiveData with postValue. All subscriptions go into
 * one CompositeDisposable, which onCleared empties. accountRow is shared state: loadAccountRow
 * posts to it and the fragment sets it directly.
 */
package com.welderel.checkout.ocp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welderel.checkout.base.BaseViewModel
import com.welderel.checkout.ocp.models.OrderConfirmation
import core.mobile.common.CurrencyNumberFormatter
import core.mobile.common.PriceFormatter
import core.mobile.common.ResponseState
import core.mobile.order.model.PriceClass
import core.mobile.order.viewstate.FAOrderConfirmationAndesSubOrderViewState
import core.mobile.order.viewstate.FAOrderConfirmationAndesTotalAndPaymentDetailsViewState
import core.mobile.order.viewstate.FAOrderConfirmationComponentViewState
import core.mobile.order.viewstate.FAOrderConfirmationDeliveryTimeViewState
import core.mobile.order.viewstate.FAOrderConfirmationPaymentDetailsViewState
import core.mobile.order.viewstate.FAOrderConfirmationProductViewState
import core.mobile.order.viewstate.FAOrderConfirmationSubOrderViewState
import core.mobile.order.viewstate.FAOrderConfirmationUserLoginViewState
import core.mobile.order.viewstate.FAOrderConformationViewRegistrationViewState
import core.mobile.order.viewstate.FAOrderConfirmationTotalViewState
import core.mobile.order.viewstate.PreferredOptionsViewState
import core.mobile.payment.converters.PaymentOptionType
import core.mobile.payment.api.PaymentRepositoryInterface
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/** The order confirmation page: the created order's detail, as the rows the page shows. */
class OrderConfirmationViewModel(
    private val repository: PaymentRepositoryInterface,
    private val currencyNumberFormatter: CurrencyNumberFormatter
) : BaseViewModel() {

    private val disposables = CompositeDisposable()

    /** The order loaded last. */
    var orderConfirmation: OrderConfirmation? = null

    /** Loads the order [orderId]; the answer is the page's rows (one per sub-order). */
    fun getOrderConfirmation(orderId: String, headerMap: Map<String, String> = emptyMap()): LiveData<ResponseState<List<FAOrderConfirmationComponentViewState>>> {
        // The LiveData starts as Loading so that an observer sees a state before the repository
        // answers.
        val result = MutableLiveData<ResponseState<List<FAOrderConfirmationComponentViewState>>>(ResponseState.Loading)
        disposables.add(
            repository.getOrderDetail("catalyst/v1/orders/$orderId", headerMap)
                .subscribeOn(Schedulers.io())
                .subscribe { state ->
                    result.postValue(
                        when (state) {
                            is ResponseState.Success -> {
                                // The order is stored before the rows are posted, so code that
                                // reacts to the Success state can already read it through
                                // formattedTotal and loadAccountRow.
                                orderConfirmation = state.response
                                ResponseState.Success(rows(state.response))
                            }
                            is ResponseState.Error -> state
                            ResponseState.Loading -> ResponseState.Loading
                        }
                    )
                }
        )
        return result
    }

    /** The order's total, with the currency symbol. */
    fun formattedTotal(): String = orderConfirmation?.data?.total?.let { price(it.centAmount, it.fraction) }.orEmpty()

    /**
     * Both numbers go to PriceFormatter as doubles, and the currency formatter then adds the
     * symbol.
     */
    private fun price(centAmount: Int, fraction: Int) =
        currencyNumberFormatter.priceWithCurrencySymbol(PriceFormatter.formatPrice(centAmount.toDouble(), fraction.toDouble()))

    /**
     * A null sub-order list gives no sub-order rows, and a null line list gives no products. The
     * seller name is left blank and the reservation number repeats the sub-order number. The
     * totals row is always appended after the sub-order rows, even when there are none.
     */
    private fun rows(order: OrderConfirmation): List<FAOrderConfirmationComponentViewState> =
        order.data.subOrders.orEmpty().map { subOrder ->
            FAOrderConfirmationAndesSubOrderViewState(
                sellerName = "",
                reservationNumber = subOrder.subOrderNumber,
                subOrderViewState = FAOrderConfirmationSubOrderViewState(
                    subOrderNumber = subOrder.subOrderNumber,
                    products = subOrder.orderLines.orEmpty().map {
                        // Each line's price is formatted on its own, using that line's own
                        // fraction.
                        FAOrderConfirmationProductViewState(it.displayName, it.quantity, price(it.price.centAmount, it.price.fraction))
                    }
                ),
                deliveryTimeViewState = FAOrderConfirmationDeliveryTimeViewState(subOrder.deliveryDate.orEmpty(), subOrder.deliveryMethod.orEmpty())
            )
        } + totalAndPaymentRow(order)

    /**
     * The totals-and-payment row, after the sub-orders: the order's totals by type, and its payments.
     * With more than one payment, the last one is the primary method with its part, and a gift
     * card's part is shown apart; CMR Puntos (one point worth $ 1) are taken off the total.
     */
    private fun totalAndPaymentRow(order: OrderConfirmation): FAOrderConfirmationComponentViewState {
        val payments = order.data.payments.orEmpty()
        val totals = order.data.totals.orEmpty()
        // A type missing from totals yields "" through price(PriceClass?). When a type appears
        // more than once, the first entry is used.
        fun amount(type: String) = totals.firstOrNull { it.type == type }?.total.let { price(it) }
        val orderTotal = totals.firstOrNull { it.type == "ORDER_TOTAL" }?.total?.centAmount ?: 0L
        // The points are the summed centAmounts of every CMR_POINT payment, and a missing price
        // counts as 0. For example, an ORDER_TOTAL of 10000 with one CMR_POINT payment of 500
        // gives totalAmount 10500.0 and cmrActualPoints 500.0. A missing ORDER_TOTAL counts as 0.
        val points = payments.filter { it.name == PaymentOptionType.CMR_POINT.name }.sumOf { it.price?.centAmount ?: 0L }
        // With one payment or none, the primary-method pair is two empty strings and paymentGift
        // is empty. With two or more payments, the last one is taken as primary whatever its type.
        val split = payments.size > 1
        return FAOrderConfirmationAndesTotalAndPaymentDetailsViewState(
            FAOrderConfirmationTotalViewState(
                totalItemCost = amount("ITEM_TOTAL"),
                totalShippingCost = amount("SHIPPING_TOTAL"),
                totalDiscount = amount("DISCOUNT_TOTAL"),
                primaryPaymentMethodAndAmount = if (split) payments.last().let { it.name.orEmpty() to price(it.price) } else "" to "",
                paymentGift = if (split) payments.firstOrNull { it.name == PaymentOptionType.GIFT_CARD.name }?.price.let { price(it) } else "",
                total = amount("ORDER_TOTAL"),
                totalAmount = (orderTotal + points).toDouble(),
                cmrActualPoints = points.toDouble(),
                cmrPointsActualAmountRedeemed = if (points > 0) price(points.toInt(), 1) else ""
            ),
            FAOrderConfirmationPaymentDetailsViewState(payments.map {
                // There is one entry per payment, in the answer's order, and barcode is always
                // empty. cmrPointsRedeemed is non-zero only for CMR_POINT payments; it comes from
                // cmrPoints, and a missing value gives 0.
                PreferredOptionsViewState(
                    paymentName = it.name.orEmpty(),
                    cardNumber = it.maskedCardNumber.orEmpty(),
                    barcode = "",
                    cmrPoints = it.cmrPoints?.toInt() ?: 0,
                    provider = it.provider.orEmpty(),
                    installments = it.installments.orEmpty(),
                    cmrPointsRedeemed = if (it.name == PaymentOptionType.CMR_POINT.name) it.cmrPoints?.toInt() ?: 0 else 0
                )
            })
        )
    }

    /** An amount of the order answer as shown; "" when there is none. */
    private fun price(amount: PriceClass?): String =
        amount?.centAmount?.let { price(it.toInt(), (amount?.fraction ?: 1L).toInt()) }.orEmpty()

    override fun onCleared() {
        // Clearing disposes every subscription still open, including the nested consent request,
        // so their callbacks stop posting to this view model's LiveData.
        disposables.clear()
        super.onCleared()
    }

    /**
     * The account row after the sub-orders: none for a signed-in user; for a guest, the login row
     * when the order's email has an account, else the registration row with its consents.
     */
    val accountRow = MutableLiveData<FAOrderConfirmationComponentViewState?>()

    fun loadAccountRow(isLoggedInUser: Boolean) {
        val customer = orderConfirmation?.data?.customer
        // No request is made for a signed-in user, before an order has loaded, or when there is no
        // email, and accountRow keeps whatever value it had.
        if (isLoggedInUser || customer == null || customer.email.isEmpty()) return
        disposables.add(repository.hasCiamAccount(CIAM_ACCOUNTS, customer.email).subscribeOn(Schedulers.io()).subscribe { state ->
            when {
                // States other than Success post nothing. A true answer posts the login row with
                // the order's email. A false answer fetches the registration consents and posts
                // the registration row; if that fetch fails, the row has an empty consent list.
                state !is ResponseState.Success -> Unit
                state.response -> accountRow.postValue(FAOrderConfirmationUserLoginViewState(customer.email))
                else -> disposables.add(repository.getConsentTemplates(REGISTRATION_CONSENTS).subscribe { consents ->
                    accountRow.postValue(FAOrderConformationViewRegistrationViewState(customer.name.firstName, customer.name.lastName1,
                        customer.email, customer.document.id, (consents as? ResponseState.Success)?.response.orEmpty()))
                })
            }
        })
    }

    /** Creates the guest's account with [password] and the consents switched on. */
    fun createAccount(viewState: FAOrderConformationViewRegistrationViewState, password: String): LiveData<ResponseState<Unit>> =
        postCiam(CIAM_ACCOUNTS, mapOf("email" to viewState.email, "password" to password, "firstName" to viewState.firstName,
            "lastName1" to viewState.lastName1, "document" to viewState.id,
            "consents" to viewState.catalystConsentTemplateViewState.filter { it.isSwitchEnabled }.map { it.templateId }))

    /**
     * Login and password reset share postCiam, so each call gets its own LiveData that starts at
     * Loading.
     */
    fun login(email: String, password: String): LiveData<ResponseState<Unit>> =
        postCiam("ciam/v1/login", mapOf("email" to email, "password" to password))

    fun resetPassword(email: String): LiveData<ResponseState<Unit>> = postCiam("ciam/v1/password-reset", mapOf("email" to email))

    /**
     * Every state from the repository is posted unchanged. Because each call gets a new LiveData,
     * earlier observers never see the results of later calls.
     */
    private fun postCiam(url: String, payload: Map<String, Any>): LiveData<ResponseState<Unit>> {
        val result = MutableLiveData<ResponseState<Unit>>(ResponseState.Loading)
        disposables.add(repository.postCiam(url, payload).subscribeOn(Schedulers.io()).subscribe { result.postValue(it) })
        return result
    }

    private companion object {
        /**
         * The accounts path serves both the existence check in loadAccountRow and the account
         * creation in createAccount.
         */
        const val CIAM_ACCOUNTS = "ciam/v1/accounts"
        const val REGISTRATION_CONSENTS = "catalyst/v1/consents/templates?templateName=REGISTRATION"
    }
}
