/*
 * Converts a Retrofit analytics-info response into a ResponseState of
 * CatalystAnalyticsInfoViewState. apply first tries to parse the body's str as JSON with Moshi. If
 * that gives null, it treats the string as encrypted: it decrypts the header key with RsaAesUtils,
 * splits it into key and IV, AES-decrypts the Base64 payload and parses that result. Whatever was
 * parsed goes through catalystAnalyticsInfoViewState, so apply returns Success even when nothing
 * parsed.
 */
package core.mobile.session.viewstate

import com.squareup.moshi.Moshi

import core.mobile.common.ResponseState
import core.mobile.crypto.RsaAesUtils
import core.mobile.session.api.AnalyticsInfoData
import core.mobile.session.model.ApiAnalyticsInfo

import io.reactivex.functions.Function

import kotlin.text.Charsets

import retrofit2.Response

class CatalystAnalyticsInfoStrViewStateConverter :
    Function<Response<AnalyticsInfoData>, ResponseState<out CatalystAnalyticsInfoViewState>> {
    override fun apply(apiAnalyticsInfoResponse: Response<AnalyticsInfoData>): ResponseState<CatalystAnalyticsInfoViewState> {
        // If body() or its str is null, this becomes an empty string. Moshi cannot parse an empty
        // string, so it falls through to the decryption path.
        val analyticsInfoDataStr = apiAnalyticsInfoResponse.body()?.str ?: ""

        var apiAnalyticsInfo = apiAnalyticsInfo(analyticsInfoDataStr)

        // Payload is not plain JSON: decrypt it with the key sent in the response header
        if (apiAnalyticsInfo == null) {
            val decodeKey = apiAnalyticsInfoResponse.headers().get("x-decryption-key") ?: ""
            val xDecryptionKey: ByteArray? = RsaAesUtils.decryptToBytes(decodeKey)

            // A null or empty key array skips decryption, and apiAnalyticsInfo stays null.
            if (xDecryptionKey != null && xDecryptionKey.isNotEmpty()) {
                // first is passed as the AES key and second as the IV.
                val xDecryptionKeyPair: Pair<String, String> = RsaAesUtils.divideKeyIv(xDecryptionKey)
                val decryptedStr = RsaAesUtils.decryptAesDataFromBase64(
                    analyticsInfoDataStr,
                    xDecryptionKeyPair.first,
                    xDecryptionKeyPair.second
                )
                if (decryptedStr != null) {
                    apiAnalyticsInfo = apiAnalyticsInfo(decryptedStr.toString(Charsets.UTF_8))
                }
            }
        }

        // This runs after the parse or decryption attempt, whether or not decryption was tried.
        RsaAesUtils.removeAndroidKeyStoreKey()

        return ResponseState.Success(catalystAnalyticsInfoViewState(apiAnalyticsInfo))
    }

    /**
     * Returns null instead of throwing on malformed input, and apply reads that null as the cue to
     * try decryption.
     */
    private fun apiAnalyticsInfo(decryptDataStr: String): ApiAnalyticsInfo? {
        val moshi = Moshi.Builder().build()
        val adapter = moshi.adapter(ApiAnalyticsInfo::class.java)

        return try {
            adapter.fromJson(decryptDataStr)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Every field is read through safe calls, so a null input or a missing login or page gives
     * null fields instead of an exception.
     */
    private fun catalystAnalyticsInfoViewState(apiAnalyticsInfo: ApiAnalyticsInfo?): CatalystAnalyticsInfoViewState =
        CatalystAnalyticsInfoViewState(
            clienteID = apiAnalyticsInfo?.analyticsInfo?.login?.clienteID,
            emailHash = apiAnalyticsInfo?.analyticsInfo?.login?.emailHash,
            rutHash = apiAnalyticsInfo?.analyticsInfo?.login?.rutHash,
            sessionId = apiAnalyticsInfo?.analyticsInfo?.page?.sessionId
        )
}
