/*
 * Lists the supported tenants, each carrying its tenant name string.
 */
package core.mobile.cart.config

enum class Tenants(val tenantName: String) {
    WELDEREL("Welderel"),
    OBMETRO("obmetro")
}
