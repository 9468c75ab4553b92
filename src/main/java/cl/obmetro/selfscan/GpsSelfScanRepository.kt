package cl.obmetro.selfscan

import cl.obmetro.common.ErrorType
import cl.obmetro.gpsselfscan.GpsSelfScanStoresApiFetcher
import cl.obmetro.remoteconfig.RemoteConfigRepository
import cl.obmetro.rx.SchedulingStrategyFactory
import cl.obmetro.selfscan.viewstate.GpsSelfScanViewState
import cl.obmetro.selfscan.viewstate.GpsSelfScanViewStateConverter
import cl.obmetro.selfscan.viewstate.GpsSelfScanViewStateListConverter

import io.reactivex.k
import io.reactivex.n
import io.reactivex.o

import java.net.UnknownHostException

import retrofit2.j

class GpsSelfScanRepository(
    private val apiFetcher: GpsSelfScanStoresApiFetcher,
    private val converter: GpsSelfScanViewStateConverter,
    private val listConverter: GpsSelfScanViewStateListConverter,
    private val schedulingStrategy: SchedulingStrategyFactory,
    private val remoteConfigRepository: RemoteConfigRepository
) {

    fun fetchNearStores(
        countryCode: String,
        latitude: Double,
        longitude: Double,
        radius: Int
    ): k<GpsSelfScanViewState> {
        return apiFetcher.load(countryCode, latitude, longitude, radius)
            .l(listConverter)
            .v()
            .P(GpsSelfScanViewState.Loading)
            .g(GpsSelfScanErrorConverter())
            .g(schedulingStrategy.create())
    }

    /**
     * The search radius comes from remote config rather than the caller, unlike fetchNearStores.
     */
    fun fetchNearestStore(
        countryCode: String,
        latitude: Double,
        longitude: Double
    ): k<GpsSelfScanViewState> {
        return apiFetcher.load(
            countryCode,
            latitude,
            longitude,
            remoteConfigRepository.getGpsStoreSearchRadius()
        )
            .l(converter)
            .v()
            .O(k.E(GpsSelfScanViewState.Loading))
            .g(GpsSelfScanErrorConverter())
            .g(schedulingStrategy.create())
    }

    /**
     * Turns any failure into an Error view state, so subscribers receive it as a normal value.
     */
    class GpsSelfScanErrorConverter : o<GpsSelfScanViewState, GpsSelfScanViewState> {
        override fun apply(upstream: k<GpsSelfScanViewState>): n<GpsSelfScanViewState> = upstream
            .J { cause ->
                k.E(cause.convertToCause())
            }

        /**
         * Malformed JSON and unrecognised failures both map to UNKNOWN. Only an unresolved host
         * maps to NO_INTERNET_CONNECTION.
         */
        private fun Throwable.convertToCause(): GpsSelfScanViewState.Error {
            return when (this) {
                is com.squareup.moshi.k -> GpsSelfScanViewState.Error(ErrorType.UNKNOWN)
                is UnknownHostException -> GpsSelfScanViewState.Error(ErrorType.NO_INTERNET_CONNECTION)
                // Request URL, raw response and HTTP status code of the failed call
                is j -> GpsSelfScanViewState.Error(
                    ErrorType.SERVER,
                    this.d()?.i()?.F()?.k().toString(),
                    this.d().toString(),
                    this.a()
                )
                else -> GpsSelfScanViewState.Error(ErrorType.UNKNOWN)
            }
        }
    }

}
