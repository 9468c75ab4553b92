package cl.obmetro.rx

import io.reactivex.CompletableTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Runs a chain on [subscribeScheduler] and delivers its results on Android's main thread. */
class AndroidSchedulingStrategyFactory(private val subscribeScheduler: Scheduler) : SchedulingStrategyFactory {

    override fun <T> create(): ObservableTransformer<T, T> = ObservableTransformer {
        it.subscribeOn(subscribeScheduler).observeOn(AndroidSchedulers.mainThread())
    }

    override fun createCompletableScheduler(): CompletableTransformer = CompletableTransformer {
        it.subscribeOn(subscribeScheduler).observeOn(AndroidSchedulers.mainThread())
    }

    companion object {
        /** Work on the I/O threads, as network and storage calls need. */
        fun io(): SchedulingStrategyFactory = AndroidSchedulingStrategyFactory(Schedulers.io())
    }
}
