/*
 * Converts a create-order API response into a checkout payment view state by copying fields one by
 * one with null-safe calls. apply only ever returns ResponseState.Success, even when response.data
 * is null. It hands the nested lists (actions, payment or payments, sub-orders with their order
 * lines, totals) to the top-level helpers below. Each list helper builds a fresh ArrayList and
 * adds one entry per source element, null elements included, so a null list becomes an empty list.
 * Target fields with no source in the response are filled with null literals or an empty list.
 */
package cl.obmetro.checkout.andes.payment.viewstateconverter

import cl.obmetro.andes.ResponseState
import cl.obmetro.checkout.andes.payment.viewstate.AndesCreateOrderViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentsOrderConfirmationData
import cl.obmetro.checkout.andes.payment.viewstate.Order
import cl.obmetro.checkout.andes.payment.viewstate.PaymentAction
import cl.obmetro.checkout.andes.payment.viewstate.PaymentCustomer
import cl.obmetro.checkout.andes.payment.viewstate.PaymentList
import cl.obmetro.checkout.andes.payment.viewstate.PaymentSubOrder
import cl.obmetro.checkout.andes.payment.viewstate.PaymentTotal
import cl.obmetro.checkout.andes.payment.viewstate.Price
import cl.obmetro.checkout.payment.api.response.AndesApiCreateOrderResponse
import io.reactivex.functions.Function

/**
 * Implementing RxJava's Function lets an instance be passed straight to an operator such as map,
 * turning each response into a ResponseState.
 */
class AndesCreateOrderViewStateConverter :
    Function<AndesApiCreateOrderResponse, ResponseState<out AndesCreateOrderViewState>> {

    /**
     * The three top-level identifiers fall back to empty strings when data or the field is
     * missing, while every nested order field stays null. The wrapper objects (Order,
     * PaymentCustomer, its document and name, PaymentTotal, Price2) are built every time, so
     * consumers see non-null wrappers holding null fields rather than a null customer or total.
     */
    override fun apply(response: AndesApiCreateOrderResponse): ResponseState<AndesCreateOrderViewState> {
        // payment and payments both call getPaymentsData, and Kotlin picks the overload from the
        // argument's static type. The single Payment gives one PaymentList, and the list gives a
        // List<PaymentList>.
        return ResponseState.Success(
            AndesCreateOrderViewState(
                orderNumber = response.data?.orderNumber ?: "",
                faOrderNumber = response.data?.faOrderNumber ?: "",
                cartId = response.data?.cartId ?: "",
                "",
                orderConfirmationData = AndesPaymentsOrderConfirmationData(
                    order = Order(
                        actions = paymentAction(response.data?.order?.actions),
                        createdAt = response.data?.order?.createdAt,
                        customer = PaymentCustomer(
                            ciamId = response.data?.order?.customer?.ciamId,
                            document = PaymentCustomer.PaymentDocument(
                                category = response.data?.order?.customer?.document?.category,
                                country = response.data?.order?.customer?.document?.country,
                                id = response.data?.order?.customer?.document?.id,
                                type = response.data?.order?.customer?.document?.type
                            ),
                            email = response.data?.order?.customer?.email,
                            id = response.data?.order?.customer?.id,
                            name = PaymentCustomer.PaymentName(
                                firstName = response.data?.order?.customer?.name?.firstName,
                                lastName1 = response.data?.order?.customer?.name?.lastName1
                            ),
                            phone = response.data?.order?.customer?.phone
                        ),
                        documents = response.data?.order?.documents,
                        id = response.data?.order?.id,
                        invoiceType = response.data?.order?.invoiceType,
                        invoices = response.data?.order?.invoices,
                        isHistorical = response.data?.order?.isHistorical,
                        isPaymentChaged = response.data?.order?.isPaymentChaged,
                        localNumber = response.data?.order?.localNumber,
                        orderNumber = response.data?.order?.orderNumber,
                        origin = response.data?.order?.origin,
                        payment = getPaymentsData(response.data?.order?.payment),
                        payments = getPaymentsData(response.data?.order?.payments),
                        returnOrders = response.data?.order?.returnOrders,
                        shareUrl = response.data?.order?.shareUrl,
                        site = response.data?.order?.site,
                        siteId = response.data?.order?.siteId,
                        subOrders = getSubOrder(response.data?.order?.subOrders),
                        total = PaymentTotal(
                            description = response.data?.order?.total?.description,
                            total = PaymentTotal.Price2(
                                centAmount = response.data?.order?.total?.total?.centAmount,
                                currency = response.data?.order?.total?.total?.currency,
                                fraction = response.data?.order?.total?.total?.fraction
                            ),
                            type = response.data?.order?.total?.type
                        ),
                        totals = getTotals(response.data?.order?.totals)
                    )
                )
            )
        )
    }
}

