package cl.obmetro.myordersv2.adapter

/** The state of an ordered product, which colours its image badge. */
enum class ProductOrderStatusType {
    IN_PROCESS
}
