/*
 * Converts an ApiResponseFPayLinkingUrl into a CatalystFPayIFrameUrlViewState and always returns
 * it as ResponseState.Success.
 */
package core.mobile.session.viewstate

import core.mobile.common.ResponseState
import core.mobile.session.model.ApiResponseFPayLinkingUrl

import io.reactivex.functions.Function

class CatalystIFrameFPayLinkUrlViewStateConverter :
    Function<ApiResponseFPayLinkingUrl, ResponseState<out CatalystFPayIFrameUrlViewState>> {
    override fun apply(apiResponseFPayLinkingUrl: ApiResponseFPayLinkingUrl): ResponseState<CatalystFPayIFrameUrlViewState> {
        // When data is present, each missing value becomes an empty string, including the link's
        // url and status, and the early return skips the EMPTY fallback.
        apiResponseFPayLinkingUrl.data?.let { data ->
            val catalystViewState = CatalystFPayIFrameUrlViewState(
                linkUrl = data.link?.url ?: "",
                status = data.link?.status ?: "",
                digitalFingerprintScriptUrl = data.digitalFingerprintScriptUrl ?: "",
                digitalFingerprintImageUrl = data.digitalFingerprintImageUrl ?: "",
                vinculationType = data.vinculationType ?: ""
            )
            return ResponseState.Success(catalystViewState)
        }

        // This line is reached only when data is null, and the result looks the same as a response
        // whose fields were all absent.
        return ResponseState.Success(CatalystFPayIFrameUrlViewState.EMPTY)
    }
}
