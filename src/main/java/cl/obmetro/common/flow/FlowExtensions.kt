package cl.obmetro.common.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/** Each value goes through the converter. */
fun <T, R> Flow<T>.mapper(converter: Converter<T, R>): Flow<R> = map { converter.apply(it) }

/** A failure upstream becomes the converter's value, emitted in place of the failure; the flow then ends. */
fun <T> Flow<T>.onError(converter: Converter<Throwable, T>): Flow<T> = catch { emit(converter.apply(it)) }

/** Emits initial first, e.g. a loading state, before the upstream values. */
fun <T> Flow<T>.startFlow(initial: T): Flow<T> = onStart { emit(initial) }