/**
 * A null payment still yields a PaymentList rather than null. Its scalar fields are all null, and
 * its PaymentFraudInfo and Price wrappers are present but empty, so callers never need a null
 * check on the result itself.
 */
fun getPaymentsData(payment: AndesApiCreateOrderResponse.ApiOrderData.Order.Payment?): PaymentList {
    val cmrPointsValue = payment?.cmrPoints
    val manualValidationValue = payment?.fraudInfo?.manualValidation
    val statusValue = payment?.fraudInfo?.status
    // The fraud-info wrapper is created even when payment or fraudInfo is null, so
    // manualValidation and status are simply null in that case.
    val paymentFraudInfoValue: PaymentList.PaymentFraudInfo =
        PaymentList.PaymentFraudInfo(
            manualValidationValue,
            statusValue
        )

    val nameValue = payment?.name
    val paymentModeValue = payment?.paymentMode
    val pspValue = payment?.psp
    val tokenQRURLValue = payment?.tokenQRURL
    val typeValue = payment?.type
    val maskedCardNumberValue = payment?.maskedCardNumber
    val barCodeValue = payment?.barCode
    val providerValue = payment?.provider
    val installmentsValue = payment?.installments
    val cardIdValue = payment?.cardId
    val tokenIdValue = payment?.tokenId

    val centAmountValue = payment?.price?.centAmount
    val currencyValue = payment?.price?.currency
    val fractionValue = payment?.price?.fraction
    // The price wrapper is always built, and a missing price gives a Price whose centAmount,
    // currency and fraction are all null.
    val priceValue: Price = Price(
        centAmountValue,
        currencyValue,
        fractionValue
    )

    // The arguments are positional and must follow the constructor's parameter order. Many are
    // nullable values of possibly the same type, so swapping two of them may still compile and
    // silently misplace data.
    val paymentsData: PaymentList = PaymentList(
        cmrPointsValue,
        paymentFraudInfoValue,
        nameValue,
        paymentModeValue,
        pspValue,
        tokenQRURLValue,
        typeValue,
        maskedCardNumberValue,
        barCodeValue,
        providerValue,
        installmentsValue,
        cardIdValue,
        tokenIdValue,
        priceValue
    )
    return paymentsData
}

/**
 * This list overload repeats the single-payment mapping for each element. For example, [p, null]
 * gives two entries, the second with all-null fields and empty wrappers, and a null list returns
 * an empty list. Any field added to one overload has to be added to the other to keep the two
 * mappings in step.
 */
fun getPaymentsData(payments: List<AndesApiCreateOrderResponse.ApiOrderData.Order.Payment?>?): List<PaymentList> {
    val listPayment = ArrayList<PaymentList>()
    payments?.forEach {

        val cmrPointsValue = it?.cmrPoints
        val manualValidationValue = it?.fraudInfo?.manualValidation
        val statusValue = it?.fraudInfo?.status
        val paymentFraudInfoValue: PaymentList.PaymentFraudInfo =
            PaymentList.PaymentFraudInfo(
                manualValidationValue,
                statusValue
            )

        val nameValue = it?.name
        val paymentModeValue = it?.paymentMode
        val pspValue = it?.psp
        val tokenQRURLValue = it?.tokenQRURL
        val typeValue = it?.type
        val maskedCardNumberValue = it?.maskedCardNumber
        val barCodeValue = it?.barCode
        val providerValue = it?.provider
        val installmentsValue = it?.installments
        val cardIdValue = it?.cardId
        val tokenIdValue = it?.tokenId

        val centAmountValue = it?.price?.centAmount
        val currencyValue = it?.price?.currency
        val fractionValue = it?.price?.fraction
        val priceValue: Price = Price(
            centAmountValue,
            currencyValue,
            fractionValue
        )

        // The argument order here is the same as in the single-payment overload.
        listPayment.add(
            PaymentList(
                cmrPointsValue,
                paymentFraudInfoValue,
                nameValue,
                paymentModeValue,
                pspValue,
                tokenQRURLValue,
                typeValue,
                maskedCardNumberValue,
                barCodeValue,
                providerValue,
                installmentsValue,
                cardIdValue,
                tokenIdValue,
                priceValue
            )
        )
    }

    return listPayment
}

