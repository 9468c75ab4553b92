/*
 * Retrofit calls of the consent service; the caller passes the request headers with every call.
 */
package cl.obmetro.catalystregistration

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.Query

/** The consent service's calls (Retrofit). */
interface CatalystRegistrationBackend {

    /**
     * The templates for one template name, parsed into payment consent view states.
     */
    @GET("consents/templates")
    fun getConsentTemplates(
        @Query("templateName") templateName: String,
        @HeaderMap headers: Map<String, String>
    ): Single<List<AndesPaymentConsentTemplateViewState>>

    /**
     * The raw body, which the repository reads as a string.
     */
    @GET("consents/templates/{templateId}/legal-text")
    fun getConsentLegalText(
        @Path("templateId") templateId: String,
        @HeaderMap headers: Map<String, String>
    ): Single<ResponseBody>
}
