package cl.obmetro.common.themes

/** The button looks the theme defines. AQUABLUECIRCULAR: aqua text on a rounded white outline. */
enum class ButtonType {
    AQUABLUECIRCULAR
}
