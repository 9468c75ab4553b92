package cl.obmetro.checkout.andes.payment.paybycash

private const val ERROR_CODE = 200
