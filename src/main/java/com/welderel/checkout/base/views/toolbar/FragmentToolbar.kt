package com.welderel.checkout.base.views.toolbar

import androidx.annotation.StringRes

/** What a screen shows in the bar above it: its [type] (the layout of the bar) and its title, a text or a string resource. */
class FragmentToolbar private constructor(val type: Int, @StringRes val titleRes: Int, val title: String) {

    class Builder {
        private var type = 0
        private var titleRes = 0
        private var title = ""

        fun withType(type: Int) = apply { this.type = type }

        fun withTitle(@StringRes titleRes: Int) = apply { this.titleRes = titleRes }

        fun withTitle(title: String) = apply { this.title = title }

        fun build() = FragmentToolbar(type, titleRes, title)
    }
}
