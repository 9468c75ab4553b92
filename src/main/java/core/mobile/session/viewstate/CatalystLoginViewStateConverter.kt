/*
 * Turns an ApiCatalystLogin response into a CatalystLoginViewState and works as an RxJava
 * Function. The id token goes through accessTokenParserHelper.parse, and Moshi reads the result as
 * a CatalystUserProfile. That profile's user fields fill the view state, along with the raw token,
 * session id, expiry and the two flags from the response. If there is no token, or Moshi yields
 * null, the EMPTY state is returned, still wrapped in ResponseState.Success.
 */
package core.mobile.session.viewstate

import com.squareup.moshi.Moshi

import core.mobile.common.ResponseState
import core.mobile.session.common.AccessTokenParserHelper
import core.mobile.session.model.ApiCatalystLogin
import core.mobile.session.model.CatalystUserProfile

import io.reactivex.functions.Function

import java.io.IOException

class CatalystLoginViewStateConverter(private val accessTokenParserHelper: AccessTokenParserHelper) : Function<ApiCatalystLogin, ResponseState<CatalystLoginViewState>> {

    /**
     * Moshi's fromJson throws IOException on malformed JSON, and nothing here catches it, so it
     * reaches the caller.
     */
    @Throws(IOException::class)
    override fun apply(apiCatalystLogin: ApiCatalystLogin): ResponseState<CatalystLoginViewState> {
        var catalystLoginResponse = CatalystLoginViewState.EMPTY

        apiCatalystLogin.idToken?.let {
            // A missing expires value is stored as -1L, so the login is still built.
            val accessTokenExpirationTimeStamp = apiCatalystLogin.expires?.toLong() ?: -1L
            val fromJsonCatalystUserProfile = Moshi.Builder().build()
                .adapter(CatalystUserProfile::class.java)
                .fromJson(accessTokenParserHelper.parse(it))
            fromJsonCatalystUserProfile?.let { catalystUserProfile ->

                catalystLoginResponse = CatalystLoginViewState(
                    catalystUserProfile.user.userName.firstName,
                    catalystUserProfile.user.userName.lastName1,
                    catalystUserProfile.user.userName.lastName2,
                    catalystUserProfile.user.userId,
                    catalystUserProfile.user.email.emailId,
                    catalystUserProfile.user.document.id,
                    catalystUserProfile.user.gender,
                    catalystUserProfile.user.dateOfBirth,
                    catalystUserProfile.user.primaryPhone.number,
                    catalystUserProfile.user.account.id,
                    it,
                    apiCatalystLogin.sessionId ?: "",
                    accessTokenExpirationTimeStamp,
                    apiCatalystLogin.identityValidator,
                    apiCatalystLogin.passwordRequired
                )
            }
        }

        return ResponseState.Success(
            data = catalystLoginResponse
        )
    }
}
