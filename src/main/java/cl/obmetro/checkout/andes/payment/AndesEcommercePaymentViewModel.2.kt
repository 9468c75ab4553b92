package cl.obmetro.checkout.andes.payment

const val IFRAME_SUCCESS_REDIRECT_URL = "https://www.shop.example/payment/success"
const val IFRAME_FAILURE_REDIRECT_URL = "https://www.shop.example/payment/failure"
const val REFRESH_CACHE_QUERY = "?refreshCache = true"
