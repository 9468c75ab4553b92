/*
 * Declares a memberless marker interface for payment view states.
 */
package core.mobile.payment.viewstate

interface PaymentsViewState
