/*
 * Loads stores near a location from the API fetcher and exposes the result as a stream of view
 * states. Both fetch methods map the fetcher's result through a converter and emit Loading before
 * it. They then turn any error into an Error state with GpsSelfScanErrorConverter and apply the
 * scheduling strategy last. fetchNearStores takes the radius as an argument and uses the list
 * converter. fetchNearestStore takes the radius from remote config and uses the single-store
 * converter.
 */
package cl.obmetro.selfscan

import cl.obmetro.common.ErrorType
import cl.obmetro.gpsselfscan.GpsSelfScanStoresApiFetcher
import cl.obmetro.remoteconfig.RemoteConfigRepository
import cl.obmetro.rx.SchedulingStrategyFactory
import cl.obmetro.selfscan.viewstate.GpsSelfScanViewState
import cl.obmetro.selfscan.viewstate.GpsSelfScanViewStateConverter
import cl.obmetro.selfscan.viewstate.GpsSelfScanViewStateListConverter

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

import java.net.UnknownHostException

import retrofit2.HttpException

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
    ): Observable<GpsSelfScanViewState> {
        // Emits Loading, then either the converted list or one Error state. Because errors become
        // an item, the stream completes instead of failing.
        return apiFetcher.load(countryCode, latitude, longitude, radius)
            .map(listConverter)
            .toObservable()
            .startWith(GpsSelfScanViewState.Loading)
            .compose(GpsSelfScanErrorConverter())
            .compose(schedulingStrategy.create())
    }

    fun fetchNearestStore(
        countryCode: String,
        latitude: Double,
        longitude: Double
    ): Observable<GpsSelfScanViewState> {
        // This is the same chain as fetchNearStores. Here startWith gets a one-item Observable,
        // which still emits Loading first.
        return apiFetcher.load(
            countryCode,
            latitude,
            longitude,
            remoteConfigRepository.getGpsStoreSearchRadius()
        )
            .map(converter)
            .toObservable()
            .startWith(Observable.just(GpsSelfScanViewState.Loading))
            .compose(GpsSelfScanErrorConverter())
            .compose(schedulingStrategy.create())
    }

    /**
     * Swaps any upstream error for a single Error item and then completes, so subscribers never
     * get onError for failures raised before this transformer.
     */
    class GpsSelfScanErrorConverter : ObservableTransformer<GpsSelfScanViewState, GpsSelfScanViewState> {
        override fun apply(upstream: Observable<GpsSelfScanViewState>): ObservableSource<GpsSelfScanViewState> = upstream
            .onErrorResumeNext { cause: Throwable ->
                Observable.just(cause.convertToCause())
            }

        /**
         * Moshi encoding errors and unlisted exceptions become UNKNOWN, and a failed host lookup
         * becomes NO_INTERNET_CONNECTION. For example, a 503 becomes Error(SERVER, url, response
         * text, 503). If response() is null, the URL and response arguments are the text "null".
         */
        private fun Throwable.convertToCause(): GpsSelfScanViewState.Error {
            return when (this) {
                is com.squareup.moshi.JsonEncodingException -> GpsSelfScanViewState.Error(ErrorType.UNKNOWN)
                is UnknownHostException -> GpsSelfScanViewState.Error(ErrorType.NO_INTERNET_CONNECTION)
                // Request URL, raw response and HTTP status code of the failed call
                is HttpException -> GpsSelfScanViewState.Error(
                    ErrorType.SERVER,
                    this.response()?.raw()?.request?.url.toString(),
                    this.response().toString(),
                    this.code()
                )
                else -> GpsSelfScanViewState.Error(ErrorType.UNKNOWN)
            }
        }
    }

}
