/*
 * Lists the three kinds an AdditionalProduct can be tagged with.
 */
package core.mobile.shipping.model

enum class AdditionalProductType {
    DEFAULT,
    SERVICE,
    WARRANTY
}
