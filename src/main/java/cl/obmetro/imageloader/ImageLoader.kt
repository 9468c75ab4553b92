/*
 * Wraps Glide so callers get a request for a URL or drawable resource, bound to the held context.
 */
package cl.obmetro.imageloader

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

/** Loads images into views (with Glide): `imageLoader.load(url).into(imageView)`. */
class ImageLoader(private val context: Context) {

    /**
     * Each call starts a new Glide request; the caller adds options and calls into.
     */
    fun load(url: String): RequestBuilder<Drawable> = Glide.with(context).load(url)

    fun load(@DrawableRes resId: Int): RequestBuilder<Drawable> = Glide.with(context).load(resId)
}
