package core.mobile.cart.model

/** The kinds of product stickers and badges: delivery stickers ("today", "tomorrow", free shipping) and multipurpose badges. */
enum class BadgeType {
    NONE,
    MEAT_STICKER_HOY,
    MEAT_STICKER_LEGA_HOY,
    MEAT_STICKER_MANANA,
    MEAT_STICKER_FREE_SHIPPING,
    SAME_DAY_NEXT_DAY_BADGE,
    MULTIPURPOSE_BADGE,
    MULTIPURPOSE_CMR_PUNTOS,
    MULTIPURPOSE_LAST_UNIT
}
