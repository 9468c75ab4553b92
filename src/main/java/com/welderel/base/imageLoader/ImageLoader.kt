package com.welderel.base.imageLoader

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

/** Loads the images of the FA checkout (Glide). */
class ImageLoader(private val context: Context) {

    fun load(url: String): RequestBuilder<Drawable> = Glide.with(context).load(url)
}

/** An image address as the image server takes it: a scheme-relative one ("//host/...") gets https. */
fun String.getFormattedImageUrl(): String = if (startsWith("//")) "https:$this" else this
