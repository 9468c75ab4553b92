/*
 * Keeps the latest curtain view state in LiveData and fills it from CurtainRepository.
 */
package cl.obmetro.curtain

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cl.obmetro.curtain.viewstate.CurtainViewState
import io.reactivex.disposables.CompositeDisposable

class CurtainViewModel(
    private val curtainRepository: CurtainRepository
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    private val curtainViewStateMutable = MutableLiveData<CurtainViewState>()

    fun observeCurtainViewState(): MutableLiveData<CurtainViewState> = curtainViewStateMutable

    /**
     * Each call adds another subscription to the composite; postValue is used because emissions
     * may arrive off the main thread, and a stream error is posted as an Error state.
     */
    fun checkCurtainStatus() {
        compositeDisposable.add(
            curtainRepository.observeCurtainDataInFirebase()
                .subscribe(
                    {state -> curtainViewStateMutable.postValue(state)},
                    {e -> curtainViewStateMutable.postValue(CurtainViewState.Error(e))}
                )
        )
    }


    /**
     * Disposing ends every subscription made by checkCurtainStatus when the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        if (!compositeDisposable.isDisposed)
            compositeDisposable.dispose()
    }
}
