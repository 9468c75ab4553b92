/*
 * Turns one delivery group, plus its saved groups, into a flat list of view states for a shipping
 * options screen. apply runs one builder for each offered method and appends the results. Home
 * delivery slots go through addDeliverySchedules, which places month headers between day entries
 * by comparing each slot against the shared month field. Same day and economic slots become day
 * entries with a per-day cost and no headers, and store pickup builds a store list from each
 * store's earliest slot and slot days. Saved home-delivery groups are appended last and reuse the
 * built home delivery state to mark the saved slot, so apply calls on one instance must not
 * overlap.
 */
package core.mobile.shipping.viewstate

import core.mobile.common.CurrencyNumberFormatter
import core.mobile.common.PriceFormatter
import core.mobile.common.getObject
import core.mobile.common.orEmpty
import core.mobile.common.orFalse
import core.mobile.shipping.model.CustomTimeSlot
import core.mobile.shipping.model.DeliveryCharges
import core.mobile.shipping.model.DeliveryCost
import core.mobile.shipping.model.DeliveryGroup
import core.mobile.shipping.model.DeliveryMethodViewState
import core.mobile.shipping.model.DeliverySlot
import core.mobile.shipping.model.DeliverySlotStore
import core.mobile.shipping.model.HomeDelivery
import core.mobile.shipping.model.HomeDeliveryEconomic
import core.mobile.shipping.model.HomeDeliverySameDay
import core.mobile.shipping.model.PickUpOptionViewState
import core.mobile.shipping.model.SavedDeliveryGroup
import core.mobile.shipping.model.ShippingAddressStore
import core.mobile.shipping.model.ShippingGroup
import core.mobile.shipping.model.Slot
import core.mobile.shipping.model.Store
import core.mobile.shipping.model.StorePickUp
import core.mobile.shipping.model.StoreViewState
import core.mobile.shipping.viewstate.savedelivery.DeliveryShippingInfoViewState
import core.mobile.shipping.viewstate.savedelivery.RecipientDataViewState
import core.mobile.shipping.viewstate.savedelivery.SavedShippingAddress
import core.mobile.shipping.viewstate.savedelivery.ShippedProductReceiver

import io.reactivex.functions.BiFunction

import java.util.Locale

/**
 * Combines a delivery group with its saved groups into one list. It holds an entry for each
 * offered method, in the order home delivery, same day, economic, store pickup, followed by the
 * saved home-delivery states. apply writes the month field and resets it at the start of each
 * call.
 */
