package cl.obmetro.address

import androidx.lifecycle.ViewModel
import cl.obmetro.homedelivery.viewstate.LocationViewState
import cl.obmetro.newcountryselector.viewstate.DivSelectingViewState

/** The address forms' view model: maps a country's divisions to the places the pickers list. */
class AddressListViewModel : ViewModel() {

    /** The divisions as picker entries, sorted by name. */
    fun mapGeoDataToViewState(data: List<DivSelectingViewState.Division>): List<LocationViewState> =
        data.map { LocationViewState(it.name, it.code, it.politicalId) }.sortedBy { it.name }
}
