package cl.obmetro.rx

import io.reactivex.functions.Function

/** Turns an API response (or any [T]) into the [R] that the app's layers use; an Rx mapping function. */
interface Converter<T, R> : Function<T, R>
