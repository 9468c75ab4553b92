/*
 * Fallback id that InStoreToolItemView passes to getResourceId for its image attribute.
 */
package cl.obmetro.instore.view

internal const val IMAGE_DEFAULT_RESOURCE_ID = -1
