package core.mobile.common

/** Zero for a missing number. */
fun Int?.orEmpty(): Int = this ?: 0

/** Zero for a missing number. */
fun Double?.orEmpty(): Double = this ?: 0.0

/** Zero for a missing number. */
@JvmName("orEmptyValue")
fun orEmpty(value: Double?): Double = value ?: 0.0

/** False for a missing flag. */
fun Boolean?.orFalse(): Boolean = this ?: false

/** False for a missing flag. */
@JvmName("orFalseValue")
fun orFalse(value: Boolean?): Boolean = value ?: false

/** Whether the value is missing. */
fun Any?.isNull(): Boolean = this == null
