package cl.obmetro.utils.extentions

import java.util.Locale

/** The text in lower case, by the root locale's rules. */
fun String.toLowerCaseString(): String = lowercase(Locale.ROOT)

/** The text in upper case, by the root locale's rules. */
fun String.toUpperCaseString(): String = uppercase(Locale.ROOT)
