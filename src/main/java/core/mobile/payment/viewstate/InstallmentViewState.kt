package core.mobile.payment.viewstate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** An installment count (cuotas) offered for a card, with the deferred months it can start after. */
@Parcelize
data class InstallmentViewState(
    val count: Int = 0,
    val deferredMonthsViewState: List<DeferredMonthsViewState> = emptyList()
) : Parcelable {
    companion object {
        val EMPTY = InstallmentViewState()
    }
}

/** A deferred month of an installment count, with the quota promotion (no interest) that holds for it. */
@Parcelize
data class DeferredMonthsViewState(
    val month: Int = 0,
    val quotaPromotions: QuotaPromotionViewState = QuotaPromotionViewState.EMPTY
) : Parcelable

/** A quota promotion's status ("ENABLED", "DISABLED") and the cart lines it applies to or not. */
@Parcelize
data class QuotaPromotionViewState(
    val status: String = "",
    val compatibleCartLineIds: List<String> = emptyList(),
    val incompatibleCartLineIds: List<String> = emptyList()
) : Parcelable {
    companion object {
        val EMPTY = QuotaPromotionViewState()
    }
}
