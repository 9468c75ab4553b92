package com.welderel.uidesignsystem.theme

/** The theme factory under its full name; the injectors name it [c]. */
typealias FaThemeFactory = c
