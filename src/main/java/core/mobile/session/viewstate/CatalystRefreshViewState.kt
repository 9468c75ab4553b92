/*
 * Holds the session id, id token and expiry from a refresh; EMPTY uses blanks and -1L.
 */
package core.mobile.session.viewstate

data class CatalystRefreshViewState(val sessionId: String,
                                    val idToken: String,
                                    val expires: Long) {

    companion object {
        val EMPTY = CatalystRefreshViewState("", "", -1L)
    }
}
