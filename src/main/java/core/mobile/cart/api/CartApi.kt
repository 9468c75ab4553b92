package core.mobile.cart.api

import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Url

/** The FA checkout's cart endpoints; the repository passes each full URL and a JSON body. */
interface CartApi {
    @GET
    fun getCart(@Url url: String): Observable<Response<ResponseBody>>

    @PATCH
    fun patchCart(@Url url: String, @Body body: RequestBody): Observable<Response<ResponseBody>>

    @POST
    fun postCart(@Url url: String, @Body body: RequestBody): Observable<Response<ResponseBody>>
}
