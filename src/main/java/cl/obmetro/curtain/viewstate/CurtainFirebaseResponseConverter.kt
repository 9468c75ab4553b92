/*
 * Turns a Firebase curtain response into a CurtainViewState for the user's country. It picks the
 * country entry whose code matches the profile's code and converts both its api and event parts
 * with CurtainApiConverter. It then returns one of the two.
 */
package cl.obmetro.curtain.viewstate

import cl.obmetro.common.UserProfileHelper
import cl.obmetro.curtain.model.CurtainCountryModel
import cl.obmetro.curtain.model.CurtainFirebaseResponse
import cl.obmetro.rx.Converter

class CurtainFirebaseResponseConverter(
    private val userProfileHelper: UserProfileHelper,
    private val curtainApiConverter: CurtainApiConverter
) : Converter<CurtainFirebaseResponse, CurtainViewState> {

    override fun apply(response: CurtainFirebaseResponse): CurtainViewState {
        return convertToCurtainViewState(response)
    }

    private fun convertToCurtainViewState(response: CurtainFirebaseResponse): CurtainViewState {
        val curtainFirebaseModel = getCurtainFirebaseResponse(response)
        val api = curtainApiConverter.apply(curtainFirebaseModel.api)
        val eventModel = curtainApiConverter.apply(curtainFirebaseModel.event)
        // The api state wins whenever its curtain is enabled. Otherwise the event state is
        // returned, even if its own curtain is also disabled.
        return if (!api.curtainData.enabled) eventModel else api
    }

    private fun getCurtainFirebaseResponse(response: CurtainFirebaseResponse): CurtainCountryModel {
        val curtainCountryModel: CurtainCountryModel = CurtainCountryModel.EMPTY
        // countryCode() is called again for each country entry, and entries are kept by plain
        // equality of codes.
        val countryModels = response.countries.filter { it.code == userProfileHelper.countryCode() }
        // If several countries match, the first in list order wins. If none match,
        // CurtainCountryModel.EMPTY is used.
        return if (countryModels.isNotEmpty())
            countryModels[0]
        else
            curtainCountryModel
    }
}