class ShippingOptionsViewStateConverter(
    private val currencyNumberFormatter: CurrencyNumberFormatter
) : BiFunction<DeliveryGroup, List<SavedDeliveryGroup>, List<DeliveryOption>> {

    /**
     * Holds the last non-empty month seen by addDeliverySchedules or getDeliverySlotDays. apply
     * resets it at the start, so it carries over between slots and between delivery methods
     * within one call only.
     */
    var month: String = ""

    /**
     * The order of the blocks below sets the order of the result. Home delivery also runs first,
     * so it is the only reader of month and always starts from the reset value.
     */
    override fun apply(
        deliveryGroup: DeliveryGroup,
        savedDeliveryGroups: List<SavedDeliveryGroup>
    ): List<DeliveryOption> {
        // Without this reset, a first home-delivery slot whose month equals the last month of the
        // previous call would get no month header.
        month = ""
        val deliveryMethodViewStateList = mutableListOf<DeliveryOption>()
        // If the group offers no home delivery, this stays EMPTY and is still passed to every
        // saved home-delivery entry below.
        var homeDelivery: DeliveryMethodViewState = DeliveryMethodViewState.EMPTY
        // Missing ids become empty strings, so every built method carries a non-null group id and
        // number.
        val deliveryId = deliveryGroup.deliveryGroupId.orEmpty()
        val deliveryGroupNumber = deliveryGroup.deliveryGroupNumber.orEmpty()
        // Each offered method is optional; a null deliveryOptions or method simply leaves that
        // entry out.
        deliveryGroup.deliveryOptions?.homeDelivery?.let { deliveryMethod ->
            homeDelivery = getHomeDelivery(deliveryMethod, deliveryId, deliveryGroupNumber)
            deliveryMethodViewStateList.add(homeDelivery)
        }

        // Same day slots are built without month headers and never touch the month field.
        deliveryGroup.deliveryOptions?.homeDeliverySameDay?.let { deliveryMethod ->
            val sameDayDelivery =
                getSameDayDelivery(deliveryMethod, deliveryId, deliveryGroupNumber)
            deliveryMethodViewStateList.add(sameDayDelivery)
        }

        // Economic is built through the same path as same day, with its own type string and
        // extraInfo.
        deliveryGroup.deliveryOptions?.homeDeliveryEconomic?.let { deliveryMethod ->
            val homeDeliveryEconomic =
                getHomeDeliveryEconomic(deliveryMethod, deliveryId, deliveryGroupNumber)
            deliveryMethodViewStateList.add(homeDeliveryEconomic)
        }

        // Store pickup writes month while building store slot days; this does not affect home
        // delivery, which has already run.
        deliveryGroup.deliveryOptions?.storePickUp?.let { deliveryMethod ->
            val storePickUp = getStorePickUp(deliveryMethod, deliveryId, deliveryGroupNumber)
            deliveryMethodViewStateList.add(storePickUp)
        }
        // Only saved groups whose method is exactly "homeDelivery" are handled; saved groups of
        // any other method are ignored. Each one adds one entry after all the methods, in the
        // order given.
        savedDeliveryGroups.forEach { savedDeliveryGroup ->
            if (savedDeliveryGroup.deliveryMethod == "homeDelivery") {
                parseSavedDeliveryOption(deliveryMethodViewStateList, savedDeliveryGroup, homeDelivery)
            }
        }
        return deliveryMethodViewStateList
    }

    /**
     * A header is added whenever the slot's month differs from the field. For example, slots in
     * March, March and April give header, day, day, header, day. A slot with a null month always
     * differs, so it adds a header with empty text but leaves the field unchanged.
     */
    private fun addDeliverySchedules(
        deliverySlot: DeliverySlot,
        deliveryScheduleComponentViewStateList: MutableList<DeliveryScheduleComponentViewState>
    ) {
        // On the first slot after a reset, the field is "", so any non-empty month, or a null one,
        // adds a header.
        if (month != deliverySlot.slotDate?.month) {
            // Only a non-empty month is remembered, so a slot with a blank month does not break
            // the grouping of the slots around it.
            if (deliverySlot.slotDate?.month.orEmpty().isNotEmpty()) {
                month = deliverySlot.slotDate?.month.orEmpty()
            }
            deliveryScheduleComponentViewStateList.add(
                deliveryScheduleMonth(
                    deliverySlot.slotDate?.month.orEmpty()
                )
            )
        }
        // jam holds slotDate.date.
        val jam = deliverySlot.slotDate?.date.orEmpty()
        val day = deliverySlot.slotDate?.day.orEmpty()
        // From here on, month is this local copy of the slot's own month and no longer the field.
        val month = deliverySlot.slotDate?.month.orEmpty()
        val schedules: List<ScheduleOfDay> =
            getSlots(deliverySlot.customTimeSlots.orEmpty())
        // The day counts as having slots when it has at least one time slot, even if no slot ends
        // up preselected.
        val isSlotExists: Boolean = checkForDelivery(deliverySlot.customTimeSlots.orEmpty())
        deliveryScheduleComponentViewStateList.add(
            DeliveryScheduleDay(
                false,
                day,
                jam,
                month,
                deliverySlot.slotDate?.description.orEmpty(),
                isSlotExists,
                schedules
            )
        )
    }

    /**
     * True for any non-empty list, whatever the slots contain.
     */
    private fun checkForDelivery(customTimeSlots: List<CustomTimeSlot>): Boolean {
        return customTimeSlots.isNotEmpty()
    }

    // First three letters of the month, one per line
    private fun deliveryScheduleMonth(month: String) = DeliveryScheduleMonth(
        month,
        StringBuilder().apply {
            // For example, "March" gives "M\na\nr" after removing the last newline, and then
            // "M\nA\nR". Months shorter than three letters are kept whole, and an empty month
            // gives "".
            month.take(3).forEach {
                append(it.toString())
                append("\n")
            }
        }.removeSuffix("\n").toString().uppercase(Locale.getDefault())
    )

    /**
     * For example, "monday" gives "MON"; this uses the device's default locale.
     */
    private fun getDayName(day:String) = day.take(3).uppercase(Locale.getDefault())

    /**
     * Returns "Gratis" when the charges, or their centAmount, are null or when the amount is zero.
     * Any other amount, negative included, is formatted with its fraction by PriceFormatter and
     * then given the currency symbol.
     */
    private fun getDeliveryCharge(deliveryCharges: DeliveryCharges?): String {
        var charge = "Gratis"
        deliveryCharges?.centAmount?.toDouble()?.let { amount ->
            if (amount != 0.0) {
                charge = currencyNumberFormatter.priceWithCurrencySymbol(
                    PriceFormatter.formatPrice(
                        amount.orEmpty(),
                        deliveryCharges.fraction.orEmpty()
                    )
                )
            }
        }
        return charge
    }
    /**
     * Same rule as getDeliveryCharge, applied to DeliveryCost, and used for day-level costs and
     * per-slot prices.
     */
    private fun getDeliveryCost(deliveryCharges: DeliveryCost?): String {
        var charge = "Gratis"
        deliveryCharges?.centAmount?.toDouble()?.let { amount ->
            if (amount != 0.0) {
                charge = currencyNumberFormatter.priceWithCurrencySymbol(
                    PriceFormatter.formatPrice(
                        amount.orEmpty(),
                        deliveryCharges.fraction.orEmpty()
                    )
                )
            }
        }
        return charge
    }

    /**
     * An empty slot list gives an empty list with no load-more marker. Otherwise the marker is
     * always the last element, after every header and day.
     */
    private fun getDeliveryDaySchedules(
        deliverySlots: List<DeliverySlot>
    ): List<DeliveryScheduleComponentViewState> {
        val deliveryScheduleComponentViewStateList = mutableListOf<DeliveryScheduleComponentViewState>()
        if (deliverySlots.isNotEmpty()) {
            deliverySlots.forEach {
                addDeliverySchedules(it, deliveryScheduleComponentViewStateList)
            }
            deliveryScheduleComponentViewStateList.add(DeliveryScheduleLoadMore(true))
        }
        return deliveryScheduleComponentViewStateList
    }

    /**
     * Unlike getDeliveryDaySchedules, this adds no month headers and no load-more marker and
     * leaves the month field alone. The day description comes from the slot's description rather
     * than slotDate, and each day also carries its slot id, its cost string and its extraInfo.
     */
    private fun getDeliveryDaySchedulesForEconomicAndSameDelivery(
        deliverySlots: List<DeliverySlot>
    ): List<DeliveryScheduleComponentViewState> {

        val deliveryScheduleComponentViewStateList = mutableListOf<DeliveryScheduleComponentViewState>()
        // The let only names the list; there is no null check here because deliverySlots is
        // non-null.
        deliverySlots.let { slots ->
            slots.forEach {
                val jam = it.slotDate?.date.orEmpty()
                val day = it.slotDate?.day.orEmpty()
                val month = it.slotDate?.month.orEmpty()
                // The day counts as available when it has any custom time slot.
                val isSlotExists: Boolean = checkForDelivery(it.customTimeSlots.orEmpty())
                val schedules: List<ScheduleOfDay> =
                    getSlots(it.customTimeSlots.orEmpty())
                deliveryScheduleComponentViewStateList.add(
                    DeliveryScheduleDay(
                        false,
                        day,
                        jam,
                        month,
                        it.description?.value.orEmpty(),
                        isSlotExists,
                        schedules,
                        it.slotId.orEmpty(),
                        getDeliveryCost(it.deliveryCost),
                        it.description?.extraInfo.orEmpty()
                    )
                )
            }
        }
        return deliveryScheduleComponentViewStateList
    }

    /**
     * Finds the home-delivery day whose description equals the saved slot's date description. A
     * null slot compares against null and so matches no day. The match goes through getObject with
     * DeliveryScheduleDay.EMPTY.
     */
    private fun getDeliveryScheduleDay(
        savedDeliveryOption: DeliveryMethodViewState,
        slot: Slot?
    ) : DeliveryScheduleDay {
        val schedules : MutableList<ScheduleOfDay> = mutableListOf()
        // Only DeliveryScheduleDay entries are searched, which skips month headers and the
        // load-more marker.
        var deliveryScheduleDay = savedDeliveryOption.deliveryDaySchedules.filterIsInstance<DeliveryScheduleDay>().find {
            it.description == slot?.date?.description
        }.getObject(DeliveryScheduleDay.EMPTY)
        // If a schedule has the saved slotId, it becomes selected and every other schedule is
        // deselected, which also clears the cheapest-slot preselection. If none matches, the
        // schedules are kept unchanged, so any preselection stays. For example, with A preselected
        // and B, a saved id B gives A false and B true, while a saved id C leaves A selected.
        deliveryScheduleDay.schedulesOfDay.forEach { schedule ->
            if (schedule.slotId == slot?.slotId) {
                schedules.add(schedule.copy(selected = true))
            } else {
                schedules.add(if (deliveryScheduleDay.schedulesOfDay.any { it.slotId == slot?.slotId }) schedule.copy(selected = false) else schedule)
            }
        }
        // Copies the day with the rebuilt schedules so that the day in the home delivery state is
        // not replaced.
        deliveryScheduleDay = deliveryScheduleDay.copy(schedulesOfDay = schedules)

        return deliveryScheduleDay
    }

    /**
     * Builds store slot days. A header is emitted for every slot whose month is not exactly "",
     * and it is not compared with the previous slot, so two May slots give header, day, header,
     * day. A null month still adds a header with empty text. This writes the month field but never
     * reads it.
     */
    private fun getDeliverySlotDays(deliverySlots: List<DeliverySlotStore>?, slotId: String): List<DeliveryScheduleComponentViewState> {
        val deliveryScheduleComponentViewStateList = mutableListOf<DeliveryScheduleComponentViewState>()
        deliverySlots?.forEach {
            if ("" != it.slotDate?.month) {
                if (getNonNullableString(it.slotDate?.month).isNotEmpty()) {
                    month = getNonNullableString(it.slotDate?.month)
                }
                deliveryScheduleComponentViewStateList.add(
                    deliveryScheduleMonth(getNonNullableString(it.slotDate?.month))
                )
            }
            // A day is marked selected when its id equals the given earliest slot id. It counts as
            // available when it has a non-empty id, and it carries no time schedules.
            deliveryScheduleComponentViewStateList.add(
                DeliveryScheduleDay(
                    it.slotId.orEmpty() == slotId,
                    it.slotDate?.day.orEmpty(),
                    it.slotDate?.date.orEmpty(),
                    it.slotDate?.month.orEmpty(),
                    it.description?.value.orEmpty(),
                    it.slotId?.isNotEmpty() == true,
                    emptyList(),
                    it.slotId.orEmpty(),
                    deliveryType = it.description?.extraInfo.orEmpty()
                )
            )
        }
        return deliveryScheduleComponentViewStateList
    }

    /**
     * This is the only builder that sets availableSlot, taken from nextSlotStartDtUtc. Its days
     * come from getDeliveryDaySchedules, which adds month headers and a load-more marker; heading
     * is always empty.
     */
    private fun getHomeDelivery(
        homeDelivery: HomeDelivery,
        deliveryGroupId: String,
        deliveryGroupNumber: String
    ): DeliveryMethodViewState = DeliveryMethodViewState(
        deliveryType = "homeDelivery",
        price = getDeliveryCharge(homeDelivery.deliveryCharges),
        heading = "",
        description = getNonNullableString(homeDelivery.description?.value),
        availableSlot = getNonNullableString(homeDelivery.nextSlotStartDtUtc),
        deliveryDaySchedules = getDeliveryDaySchedules(homeDelivery.deliverySlots.orEmpty()),
        group = ShippingGroup.GROUP_HOME_DELIVERY,
        displayOrder = homeDelivery.displayOrder.orEmpty(),
        deliveryGroupNumber = deliveryGroupNumber,
        deliveryGroupId = deliveryGroupId,
        )

    /**
     * Economic delivery days carry a per-day cost, and extraInfo is taken from the method's
     * description.
     */
    private fun getHomeDeliveryEconomic(
        homeDeliveryEconomic: HomeDeliveryEconomic,
        deliveryGroupId: String,
        deliveryGroupNumber: String
    ) = DeliveryMethodViewState(
        deliveryType = "homeDeliveryEconomic",
        price = getDeliveryCharge(homeDeliveryEconomic.deliveryCharges),
        heading = "",
        description = getNonNullableString(homeDeliveryEconomic.description?.value),
        deliveryDaySchedules = getDeliveryDaySchedulesForEconomicAndSameDelivery(
            homeDeliveryEconomic.deliverySlots.orEmpty()
        ),
        group = ShippingGroup.GROUP_HOME_DELIVERY,
        displayOrder = homeDeliveryEconomic.displayOrder.orEmpty(),
        deliveryGroupId = deliveryGroupId,
        deliveryGroupNumber = deliveryGroupNumber,
        extraInfo = getNonNullableString(homeDeliveryEconomic.description?.extraInfo)
    )

    /**
     * Maps null to "", so every caller gets a non-null string.
     */
    private fun getNonNullableString(apiData: String?): String {
        return apiData ?: ""
    }

    /**
     * A SELF recipient fills the buyer name and phone and keeps RECEIVE_MY_SELF. RECEPTION
     * switches to RECEIVE_BY_DOOR and passes its receiverTypeName as the last field. OTHER fills
     * the receiver name and phone. A null recipient, a null type or any other type leaves all
     * strings empty and keeps RECEIVE_MY_SELF.
     */
    private fun getRecipientType(
        savedDeliveryGroup: SavedDeliveryGroup
    ): RecipientDataViewState {
        var info: RecipientDataViewState
        var receiverName = ""
        var receiverPhoneNumber = ""
        var buyerName = ""
        var buyerPhoneNumber = ""
        var recipientDataViewState = ""
        var receiver = ShippedProductReceiver.RECEIVE_MY_SELF
        savedDeliveryGroup.recipient?.recipientType?.let {
            when (it) {
                "SELF" -> {
                    // Name parts are joined with single spaces even when a part is missing, so
                    // first "A", lastName1 "B" and no lastName2 give "A B ".
                    buyerName = StringBuilder().append(savedDeliveryGroup.recipient.recipientName?.firstName.orEmpty())
                        .append(" ")
                        .append(savedDeliveryGroup.recipient.recipientName?.lastName1.orEmpty())
                        .append(" ")
                        .append(savedDeliveryGroup.recipient.recipientName?.lastName2.orEmpty())
                        .toString()
                    buyerPhoneNumber = savedDeliveryGroup.recipient.recipientPhoneNumber?.number.orEmpty()


                }
                "RECEPTION" -> {
                    receiver = ShippedProductReceiver.RECEIVE_BY_DOOR

                    recipientDataViewState = receiver.receiverTypeName.orEmpty()
                }
                "OTHER" -> {
                    receiver = ShippedProductReceiver.RECEIVE_ANOTHER_PERSON
                    receiverName = StringBuilder().append(savedDeliveryGroup.recipient.recipientName?.firstName.orEmpty())
                        .append(" ")
                        .append(savedDeliveryGroup.recipient.recipientName?.lastName1.orEmpty())
                        .append(" ")
                        .append(savedDeliveryGroup.recipient.recipientName?.lastName2.orEmpty())
                        .toString()

                    receiverPhoneNumber = savedDeliveryGroup.recipient.recipientPhoneNumber?.number.orEmpty()
                }
            }
        }
        // The arguments are positional, so their order must match RecipientDataViewState's
        // constructor; note that buyerPhoneNumber comes before buyerName.
        info = RecipientDataViewState(
            receiver,
            receiverName,
            receiverPhoneNumber,
            buyerPhoneNumber,
            buyerName,
            recipientDataViewState
        )

        return info

    }

    /**
     * Same day uses the same day-building path as economic, with a per-day cost and without month
     * headers.
     */
    private fun getSameDayDelivery(
        homeDeliverySameDay: HomeDeliverySameDay,
        deliveryGroupId: String,
        deliveryGroupNumber: String
    ) = DeliveryMethodViewState(
        deliveryType = "homeDeliverySameDay",
        price = getDeliveryCharge(homeDeliverySameDay.deliveryCharges),
        heading = "",
        description = getNonNullableString(homeDeliverySameDay.description?.value),
        deliveryDaySchedules = getDeliveryDaySchedulesForEconomicAndSameDelivery(
            homeDeliverySameDay.deliverySlots.orEmpty()
        ),
        group = ShippingGroup.GROUP_HOME_DELIVERY,
        displayOrder = homeDeliverySameDay.displayOrder.orEmpty(),
        deliveryGroupId = deliveryGroupId,
        deliveryGroupNumber = deliveryGroupNumber,
        extraInfo = getNonNullableString(homeDeliverySameDay.description?.extraInfo)
    )

    /**
     * Colours alternate by index: even positions get COLOR_PATTERN_1 and odd positions get
     * COLOR_PATTERN_2.
     */
    private fun getSlots(customTimeSlots: List<CustomTimeSlot>): List<ScheduleOfDay> {
        val schedulesOfDay = customTimeSlots.mapIndexed { index, customTimeSlot ->
            ScheduleOfDay(
                slot = customTimeSlot.timeRange.orEmpty(),
                price = getDeliveryCost(customTimeSlot.deliveryCost),
                slotId = customTimeSlot.slotId.orEmpty(),
                availability = getNonNullableString(customTimeSlot.description),
                colorDrawable = if (index % 2 == 0)
                    DeliverySlotBG.COLOR_PATTERN_1
                else
                    DeliverySlotBG.COLOR_PATTERN_2
            )
        }
        // The cheapest slot is preselected only when no other slot has the same price
        val cheapestSlot = schedulesOfDay.withIndex().minByOrNull {
            // A slot without a cost counts as 0.0, which matches getDeliveryCost showing it as
            // free. On equal amounts, minByOrNull keeps the first slot.
            customTimeSlots[it.index].deliveryCost?.centAmount?.toDouble() ?: 0.0
        }?.value
        // Ties are found by comparing formatted price strings. With costs 500, 300 and 300, the
        // two 300 slots share a string and nothing is preselected; with 500 and 300, the second
        // slot is preselected. An empty list gives a null cheapest and no selection.
        val cheapestList = schedulesOfDay.filter { it.price == cheapestSlot?.price }
        if (cheapestList.size == 1) {
            // selected is changed on the list's own element, so the returned schedules carry the
            // preselection.
            schedulesOfDay
                .find { it.slotId == cheapestSlot?.slotId }
                ?.selected = true
        }
        return schedulesOfDay
    }

    /**
     * Each store gets its earliest slot as a day that is both selected and available. It also gets
     * its slot days, where the slot matching the earliest slot id is selected, plus a three-letter
     * day name. localityName is taken from addressLine3, and a null store list gives an empty
     * list.
     */
    private fun getStoreList(listOfStores: List<Store>?) : List<StoreViewState> {
        val listOfStoreViewState: MutableList<StoreViewState> = mutableListOf()
        listOfStores?.forEach { store ->
            listOfStoreViewState.add(
                StoreViewState(
                    store.storeId.orEmpty(),
                    store.storeType.orEmpty(),
                    store.storeName.orEmpty(),
                    store.earliestAvailableSlot?.slotDate?.date.orEmpty(),
                    abbreviateMonth(store.earliestAvailableSlot?.slotDate?.month.orEmpty()),
                    false,
                    ShippingAddressStore(
                        addressName = store.address?.addressName.orEmpty() ,
                        addressLine1 = store.address?.addressLine1.orEmpty(),
                        addressLine2 = store.address?.addressLine2.orEmpty(),
                        localityName = store.address?.addressLine3.orEmpty(),
                        countryName = store.address?.countryName.orEmpty(),
                        stateName = store.address?.stateName.orEmpty(),
                        cityName = store.address?.cityName.orEmpty(),
                        municipalName = store.address?.municipalName.orEmpty()
                    ),
                    DeliveryScheduleDay(
                        true,
                        store.earliestAvailableSlot?.slotDate?.day.orEmpty(),
                        store.earliestAvailableSlot?.slotDate?.date.orEmpty(),
                        store.earliestAvailableSlot?.slotDate?.month.orEmpty(),
                        store.earliestAvailableSlot?.description?.value.orEmpty(),
                        true,
                        emptyList(),
                        store.earliestAvailableSlot?.slotId.orEmpty(),
                        deliveryType = store.earliestAvailableSlot?.description?.extraInfo.orEmpty()

                    ),
                    getDeliverySlotDays(store.deliverySlots, store.earliestAvailableSlot?.slotId.orEmpty()),
                    getDayName(store.earliestAvailableSlot?.slotDate?.day.orEmpty())
                )
            )
        }

        return listOfStoreViewState
    }


    /**
     * For example, "march" gives "Mar"; the first letter is title-cased only if it is lowercase,
     * using the default locale.
     */
    private fun abbreviateMonth(month:String) = month.take(3).replaceFirstChar {
        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
    }

    /**
     * Store pickup has no day schedules of its own; its slot days sit inside each store of
     * pickUpOptionViewState, and it is grouped as GROUP_STORE.
     */
    private fun getStorePickUp(
        storePickUp: StorePickUp,
        deliveryGroupId: String,
        deliveryGroupNumber: String
    ) = DeliveryMethodViewState(
        deliveryType = "storePickUp",
        price = getDeliveryCharge(storePickUp.deliveryCharges),
        heading = "",
        description = getNonNullableString(storePickUp.description?.value),
        deliveryDaySchedules = listOf(),
        group = ShippingGroup.GROUP_STORE,
        displayOrder = storePickUp.displayOrder.orEmpty(),
        pickUpOptionViewState = PickUpOptionViewState(
            isStoreFilterApplicable = storePickUp.pickupOptions?.isStoreFilterApplicable.orFalse(),
            listOfStores = getStoreList(storePickUp.pickupOptions?.listOfStores)
        ),
        deliveryGroupId = deliveryGroupId,
        deliveryGroupNumber = deliveryGroupNumber,
    )

    /**
     * selectedState is looked up among the methods already built for a matching group id and
     * method, and falls back through getObject with EMPTY. selectedDay always comes from the home
     * delivery state, which matches apply only passing homeDelivery saved groups here.
     */
    private fun parseSavedDeliveryOption(
        deliveryMethodViewStateList: MutableList<DeliveryOption>,
        savedDeliveryGroup: SavedDeliveryGroup,
        homeDelivery: DeliveryMethodViewState
    ) {
        val selectedState: DeliveryMethodViewState =
            deliveryMethodViewStateList.filterIsInstance<DeliveryMethodViewState>().find {
                it.deliveryGroupId == savedDeliveryGroup.deliveryGroupId &&
                        it.deliveryType == savedDeliveryGroup.deliveryMethod
            }.getObject(DeliveryMethodViewState.EMPTY)

        val selectedDay: DeliveryScheduleDay =
            getDeliveryScheduleDay(homeDelivery, savedDeliveryGroup.slot)

        // Both addressDescription and addressLine1 hold addressLine1; nearestStore is empty and
        // both flags are false for every saved address.
        val savedShippingAddress = SavedShippingAddress(
            addressId = savedDeliveryGroup.shippingAddress?.addressId.orEmpty(),
            addressDescription = savedDeliveryGroup.shippingAddress?.addressLine1.orEmpty(),
            addressExtraLine = savedDeliveryGroup.shippingAddress?.addressLine2.orEmpty(),
            addressLine1 = savedDeliveryGroup.shippingAddress?.addressLine1.orEmpty(),
            city = savedDeliveryGroup.shippingAddress?.cityName.orEmpty(),
            municipality = savedDeliveryGroup.shippingAddress?.municipalName.orEmpty(),
            nearestStore = "",
            hasWidgetVariant2 = false,
            isDefault = false
        )
        val state = DeliveryShippingInfoViewState(
            selectedState = selectedState,
            id = savedDeliveryGroup.deliveryGroupId.orEmpty(),
            type = savedDeliveryGroup.deliveryMethod.orEmpty(),
            hasSavedShippingInfo = true,
            selectedDay = selectedDay,
            address = savedShippingAddress,
            recipient = getRecipientType(savedDeliveryGroup)
        )
        // The saved entry is appended after the method states, so the list holds both kinds of
        // DeliveryOption.
        deliveryMethodViewStateList.add(state)
    }
}
