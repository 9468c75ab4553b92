package core.mobile.cart.model.apiresponse.payment

import com.squareup.moshi.JsonClass

/** The answer to a card capture intent: the intent's id and the page where the card is entered. */
@JsonClass(generateAdapter = true)
data class CreateCaptureIntentResponse(
    val data: CreateCaptureIntentData?
)

@JsonClass(generateAdapter = true)
data class CreateCaptureIntentData(
    val captureIntentId: String?,
    val captureCardIframeUrl: String?
)
