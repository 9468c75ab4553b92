/*
 * Defines public float constants for badge height, margin and width.
 */
package cl.obmetro.selfscanv2.minipdp.views

const val BADGE_HEIGHT = 16f
const val BADGE_MARGIN = 16f
const val BADGE_WIDTH = 60f
