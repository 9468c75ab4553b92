/*
 * Pairs a DeviceIp with page attributes that default to null.
 */
package cl.obmetro.dynamicyield.api

internal data class DeviceContext(val device: DeviceIp, val pageAttributes: PageAttributes? = null)
