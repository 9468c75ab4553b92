/*
 * Converts a TotalPrices model into a TotalPriceViewState and, as an RxJava Function, can be used
 * in a map step. Each subtotal entry becomes a SubTotalViewState row tagged with a PriceType, and
 * the two grand totals become formatted strings. Both paths share getFormattedPrice, which decides
 * how null and zero amounts are shown.
 */
package core.mobile.totalprices

import core.mobile.common.CurrencyNumberFormatter
import core.mobile.common.PriceFormatter
import core.mobile.common.orEmpty
import io.reactivex.functions.Function

class TotalPricesViewStateConverter(private val currencyNumberFormatter: CurrencyNumberFormatter) : Function<TotalPrices, TotalPriceViewState> {

    override fun apply(totalPrices: TotalPrices): TotalPriceViewState {
        // Rows keep the order of subTotals, and a null subTotals list yields an empty list.
        val subtotalsViewState = mutableListOf<SubTotalViewState>()
        totalPrices.subTotals?.forEach {
            when (it.type) {
                SUB_TOTAL -> {
                    subtotalsViewState.add(setData(it.total, PriceType.SUB_TOTAL))
                }
                DELIVERY_TOTAL -> {
                    subtotalsViewState.add(setData(it.total, PriceType.DELIVERY_TOTAL))
                }
                PICKUP_TOTAL -> {
                    subtotalsViewState.add(setData(it.total, PriceType.PICKUP_TOTAL))
                }
                // Discount types pass true, so a zero amount shows as "0.00" rather than FREE.
                DISCOUNT_TOTAL -> {
                    subtotalsViewState.add(setData(it.total, PriceType.DISCOUNT_TOTAL, true))
                }
                PROMOTION_DISCOUNT -> {
                    subtotalsViewState.add(setData(it.total, PriceType.PROMOTION_DISCOUNT, true))
                }
                EMPLOYEE_DISCOUNT -> {
                    subtotalsViewState.add(setData(it.total, PriceType.EMPLOYEE_DISCOUNT, true))
                }
                CMR_DISCOUNT -> {
                    subtotalsViewState.add(setData(it.total, PriceType.CMR_DISCOUNT, true))
                }
                COUPON_DISCOUNT -> {
                    subtotalsViewState.add(setData(it.total, PriceType.COUPON_DISCOUNT, true))
                }
                null -> {
                    // Items without a type are skipped
                }
                else -> println("Unexpected price type")
            }
        }
        // Both stay empty when no matching total is present; if a type repeats, the last entry
        // with a non-null total wins.
        var priceShoponline = ""
        var priceWithCmr = ""
        totalPrices.totals?.forEach { totalPricesItem ->
            totalPricesItem.type?.let {
                when (it) {
                    TOTAL -> {
                        totalPricesItem.total?.let { total -> priceShoponline = getFormattedPrice(total) }
                    }
                    TOTAL_CMR -> {
                        totalPricesItem.total?.let { total -> priceWithCmr = getFormattedPrice(total) }
                    }
                    else -> println("Unexpected price type")
                }
            }
        }
        return TotalPriceViewState(
            priceShoponline = priceShoponline,
            priceWithCmr = priceWithCmr,
            totalPricesViewState = subtotalsViewState
        )
    }

    /**
     * A null centAmount gives "0.00", and a non-zero amount is built from centAmount and fraction
     * and shown with the currency symbol. A zero amount gives FREE, or "0.00" for discounts: a
     * delivery total of 0 shows "Gratis" while a coupon discount of 0 shows "0.00".
     */
    private fun getFormattedPrice(total: Price, isDiscountedPrice: Boolean = false): String {
        var priceTotalShopOnline = "0.00"
        if (total.centAmount != null) {
            priceTotalShopOnline = if (total.centAmount!!.toDouble() != 0.0) {
                currencyNumberFormatter.priceWithCurrencySymbol(
                    PriceFormatter.formatPrice(
                        total.centAmount.orEmpty(),
                        total.fraction.orEmpty()
                    )
                )
            } else {
                if (isDiscountedPrice) {
                    // In case of discount NOT applied => 0 will be used instead of FREE/Gratis
                    priceTotalShopOnline
                } else {
                    FREE
                }
            }
        }
        return priceTotalShopOnline
    }

    /**
     * A null total still yields a row, SubTotalViewState.EMPTY, so each recognised type adds
     * exactly one entry to the caller's list; centAmount becomes an empty string when absent.
     */
    private fun setData(total: Price?, priceType: PriceType, isDiscounted: Boolean = false): SubTotalViewState {
        var pricesSubTotalsViewState: SubTotalViewState = SubTotalViewState.EMPTY
        total?.let {
            pricesSubTotalsViewState = SubTotalViewState(
                type = priceType,
                centAmount = total.centAmount?.toString() ?: "",
                price = getFormattedPrice(total, isDiscounted)
            )
        }
        return pricesSubTotalsViewState
    }
}
