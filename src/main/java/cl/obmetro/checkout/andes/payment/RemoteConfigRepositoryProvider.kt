/*
 * Resolves RemoteConfigRepository lazily: every invoke goes to the component's Koin root scope,
 * passing the optional qualifier and parameters, and returns what Koin provides as Any.
 */
@file:OptIn(org.koin.core.annotation.KoinInternal::class)
package cl.obmetro.checkout.andes.payment

import android.content.ComponentCallbacks
import cl.obmetro.remoteconfig.RemoteConfigRepository
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RemoteConfigRepositoryProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> Any {
    override fun invoke(): Any = callbacks.getKoin().scopeRegistry.rootScope.get(RemoteConfigRepository::class, qualifier, parameters)
}