/**
 * Only displayName, brandName, merchantCategoryId, parentSku, imageUrl, id, sku, quantity and
 * price are read from the source line. Every other OrderLine field receives null.
 */
fun getOrderLines(orderLines: List<AndesApiCreateOrderResponse.ApiOrderData.Order.SubOrder.OrderLine?>?): List<PaymentSubOrder.OrderLine> {

    val listOrderLine = ArrayList<PaymentSubOrder.OrderLine>()

    orderLines?.forEach {
        // Locals initialised with a bare null have type Nothing?, which is accepted for any
        // nullable constructor parameter whatever its declared type.
        val canceledUnit = null
        val brandNameValue = it?.brandName
        val category = null
        val collectAt = null
        val detail = it?.displayName
        val brand = brandNameValue
        val productFamilyId = null
        val id = it?.id
        val imgUrl = it?.imageUrl
        val itemId = null
        val itemPrice = null
        val modifiers = null
        // merchantCategoryId is stored as parentBrand, and parentSku on the next lines is stored
        // as parentId.
        val parentBrand = it?.merchantCategoryId
        val parentDetail = null
        val parentId = it?.parentSku
        val centAmountValue = it?.price?.centAmount
        val currencyValue = it?.price?.currency
        val fractionValue = it?.price?.fraction
        val priceValue: Price = Price(
            centAmountValue,
            currencyValue,
            fractionValue
        )

        val quantity = it?.quantity
        val reason = null
        val reasonRaw = null
        val refundId = null
        val returnable = null
        val returnedUnit = null
        val sku = it?.sku
        val suspendedUnit = null
        val type = null

        // The constructor order is not the order of the locals above: category precedes detail,
        // brand precedes collectAt, and the positional list must follow the constructor.
        val orderLine = PaymentSubOrder.OrderLine(
            canceledUnit,
            category,
            detail,
            brand,
            collectAt,
            productFamilyId,
            id,
            imgUrl,
            itemId,
            itemPrice,
            modifiers,
            parentBrand,
            parentDetail,
            parentId,
            priceValue,
            quantity,
            reason,
            reasonRaw,
            refundId,
            returnable,
            returnedUnit,
            sku,
            suspendedUnit,
            type
        )
        listOrderLine.add(orderLine)
    }

    return listOrderLine
}

/**
 * Each sub-order copies its scheduling and delivery fields, builds DeliveryStatus from the nested
 * deliveryStatus, and maps its order lines through getOrderLines. The recipient is always a
 * wrapper with three null fields, and seller, services, totals and additionalServices are null.
 */
