/*
 * Maps an ApiUserRefresh into a CatalystRefreshViewState and returns success only when active is
 * true. A false or null active flag gives an UNAUTHORIZED error.
 */
package core.mobile.session.viewstate

import core.mobile.common.ErrorType
import core.mobile.common.ResponseState
import core.mobile.common.orFalse
import core.mobile.session.model.ApiUserRefresh

import io.reactivex.functions.Function

internal class CatalystRefreshViewStateConverter : Function<ApiUserRefresh, ResponseState<CatalystRefreshViewState>> {
    override fun apply(apiUserRefresh: ApiUserRefresh): ResponseState<CatalystRefreshViewState> {

        // Null fields default to blanks and a 0L expiry, unlike EMPTY, which uses -1L.
        val catalystRefreshResponse = CatalystRefreshViewState(
            idToken = apiUserRefresh.idToken ?: "",
            expires = apiUserRefresh.expires ?: 0L,
            sessionId = apiUserRefresh.sessionId ?: "")
        return if (apiUserRefresh.active.orFalse()) {
            ResponseState.Success(
                response = catalystRefreshResponse
            )
        } else ResponseState.Error(ErrorType.UNAUTHORIZED)
    }

}
