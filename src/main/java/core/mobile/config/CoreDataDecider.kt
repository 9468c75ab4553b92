/*
 * Reports whether mock data is in use; its only flag, MOCK_DATA, is fixed to false.
 */
package core.mobile.config

class CoreDataDecider {

    fun isMockData(): Boolean {
        return FeatureFlags.MOCK_DATA.isEnabled()
    }

    private enum class FeatureFlags(private val isEnabled: Boolean) {
        MOCK_DATA(false);

        fun isEnabled(): Boolean {
            return this.isEnabled
        }
    }
}
