/*
 * Parses a raw recommendation response into the cross-sell and up-sell SKU lists of one campaign
 * choice. apply reads the body as JSON and indexes every entry of "choices" by name. Then, in the
 * order of the requested campaign names, it builds a choice object through getVariation,
 * getPayLoad, getDataFromPayLoad, getSlots and getProductData. It picks the choice named
 * "so_getSKU" when isAndesEnabled is true for the user's country code, otherwise "getSKU", and
 * getHomeComponent reduces that choice to the first slot's product data. The name map, the choice
 * list and the two lateinit payloads are instance fields, so they carry over between calls on the
 * same instance.
 */
package cl.obmetro.dynamicyield.viewstate

import cl.obmetro.common.FeatureFlagManager
import cl.obmetro.common.UserProfileHelper
import cl.obmetro.common.getObject
import cl.obmetro.dynamicyield.api.DyCrossSellUpSellChoices
import cl.obmetro.dynamicyield.api.DyCrossSellUpSellPayload
import cl.obmetro.dynamicyield.api.DyCrossSellUpSellPayloadData
import cl.obmetro.dynamicyield.api.DyCrossSellUpSellSlots
import cl.obmetro.dynamicyield.api.DyCrossSellUpSellVariations
import cl.obmetro.dynamicyield.api.DyProductData
import cl.obmetro.common.getText

import io.reactivex.functions.Function3

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import retrofit2.Response

