/*
 * Supplies the bridge object name and the script that forwards the linking page's window messages.
 */
@file:JvmName("AndesPaymentFpayLinkingWebFragmentKt")

package cl.obmetro.checkout.andes.payment.vinculation

const val JAVASCRIPT_OBJ = "javascript_obj"
const val JAVASCRIPT_POST_MESSAGE_LISTENER_SCRIPT_FPAY_VINCULATION = "javascript: window.addEventListener('message',function(e) {javascript_obj.postMessage(JSON.stringify(e.data));});"
