package cl.obmetro.common

import android.net.Uri

/** Where a banner or link takes the user: an address the app can open, or nowhere. */
sealed class DeepLink {

    /** A link with a scheme and a host, e.g. https://shop.example/product/123. */
    data class Link(val uri: Uri) : DeepLink()

    /** No usable destination: an empty or malformed link. */
    object Invalid : DeepLink()
}