class DyApiCrossSellUpSellSkuListConverter : Function3<Response<ResponseBody>,List<String>,List<String>,
    DyProductData>,KoinComponent{

    /**
     * Appended to on every successful call and not cleared here; find below returns the first
     * entry with the wanted name.
     */
    private val crossSellUpSellList:MutableList<DyCrossSellUpSellChoices> = mutableListOf()
    /**
     * Maps a choice name to its JSON; a later choice with the same name replaces an earlier one.
     */
    private val hashMap = HashMap<String , JSONObject?>()
    private val featureFlagManager: FeatureFlagManager by inject()
    private val userProfileHelper : UserProfileHelper by inject()
    /**
     * Set by getDataFromPayLoad and read by getProductData, which checks isInitialized first.
     */
    private lateinit var crossSellPayLoad : DyCrossSellUpSellPayloadData
    private lateinit var upSellPayLoad : DyCrossSellUpSellPayloadData
    override fun apply(apiResponse: Response<ResponseBody>, productId: List<String>,apiCampaignname: List<String>): DyProductData {
            if(apiResponse.isSuccessful()){
                val str = apiResponse.body()?.byteStream()?.bufferedReader().use { it?.readText() }
                val obj = JSONObject(str)
                val choicesArray = obj.getJSONArray("choices")
                for (i in 0 until choicesArray.length()) {
                    val choicesDetails = JSONObject(choicesArray.get(i).toString())
                    val name: String = choicesDetails.optString("name")
                    hashMap[name] = choicesDetails
                }
                // one choice per requested campaign, looked up by name
                for(j in 0 until apiCampaignname.size){
                    // A campaign name with no matching choice still adds an entry, with id, name,
                    // type and variations all null.
                    val jsObj=hashMap[apiCampaignname[j]]
                    val choiceId = jsObj?.optString("id")
                    val choiceName = jsObj?.optString("name")
                    val choiceType = jsObj?.optString("type")
                    val choiceVariations:List<DyCrossSellUpSellVariations?>? = jsObj?.let { getVariation(it) }
                    val selectedChoice = DyCrossSellUpSellChoices(id = choiceId , name = choiceName , type = choiceType , variations = choiceVariations)
                    crossSellUpSellList.add(selectedChoice)
                }
            }
            // Runs even when the response was not successful, and then searches whatever the list
            // already holds. When nothing matches, getObject is given EMPTY as the fallback.
            val selectedCrossSellUpSellChoice= if(featureFlagManager.isAndesEnabled(userProfileHelper.countryCode())){
                getObject(this.crossSellUpSellList.find { it.name == "so_getSKU" },DyCrossSellUpSellChoices.EMPTY)
            }else{
                getObject(this.crossSellUpSellList.find { it.name == "getSKU" },DyCrossSellUpSellChoices.EMPTY)
            }
            return getHomeComponent(selectedCrossSellUpSellChoice)
    }
     private fun getDataFromPayLoad(jsObj: JSONObject): DyCrossSellUpSellPayloadData {
         val title = jsObj.optString("title")
         val cid = jsObj.optString("cid")
         val audience = jsObj.optString("audience")
         val feedAttribute  = jsObj.optString("feed_attribute")
         val separator  = jsObj.optString("separator")
         val type  = jsObj.optString("type")
         // Slots are parsed before this payload is stored below, so their product data uses a
         // cross or up payload stored by an earlier payload, if there is one.
         val slots: List<DyCrossSellUpSellSlots?>? = getSlots(jsObj.optJSONArray("slots"))
         val dyCrossSellUpSellSlotList = DyCrossSellUpSellPayloadData(title = title , cid = cid , audience = audience , feed_attribute = feedAttribute
             , separator = separator , type = type , slots = slots)

        // Any type other than "cross" or "up" leaves both stored payloads unchanged.
        if(dyCrossSellUpSellSlotList.type == "cross"){
            crossSellPayLoad = dyCrossSellUpSellSlotList
        }else if(dyCrossSellUpSellSlotList.type == "up"){
                upSellPayLoad = dyCrossSellUpSellSlotList
        }

        return dyCrossSellUpSellSlotList
    }

    private fun getHomeComponent(dyCrossSellUpSellChoices: DyCrossSellUpSellChoices): DyProductData {
        // Only variations[0].payload.data.slots[0].productData is used; a missing step anywhere
        // along that path yields EMPTY.
        val dyCrossSellUpSellPayloadData = dyCrossSellUpSellChoices.variations?.getOrNull(0)?.payload?.data?.slots
        if(dyCrossSellUpSellPayloadData == null){
            return DyProductData.EMPTY
        }
        return dyCrossSellUpSellPayloadData.getOrNull(0)?.productData ?: DyProductData.EMPTY
    }


    private fun getPayLoad(jsonObject: JSONObject): DyCrossSellUpSellPayload {
        // getJSONObject throws JSONException when payload or data is missing, while the opt calls
        // fall back to empty strings or null.
        val payloadObject = jsonObject.getJSONObject("payload")
        val type = payloadObject.optString("type")
        val dataObject = payloadObject.getJSONObject("data")
        val dataPayload= getDataFromPayLoad(dataObject)
         return DyCrossSellUpSellPayload(
            type = type , data = dataPayload
        )
    }
    private fun getProductData(productDataObject: JSONObject?): DyProductData? {
        productDataObject?: return null
        // Reads the field named by the stored feed_attribute and splits it on the stored
        // separator. For example, the value "a|b" with a separator whose text is "|" gives ["a",
        // "b"]. Without a stored payload, the list holds a single empty string.
        val crossSku= if (::crossSellPayLoad.isInitialized) productDataObject.optString(crossSellPayLoad.feed_attribute.getText()) else ""
        val crossSkuList = if (::crossSellPayLoad.isInitialized) crossSku.split(crossSellPayLoad.separator.getText()) else listOf(crossSku)

        val upSku= if (::upSellPayLoad.isInitialized) productDataObject.optString(upSellPayLoad.feed_attribute.getText()) else ""
        val upSkuList = if (::upSellPayLoad.isInitialized) upSku.split(upSellPayLoad.separator.getText()) else listOf(upSku)
        return DyProductData(crossSkuList,upSkuList)
    }

    private fun getSlots(slotArray: JSONArray?): List<DyCrossSellUpSellSlots?>? {
        // A missing slots array gives null rather than an empty list.
        slotArray?: return null
        val slotList: MutableList<DyCrossSellUpSellSlots> = mutableListOf()
        for (i in 0 until slotArray.length()) {
            val slot = JSONObject(slotArray.get(i).toString())
            val sku = slot.optString("sku")
            val slotId = slot.optString("slotid")
            val productData = getProductData(slot.optJSONObject("productData"))
            slotList.add(
                DyCrossSellUpSellSlots(sku = sku , slotid = slotId,productData = productData )
            )
        }
        return slotList
    }

    private fun getVariation(jsonObj: JSONObject): MutableList<DyCrossSellUpSellVariations> {
        // A choice without a variations array makes getJSONArray throw.
        val variationsArray = jsonObj.getJSONArray("variations")
        val variationList: MutableList<DyCrossSellUpSellVariations> = mutableListOf()
        for (i in 0 until variationsArray.length()) {
            val variation = JSONObject(variationsArray.get(i).toString())
            val variationId = variation.optString("id")

            // payload
            val payloadObj = getPayLoad(variation)

            variationList.add(
                DyCrossSellUpSellVariations(id = variationId , payload = payloadObj)
            )
        }
        return variationList
    }
}
