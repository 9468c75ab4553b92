/*
 * Wraps one session value, with a shared EMPTY instance and a default id constant.
 */
package cl.obmetro.dynamicyield.api

data class Session(

    val dy: String

) {
    companion object {
        const val DEFAULT_SESSION_ID = "ohyr6v42l9zd4bpinnvp7urjjx9lrssw"
        val EMPTY = Session("")
    }
}
