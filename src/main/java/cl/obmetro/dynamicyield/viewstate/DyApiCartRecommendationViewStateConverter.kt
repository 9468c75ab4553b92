/*
 * Collects, in choice order, the SKUs of every slot in the first variation of each Dynamic Yield
 * choice into one flat list, keeping duplicates.
 */
package cl.obmetro.dynamicyield.viewstate

import cl.obmetro.dynamicyield.api.DyRecommendationApiResponse
import cl.obmetro.common.getList
import cl.obmetro.common.getValue
import io.reactivex.functions.Function3

class DyApiCartRecommendationViewStateConverter : Function3<DyRecommendationApiResponse, List<String>, List<String>, List<String>> {
    override fun apply(apiResponse: DyRecommendationApiResponse, productId: List<String>, apiCampaignname: List<String>): List<String> {
        val list = mutableListOf<String>()
        if (apiResponse.choices.isNotEmpty()) {
            apiResponse.choices.forEach {
                // Choices whose first variation, payload or data is null add nothing.
                it.variations?.firstOrNull()?.payload?.data?.let {
                    getList(it.slots).forEach {
                        slot -> list.add(getValue(slot.sku))
                    }
                }
            }
        } else {
            return emptyList()
        }
        return list
    }

}
