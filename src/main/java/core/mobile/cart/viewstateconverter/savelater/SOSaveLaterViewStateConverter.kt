/*
 * Turns a save-for-later API response into a successful save-later view state that holds the
 * list's detail, its product lines and its alerts. Every nullable field gets a fallback, so a
 * response without data still yields Success with empty content.
 */
package core.mobile.cart.viewstateconverter.savelater

import core.mobile.cart.model.apiresponse.ApiSaveLaterResponse
import core.mobile.cart.model.savelater.SaveLaterAlert
import core.mobile.cart.model.savelater.SaveLaterDetail
import core.mobile.cart.viewstate.CartSavedForLaterViewState
import core.mobile.cart.viewstate.savelater.SOSaveLaterViewState
import core.mobile.cart.viewstate.savelater.SaveLaterViewState
import core.mobile.cart.viewstateconverter.CartProductViewStateConverter
import core.mobile.common.CurrencyNumberFormatter
import core.mobile.common.ResponseState
import io.reactivex.functions.Function

class SOSaveLaterViewStateConverter(private val currencyNumberFormatter: CurrencyNumberFormatter) :
    Function<ApiSaveLaterResponse, ResponseState<SaveLaterViewState>> {

    override fun apply(apiSaveLaterResponse: ApiSaveLaterResponse): ResponseState<SaveLaterViewState> {
        // Read once, so the detail, products and alerts all come from the same list.
        val saveLaterList = apiSaveLaterResponse.data?.saveLaterList
        return ResponseState.Success(
            SOSaveLaterViewState(
                CartSavedForLaterViewState(
                    saveLaterDetail = saveLaterList?.let {
                        // Null strings become empty and a missing count becomes 0. With no list at
                        // all, SaveLaterDetail.EMPTY is used instead.
                        SaveLaterDetail(
                            it.id.orEmpty(),
                            it.type.orEmpty(),
                            it.tagName.orEmpty(),
                            it.totalProductsCount ?: 0
                        )
                    } ?: SaveLaterDetail.EMPTY,
                    cartProducts = CartProductViewStateConverter(currencyNumberFormatter).apply(
                        saveLaterList?.listLines
                            ?: emptyList()
                    ),
                    cartAlerts = saveLaterList?.listAlerts?.map {
                        // Null alert fields become empty strings, and a missing alert list gives
                        // an empty list.
                        SaveLaterAlert(it.listLineId.orEmpty(), it.domain.orEmpty(), it.alertCode.orEmpty())
                    }.orEmpty()
                )
            )
        )
    }
}
