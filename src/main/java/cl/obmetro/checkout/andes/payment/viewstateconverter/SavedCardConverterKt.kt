/*
 * Holds the converter's constant for how many year digits a gift card expiry keeps.
 */
@file:JvmName("SavedCardConverterKt")

package cl.obmetro.checkout.andes.payment.viewstateconverter

const val DIGIT_TWO = 2
