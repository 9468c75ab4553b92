package cl.obmetro.common

import androidx.annotation.StringRes
import cl.obmetro.R

/** Why a request failed, with the message that tells the user the cause. */
enum class ErrorType(@StringRes val errorCauseString: Int) {
    UNKNOWN(R.string.error_cause_unknown),
    SERVER(R.string.error_cause_server),
    NO_INTERNET_CONNECTION(R.string.error_cause_no_internet_connection),
    UNAUTHORIZED(R.string.error_cause_unauthorized),
    REQUEST_TIME_OUT(R.string.error_cause_request_time_out)
}
