/*
 * Adds an ImageView extension that loads an integer resource into the view through Glide.
 */
package com.welderel.checkout.base.utils

import android.widget.ImageView
import com.bumptech.glide.Glide

fun ImageView.loadImage(url: Int) {
    Glide.with(this.context).load(url).into(this);
}
