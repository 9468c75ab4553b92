package cl.obmetro.rx

import io.reactivex.CompletableTransformer
import io.reactivex.ObservableTransformer

/** Gives the threads a chain works and delivers on, applied with `compose`. */
interface SchedulingStrategyFactory {

    fun <T> create(): ObservableTransformer<T, T>

    fun createCompletableScheduler(): CompletableTransformer
}
