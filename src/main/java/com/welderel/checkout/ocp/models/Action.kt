/*
 * Holds one action's name and type together with its extra data.
 */
package com.welderel.checkout.ocp.models

data class Action(
    val extraData: ExtraData,
    val name: String,
    val type: String
)
