package cl.obmetro.analytics

/** Event names, screen names and labels sent to Firebase Analytics. */
enum class FirebaseAnalyticsTags(val tagName: String) {
    CHECKOUT_TAG("begin_checkout"),
    PAYMENT_SCREEN_TAG("payment"),
    PAYMENT_TYPE("purchase"),
    EN_TIENDA_LAYER_TAG_NAME("en_tienda"),
    VER_INFORMATION_LABEL_NAME("ver_informacion"),
    AGENDA_TU_VISITA_A_TIENDA_LABEL_NAME("agenda_tu_visita_a_tienda"),
    ESCANER_LABEL_NAME("escaner")
}
