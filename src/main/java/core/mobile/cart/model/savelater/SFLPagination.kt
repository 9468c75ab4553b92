package core.mobile.cart.model.savelater

/** The page of the save-for-later list shown, of [totalPages]. */
data class SFLPagination(val page: Int = 1, val totalPages: Int = 1)
