package cl.obmetro.common.flow

/** Turns one value into another, e.g. an API response into a view state. */
interface Converter<in I, out O> {
    fun apply(input: I): O
}
