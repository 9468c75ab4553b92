package cl.obmetro.shipping.viewstate

/** The state of a phone number field after its check. */
sealed class PhoneNumberFieldState {
    object Valid : PhoneNumberFieldState()
    object EmptyField : PhoneNumberFieldState()
    object InvalidDigits : PhoneNumberFieldState()
    object InvalidPhoneNumber : PhoneNumberFieldState()
}
