/*
 * Four product kinds; unlike AdditionalProductType, this enum adds REGULAR.
 */
package core.mobile.shipping.model

enum class ProductType {
    DEFAULT,
    REGULAR,
    SERVICE,
    WARRANTY
}
