package cl.obmetro.curtain

import cl.obmetro.curtain.model.CurtainData
import cl.obmetro.curtain.viewstate.CurtainFirebaseResponseConverter
import cl.obmetro.curtain.viewstate.CurtainViewState
import cl.obmetro.rx.SchedulingStrategyFactory
import io.reactivex.k

class CurtainRepository(
    private val fetcher: CurtainFetcher,
    private val curtainFirebaseResponseConverter: CurtainFirebaseResponseConverter,
    private val schedulingStrategy: SchedulingStrategyFactory
    ) {


    /**
     * Each response passes through curtainFirebaseResponseConverter; a Data state holding
     * CurtainData.EMPTY is handed to I, and threading comes from schedulingStrategy.
     */
    fun observeCurtainDataInFirebase(): k<CurtainViewState> {
        return fetcher.getCurtainFirebaseData()
            .F(curtainFirebaseResponseConverter)
            .I(k.E(CurtainViewState.Data(CurtainData.EMPTY)))
            .g(schedulingStrategy.create())
    }
}
