/*
 * Starts the queue SDK for either the home alias or the cart alias from the remote configuration
 * details, then maps each overridden callback to one QueueItScreen value on queueState so UI
 * observers can react. Both start methods pass this helper as the last argument to c and then call
 * E. A d thrown there is only recorded to Crashlytics, and queueState keeps its old value.
 */
package cl.obmetro.common

import android.app.Activity

import androidx.lifecycle.MutableLiveData

import cl.obmetro.remoteconfig.QueueItDetails

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.queue_it.androidsdk.a
import com.queue_it.androidsdk.c
import com.queue_it.androidsdk.d
import com.queue_it.androidsdk.e
import com.queue_it.androidsdk.f

class QueueItHelper : e {

    enum class QueueItScreen {
        QUEUE_PASSED, QUEUE_ENABLED, QUEUE_DISABLE, QUEUE_DISABLE_UNAVAILABLE , QUEUE_ERROR
    }

    /**
     * Each callback writes through value (setValue), which LiveData only allows on the main
     * thread. It holds the last outcome for observers that attach later.
     */
    val queueState: MutableLiveData<QueueItScreen> = MutableLiveData()

    fun initializeQueue(activity: Activity?, queueItDetails: QueueItDetails) {
        val config = c(activity,queueItDetails.customerId ,
            queueItDetails.homeAliasId,null,null,this)
        try {
            config.E(activity, true)
        } catch (e: d ) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun initializeQueueForCheckout(activity: Activity?, queueItDetails: QueueItDetails) {
        // Unlike initializeQueue, this skips the whole call when either id is empty, so queueState
        // then gets no update at all.
        if(queueItDetails.customerId.isNotEmpty() && queueItDetails.cartAliasId.isNotEmpty()) {
            val config = c(
                activity, queueItDetails.customerId,
                queueItDetails.cartAliasId, null, null, this
            )
            try {
                config.E(activity, true)
            } catch (e: d) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    override fun onQueuePassed(queuePassedInfo: f?) {
        queueState.value = QueueItScreen.QUEUE_PASSED
    }

    override fun onQueueViewWillOpen() {
        queueState.value = QueueItScreen.QUEUE_ENABLED
    }

    override fun onQueueDisabled() {
        queueState.value = QueueItScreen.QUEUE_DISABLE
    }

    override fun onQueueItUnavailable() {
        queueState.value = QueueItScreen.QUEUE_DISABLE_UNAVAILABLE
    }

    override fun onError(error: a?, errorMessage: String?) {
        queueState.value = QueueItScreen.QUEUE_ERROR
    }

    fun clearLiveData() {
        queueState.removeObserver {  }
    }
}
