package cl.obmetro.curtain

import cl.obmetro.curtain.model.CurtainData
import cl.obmetro.curtain.viewstate.CurtainFirebaseResponseConverter
import cl.obmetro.curtain.viewstate.CurtainViewState
import cl.obmetro.rx.SchedulingStrategyFactory
import io.reactivex.Observable

class CurtainRepository(
    private val fetcher: CurtainFetcher,
    private val curtainFirebaseResponseConverter: CurtainFirebaseResponseConverter,
    private val schedulingStrategy: SchedulingStrategyFactory
    ) {


    /**
     * Each response passes through curtainFirebaseResponseConverter; a Data state holding
     * CurtainData.EMPTY is handed to onErrorResumeNext, and threading comes from schedulingStrategy.
     */
    fun observeCurtainDataInFirebase(): Observable<CurtainViewState> {
        return fetcher.getCurtainFirebaseData()
            .map(curtainFirebaseResponseConverter)
            .onErrorResumeNext(Observable.just(CurtainViewState.Data(CurtainData.EMPTY)))
            .compose(schedulingStrategy.create())
    }
}
