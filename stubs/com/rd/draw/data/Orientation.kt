/*
 * Stand-in for the Orientation enum of the PageIndicatorView library (com.rd), which no registry
 * here serves. The cart's StickerView and CartBadgeView use it to choose how their badges lie.
 */
package com.rd.draw.data

enum class Orientation { HORIZONTAL, VERTICAL }