fun getSubOrder(subOrder: List<AndesApiCreateOrderResponse.ApiOrderData.Order.SubOrder?>?): List<PaymentSubOrder> {
    val listSubOrder = ArrayList<PaymentSubOrder>()
    subOrder?.forEach {

        val actions = it?.actions
        val additionalServices = null
        val businessId = it?.businessId
        val call = it?.call
        val compensation = it?.compensation
        val deliveredDate = it?.deliveredDate
        val deliveryDate = it?.deliveryDate
        val deliveryMethod = it?.deliveryMethod
        val deliveryRange = it?.deliveryRange
        val currentStatus = it?.deliveryStatus?.currentStatus
        val currentStatusRaw = it?.deliveryStatus?.currentStatusRaw
        val isBroken = it?.deliveryStatus?.isBroken
        val isCanceled = it?.deliveryStatus?.isCanceled
        val isDelayed = it?.deliveryStatus?.isDelayed
        val isInvoiced = it?.deliveryStatus?.isInvoiced
        val isReadyToPickup = it?.deliveryStatus?.isReadyToPickup
        val isShipmentConfirmed = it?.deliveryStatus?.isShipmentConfirmed
        val isShipped = it?.deliveryStatus?.isShipped
        val lastStatus = it?.deliveryStatus?.lastStatus
        val isDelivered= it?.deliveryStatus?.isDelivered
        val isReserved= it?.deliveryStatus?.isReserved
        // isDelivered and isReserved are placed after isDelayed and before isInvoiced, which
        // follows the constructor's positional order rather than the order the locals were read.
        // The trailing argument is passed as null.
        val deliveryStatus =
            PaymentSubOrder.DeliveryStatus(
                currentStatus,
                currentStatusRaw,
                isBroken,
                isCanceled,
                isDelayed,
                isDelivered,
                isInvoiced,
                isReadyToPickup,
                isReserved,
                isShipmentConfirmed,
                isShipped,
                lastStatus,
                null
            )

        val deliveryTime = it?.deliveryTime
        val externalDeliveryMethod = it?.externalDeliveryMethod
        // getOrderLines returns an empty list when either the sub-order or its orderLines is null,
        // so orderLine is never null.
        val orderLine = getOrderLines(it?.orderLines)
        val recipientAddressLine1 = null
        val recipientAddressLine2 = null
        val recipientIdValue = null
        val recipient: PaymentSubOrder.Recipient = PaymentSubOrder.Recipient(
            recipientAddressLine1,
            recipientAddressLine2,
            recipientIdValue
        )

        val seller = null
        val sentDate = null
        val services = null
        // Because List is covariant, List<Nothing> is a subtype of every List<T>, so this empty
        // list fits whatever element type the parameter declares.
        val subDeliveryStatusList = emptyList<Nothing>()
        val subOrderNumber = it?.subOrderNumber
        val totals = null

        // subDeliveryStatusList is passed after externalDeliveryMethod and before orderLine, and
        // two literal nulls come just before subOrderNumber. All of these positions must follow
        // the constructor's parameter order.
        val subOrderValue = PaymentSubOrder(
            actions,
            additionalServices,
            businessId,
            call,
            compensation,
            deliveredDate,
            deliveryDate,
            deliveryMethod,
            deliveryRange,
            deliveryStatus,
            deliveryTime,
            externalDeliveryMethod,
            subDeliveryStatusList,
            orderLine,
            recipient,
            seller,
            sentDate,
            services,
            totals,
          null,null,
            subOrderNumber
        )
        listSubOrder.add(subOrderValue)
    }

    return listSubOrder
}

/**
 * Each total is mapped the same way as the single order total in apply: description, type, and a
 * Price2 built from the nested total. The Price2 wrapper is created even when the element or its
 * total is null.
 */
fun getTotals(totals: List<AndesApiCreateOrderResponse.ApiOrderData.Order.Total?>?): List<PaymentTotal> {
    val listTotal = ArrayList<PaymentTotal>()

    totals?.forEach {

        val descriptionValue = it?.description
        val centAmountValue = it?.total?.centAmount
        val currencyValue = it?.total?.currency
        val fractionValue = it?.total?.fraction
        val paymentTotalValue = PaymentTotal.Price2(
            centAmountValue, currencyValue, fractionValue
        )

        val typeVal = it?.type

        val paymentTotal =
            PaymentTotal(
                descriptionValue,
                paymentTotalValue,
                typeVal
            )
        listTotal.add(paymentTotal)
    }
    return listTotal
}



/**
 * Each action becomes a PaymentAction whose ExtraData always exists and carries extraData.URL, or
 * null when extraData is missing. Inside the body, the local paymentAction shadows this function's
 * name.
 */
fun paymentAction(paymentActions: List<AndesApiCreateOrderResponse.ApiOrderData.Order.Action?>?): List<PaymentAction> {

    val paymentAction = ArrayList<PaymentAction>()

    paymentActions?.forEach {
        val urlVal = it?.extraData?.URL
        val extraDataVal = PaymentAction.ExtraData(
            urlVal
        )

        val nameVal = it?.name
        val typeVal = it?.type

        val paymentActionVal =
            PaymentAction(
                extraDataVal,
                nameVal,
                typeVal
            )
        paymentAction.add(paymentActionVal)
    }
    return paymentAction
}
