package cl.obmetro.registration.viewstate

/** The state of a form field after its check: valid, or invalid with the message to show. */
sealed class RegistrationFieldState {

    object Valid : RegistrationFieldState()

    data class InValid(val errorMessage: Int) : RegistrationFieldState()
}
