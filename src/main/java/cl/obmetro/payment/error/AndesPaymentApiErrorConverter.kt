package cl.obmetro.payment.error

import cl.obmetro.andes.ResponseState
import cl.obmetro.cart.api.ErrorBody
import cl.obmetro.common.ErrorType
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import java.io.IOException
import retrofit2.HttpException

/**
 * Turns a failed call of the Andes payments backend into [ResponseState.Error]: an HTTP error
 * keeps its status code, the called URL and the error bodies the backend sent ({"errors": [...]});
 * 401 is UNAUTHORIZED, a network failure NO_INTERNET_CONNECTION, anything else UNKNOWN.
 * [countryCode] is the user's country when the call was made.
 */
class AndesPaymentApiErrorConverter<T>(private val countryCode: String) :
    ObservableTransformer<ResponseState<T>, ResponseState<T>> {

    override fun apply(upstream: Observable<ResponseState<T>>): ObservableSource<ResponseState<T>> =
        upstream.onErrorReturn { error -> convert(error) }

    private fun convert(error: Throwable): ResponseState<T> = when (error) {
        is HttpException -> ResponseState.Error(
            errorType = if (error.code() == 401) ErrorType.UNAUTHORIZED else ErrorType.SERVER,
            errorBody = errorBodies(error),
            httpErrorCode = error.code(),
            errorUrl = error.response()?.raw()?.request?.url?.encodedPath.orEmpty(),
            errorMessage = error.message()
        )
        is IOException -> ResponseState.Error(ErrorType.NO_INTERNET_CONNECTION)
        else -> ResponseState.Error(ErrorType.UNKNOWN)
    }

    private fun errorBodies(error: HttpException): List<ErrorBody> = try {
        error.response()?.errorBody()?.string()?.let { adapter.fromJson(it)?.errors }.orEmpty()
    } catch (e: IOException) {
        emptyList()
    } catch (e: RuntimeException) {
        emptyList()
    }

    data class ErrorResponse(val errors: List<ErrorBody>? = null)

    private companion object {
        val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(ErrorResponse::class.java)
    }
}
