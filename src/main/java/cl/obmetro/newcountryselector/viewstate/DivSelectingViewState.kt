package cl.obmetro.newcountryselector.viewstate

/** The state of a request for a country's divisions (regions, comunas, districts). */
sealed class DivSelectingViewState {

    object Loading : DivSelectingViewState()

    data class Data(val data: List<Division>) : DivSelectingViewState()

    data class Error(val error: Throwable?) : DivSelectingViewState()

    /** A division as the geo service gives it: its code, name and political id. */
    data class Division(val code: String = "", val name: String = "", val politicalId: String = "")
}
