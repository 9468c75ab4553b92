/*
 * Groups the confirmation components, in list order, with their analytics data; EMPTY is a state
 * with no components and empty analytics.
 */
package cl.obmetro.checkout.andes.payment.viewstate

data class AndesOrderConfirmationViewState(val componentsList: List<AndesOrderConfirmationComponentViewState>, val analyticsData: AndesOrderConfirmationAnalyticsDataViewState){
    companion object{
        val EMPTY = AndesOrderConfirmationViewState(emptyList(), AndesOrderConfirmationAnalyticsDataViewState.EMPTY)
    }
}
