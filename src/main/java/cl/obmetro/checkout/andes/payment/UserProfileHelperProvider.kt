/*
 * On each invoke, fetches UserProfileHelper from the Koin root scope of the given component, using
 * the optional qualifier and parameters.
 */
@file:OptIn(org.koin.core.annotation.KoinInternal::class)
package cl.obmetro.checkout.andes.payment

import android.content.ComponentCallbacks
import cl.obmetro.common.UserProfileHelper
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class UserProfileHelperProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> Any {
    override fun invoke(): Any = callbacks.getKoin().scopeRegistry.rootScope.get(UserProfileHelper::class, qualifier, parameters)
}
