/*
 * Public Bazaarvoice data API base URL, exposed to Java through DynamicYieldApiFetcherKt.
 */
@file:JvmName("DynamicYieldApiFetcherKt")

package cl.obmetro.dynamicyield

const val BAZAAR_VOICE_BASE_URL : String = "https://api.bazaarvoice.com/data/"
