/*
 * Wraps a single ip string, the device type DeviceContext holds.
 */
package cl.obmetro.dynamicyield.api

internal data class DeviceIp(val ip: String)
