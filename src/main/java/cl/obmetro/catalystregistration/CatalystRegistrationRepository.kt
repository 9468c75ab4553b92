package cl.obmetro.catalystregistration

import cl.obmetro.andes.ResponseState
import cl.obmetro.common.BaseUrlHelper
import cl.obmetro.common.ErrorType
import cl.obmetro.common.backendService
import cl.obmetro.rx.SchedulingStrategyFactory
import io.reactivex.Observable

/** The consents the user gives: the templates of a purpose and a template's legal text, from the consent service. */
class CatalystRegistrationRepository(
    private val baseUrlHelper: BaseUrlHelper,
    private val schedulingStrategyFactory: SchedulingStrategyFactory
) {

    private fun backend(): CatalystRegistrationBackend = backendService(baseUrlHelper.baseUrl, CatalystRegistrationBackend::class.java)

    /** The consent templates named [templateName], as the payment screens show them. */
    fun andesPaymentConsentTemplates(
        templateName: String,
        headers: Map<String, String>
    ): Observable<ResponseState<List<AndesPaymentConsentTemplateViewState>>> =
        backend().getConsentTemplates(templateName, headers)
            .map<ResponseState<List<AndesPaymentConsentTemplateViewState>>> { ResponseState.Success(it) }
            .onErrorReturn { ResponseState.Error(ErrorType.UNKNOWN, errorMessage = it.message.orEmpty()) }
            .toObservable()
            .compose(schedulingStrategyFactory.create())

    /** The legal text (HTML) of the consent template [templateId]. */
    fun andesGetConsentLegalText(templateId: String, headers: Map<String, String>): Observable<ResponseState<String>> =
        backend().getConsentLegalText(templateId, headers)
            .map<ResponseState<String>> { ResponseState.Success(it.string()) }
            .onErrorReturn { ResponseState.Error(ErrorType.UNKNOWN, errorMessage = it.message.orEmpty()) }
            .toObservable()
            .compose(schedulingStrategyFactory.create())
}
