/*
 * Private constants: three Dynamic Yield endpoint paths and a hyphen separator.
 */
@file:JvmName("DyRepositoryKt")

package cl.obmetro.dynamicyield

private const val URL = "v2/serve/user/choose"

private const val URL2 = "v2/collect/user/event"

private const val URL3 = "v2/collect/user/pageview"

private const val HYPHEN_CHAR = "-"
