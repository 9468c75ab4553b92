/*
 * Holds string values that describe a content component and its image, and each one defaults to
 * empty.
 */
package com.welderel.checkout.base.analytic

data class ContentfulTagValues(
    var componentNameIndex: String = "",
    var componentNameValue: String = "",
    var componentNameNumber: String = "",
    var contentType : String ="",
    var imageUrl : String="",

    )
