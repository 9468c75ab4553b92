/*
 * Turns listener callbacks on the database reference built from REF_CURTAIN into an Observable of
 * CurtainFirebaseResponse. A listener is registered for each subscription; each onDataChange that
 * deserializes to a non-null response is emitted, a null result emits nothing, and onCancelled
 * ends the stream with an error. The stream never completes on its own.
 */
package cl.obmetro.curtain

import cl.obmetro.ObmetroApplication
import cl.obmetro.curtain.model.CurtainFirebaseResponse
import com.google.firebase.database.a
import com.google.firebase.database.b
import com.google.firebase.database.p
import io.reactivex.Observable

private const val REF_CURTAIN = "curtain"

class CurtainFetcher : CurtainBackend {
    override fun getCurtainFirebaseData(): Observable<CurtainFirebaseResponse?> {
        val databaseRef = ObmetroApplication.getInstance().firebaseDbInstance.f().f(
            REF_CURTAIN
        )
        databaseRef.e(true)
        return Observable.create {emitter ->
            databaseRef
                .b(object : p {
                    override fun onCancelled(databaseError: b) {
                        emitter.onError(databaseError.g())
                    }

                    override fun onDataChange(dataSnapshot: a) {
                        val curtainFirebaseResponse = dataSnapshot.d(CurtainFirebaseResponse::class.java)
                        curtainFirebaseResponse?.also {
                            emitter.onNext(it)
                        }

                    }
                })
        }
    }
}
