/*
 * Groups a Page and a Device with PageAttributes that may be null.
 */
package cl.obmetro.dynamicyield.api

internal data class Context(
    val page: Page,
    val device: Device,
    val pageAttributes: PageAttributes? = null
) {
    companion object {
        /**
         * Built from the EMPTY instances of Page, Device and PageAttributes.
         */
        val EMPTY = Context(Page.EMPTY, Device.EMPTY, PageAttributes.EMPTY)
    }
}
