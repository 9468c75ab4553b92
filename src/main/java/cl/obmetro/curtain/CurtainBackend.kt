/*
 * Source of curtain data, delivered as an Observable of possibly null responses.
 */
package cl.obmetro.curtain

import cl.obmetro.curtain.model.CurtainFirebaseResponse
import io.reactivex.Observable

interface CurtainBackend {
    fun getCurtainFirebaseData(): Observable<CurtainFirebaseResponse?>
}
