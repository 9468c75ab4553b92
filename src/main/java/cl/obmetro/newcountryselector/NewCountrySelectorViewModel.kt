/*
 * Fetches one level of a country's divisions from a geo endpoint under the base URL, and gives
 * each request its own LiveData. The public methods only choose the level and parent id and hand
 * off to fetch. fetch starts the LiveData in Loading, runs the blocking OkHttp call on a new
 * thread, and later posts either Data with the parsed list or Error.
 */
package cl.obmetro.newcountryselector

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cl.obmetro.common.BaseUrlHelper
import cl.obmetro.newcountryselector.viewstate.DivSelectingViewState
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.Request
import kotlin.concurrent.thread

/**
 * The divisions of a country (level 2: regions or departments; level 3: comunas or provinces;
 * level 4: Peru's districts), from the geo service under the shop's base URL.
 */
class NewCountrySelectorViewModel(private val baseUrlHelper: BaseUrlHelper) {

    /**
     * One client and one JSON adapter serve every request; the adapter reads a JSON array of
     * Division objects.
     */
    private val client = OkHttpClient()
    private val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        .adapter<List<DivSelectingViewState.Division>>(Types.newParameterizedType(List::class.java, DivSelectingViewState.Division::class.java))

    /** Chile's regions, Peru's departments. */
    fun fetchDiv2Andes(countryCode: String): LiveData<DivSelectingViewState> = fetch(countryCode, 2, "")

    /** Chile's comunas of a region. */
    fun fetchDiv3Andes(countryCode: String, regionId: String, parentId: String): LiveData<DivSelectingViewState> =
        fetch(countryCode, 3, parentId.ifEmpty { regionId })

    /** Peru's provinces of a department. */
    fun fetchCountyAndesPE(countryCode: String, departmentId: String): LiveData<DivSelectingViewState> =
        fetch(countryCode, 3, departmentId)

    /** Peru's districts of a province of a department. */
    fun fetchDistrictsAndesPE(countryCode: String, departmentId: String, provinceId: String): LiveData<DivSelectingViewState> =
        fetch(countryCode, 4, provinceId.ifEmpty { departmentId })

    private fun fetch(countryCode: String, level: Int, parentId: String): LiveData<DivSelectingViewState> {
        val state = MutableLiveData<DivSelectingViewState>(DivSelectingViewState.Loading)
        // The parent id goes in as given, and a level-2 call sends an empty parent. Example:
        // fetchDiv3Andes("CL", "13", "") falls back to the region id, giving baseUrl +
        // "geo/CL/divisions?level=3&parent=13".
        val url = baseUrlHelper.baseUrl + "geo/$countryCode/divisions?level=$level&parent=$parentId"
        thread {
            try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body?.string().orEmpty()
                    // A non-2xx status is turned into an exception, so the catch below reports it
                    // as Error with the code and URL.
                    if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code} for $url")
                    // postValue is used because this runs off the main thread; a body of JSON null
                    // gives an empty list.
                    state.postValue(DivSelectingViewState.Data(adapter.fromJson(body).orEmpty()))
                }
            } catch (e: Exception) {
                // Network, status and parsing failures all end here, so this request's LiveData
                // never holds Data.
                state.postValue(DivSelectingViewState.Error(e))
            }
        }
        return state
    }
}
