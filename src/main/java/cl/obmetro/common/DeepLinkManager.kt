package cl.obmetro.common

import android.net.Uri

/** Turns the addresses that campaigns and banners carry into deep links. */
class DeepLinkManager {

    /** A uri without a scheme or a host (e.g. "banner" or "mailto:x") gives DeepLink.Invalid. */
    fun handleDeepLinkFromUri(uri: Uri): DeepLink =
        if (uri.scheme.isNullOrEmpty() || uri.host.isNullOrEmpty()) DeepLink.Invalid else DeepLink.Link(uri)
}
