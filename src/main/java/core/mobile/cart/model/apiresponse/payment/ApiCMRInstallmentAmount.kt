package core.mobile.cart.model.apiresponse.payment

/** The answer to a CMR installment amount request: the amount of one installment. */
data class ApiCMRInstallmentAmount(val data: ApiCMRInstallmentAmountData?)

data class ApiCMRInstallmentAmountData(val installment: ApiInstallmentAmount?)

/** An amount as the backend gives it: [centAmount] in units of [fraction]. */
data class ApiInstallmentAmount(val centAmount: Double?, val fraction: Double?)
