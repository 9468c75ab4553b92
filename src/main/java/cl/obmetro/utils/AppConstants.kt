package cl.obmetro.utils

/** Constants shared across the app. */
class AppConstants {

    companion object {
        /** The map that stands for "no values". */
        val EMPTY_MAP: Map<*, *> = emptyMap<Any, Any>()

        /** The sizes an image is asked for in (each gives its own Scene7 parameters). */
        enum class ImageType { THUMBNAIL, PREVIEW, PUBLIC, CAROUSEL }
    }
}
