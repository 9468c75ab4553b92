package cl.obmetro.shipping.api

import io.reactivex.Single
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/** The delivery promise calls of the Andes shipping step (Retrofit); addresses are given in full. */
interface AndesPromiseBackend {

    @POST
    fun post(@Url url: String, @Header("Authorization") authToken: String): Single<AndesPromiseResponse>
}
