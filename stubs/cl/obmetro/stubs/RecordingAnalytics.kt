/*
 * Stand-in for the analytics services behind the FA checkout's analytics interfaces (Adobe /
 * Firebase event trackers), which can't be had here: an implementation of any such interface that
 * records each call (its method name and arguments) and does nothing else.
 */
package cl.obmetro.stubs

import java.lang.reflect.Proxy

object RecordingAnalytics {

    data class Call(val method: String, val args: List<Any?>)

    val calls: MutableList<Call> = java.util.Collections.synchronizedList(mutableListOf())

    /** An implementation of [type] that records its calls; non-Unit methods answer a neutral value. */
    @Suppress("UNCHECKED_CAST")
    fun <T> of(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
        when (method.name) {
            "toString" -> "RecordingAnalytics(${type.simpleName})"
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args?.firstOrNull()
            else -> {
                calls.add(Call(method.name, args?.toList().orEmpty()))
                when (method.returnType) {
                    java.lang.Boolean.TYPE -> false
                    Integer.TYPE -> 0
                    String::class.java -> ""
                    else -> null
                }
            }
        }
    } as T
}
