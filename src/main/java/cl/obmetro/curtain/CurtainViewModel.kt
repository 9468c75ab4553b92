package cl.obmetro.curtain

import androidx.lifecycle.c0
import androidx.lifecycle.t0
import cl.obmetro.curtain.viewstate.CurtainViewState
import io.reactivex.disposables.b

class CurtainViewModel(
    private val curtainRepository: CurtainRepository
) : t0() {

    private val compositeDisposable = b()
    private val curtainViewStateMutable = c0<CurtainViewState>()

    fun observeCurtainViewState(): c0<CurtainViewState> = curtainViewStateMutable

    /**
     * Each call subscribes again. Results and errors both arrive as view states, with errors
     * wrapped in CurtainViewState.Error.
     */
    fun checkCurtainStatus() {
        compositeDisposable.b(
            curtainRepository.observeCurtainDataInFirebase()
                .R(
                    {state -> curtainViewStateMutable.postValue(state)},
                    {e -> curtainViewStateMutable.postValue(CurtainViewState.Error(e))}
                )
        )
    }


    /**
     * Releases every subscription made by checkCurtainStatus.
     */
    override fun onCleared() {
        super.onCleared()
        if (!compositeDisposable.isDisposed)
            compositeDisposable.dispose()
    }
}
