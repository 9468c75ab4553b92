package com.welderel.checkout.base.views.toolbar

import androidx.annotation.StringRes

/** What a screen shows in the activity's toolbar: its [type] (the style) and its [title]. */
class FragmentToolbar private constructor(val type: Int, @StringRes val title: Int) {

    class Builder {
        private var type = 0
        private var title = 0

        fun withType(type: Int) = apply { this.type = type }

        fun withTitle(@StringRes title: Int) = apply { this.title = title }

        fun build() = FragmentToolbar(type, title)
    }
}
