package cl.obmetro.common

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/** A Retrofit [service] of the shop's backend at [baseUrl]: JSON by Moshi, calls as RxJava 2 types. */
fun <T> backendService(baseUrl: String, service: Class<T>): T = Retrofit.Builder()
    .baseUrl(baseUrl)
    .client(OkHttpClient())
    .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    .build()
    .create(service)
