/*
 * Turns a pay-at-agency collection time response into a view state and works as an RxJava
 * Function, so it can be passed to map. It always returns Success: with the epoch and its
 * formatted time when the epoch is present and non-zero, and with the EMPTY state otherwise.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import cl.obmetro.andes.ResponseState
import cl.obmetro.checkout.payment.api.response.AndesApiPayAtAgencyCollectionTimeResponse
import cl.obmetro.common.DateFormatter

import io.reactivex.functions.Function

class AndesPayAtAgencyCollectionTimeConverter(private val dateFormatter: DateFormatter) :
    Function<AndesApiPayAtAgencyCollectionTimeResponse, ResponseState<AndesPayAtAgencyCollectionTimeViewState>> {
    override fun apply(response: AndesApiPayAtAgencyCollectionTimeResponse): ResponseState<AndesPayAtAgencyCollectionTimeViewState> {
        val collectionTime = response.data?.collectionTime?.epoch
        // A missing data, collectionTime or epoch is handled the same way as a zero epoch, so the
        // formatter only ever gets a non-zero value.
        return if (collectionTime != null && collectionTime != 0L) {
            val collectionTimeValue = dateFormatter.getTimeFromPayByCashCollectionTime(collectionTime)
            ResponseState.Success(
                AndesPayAtAgencyCollectionTimeViewState(
                    epochTime = collectionTime,
                    collectionTimeValue
                )
            )
        } else {
            ResponseState.Success(AndesPayAtAgencyCollectionTimeViewState.EMPTY)
        }
    }
}
