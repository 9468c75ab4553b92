/*
 * Picks the sample cart state for the configured tenant; the when has no else, so every Tenants
 * constant needs its own branch.
 */
package core.mobile.cart.mock

import core.mobile.cart.config.Tenants
import core.mobile.cart.viewstate.CartViewState
import core.mobile.config.ConfigManager

object MockDataProvider {

    fun getMockDataForCart(): CartViewState {
        return when (ConfigManager.getTenantId()) {
            Tenants.WELDEREL -> CartMockDataProvider.welderelMockData
            Tenants.OBMETRO -> CartMockDataProvider.obmetroMockData
        }
    }
}
