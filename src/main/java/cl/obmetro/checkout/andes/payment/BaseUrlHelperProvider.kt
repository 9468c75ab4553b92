package cl.obmetro.checkout.andes.payment

import android.content.ComponentCallbacks
import cl.obmetro.common.BaseUrlHelper
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.a

/**
 * Each call resolves BaseUrlHelper by class with the stored qualifier and parameters; callers cast
 * the Any result.
 */
class BaseUrlHelperProvider(private val callbacks: ComponentCallbacks, private val qualifier: a?, private val parameters: ParametersDefinition?) : () -> Any {
    override fun invoke(): Any = org.koin.android.ext.android.a.a(callbacks).c().i().g(BaseUrlHelper::class, qualifier, parameters)
}
