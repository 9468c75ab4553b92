package cl.obmetro.checkout.andes.payment

import android.content.ComponentCallbacks
import cl.obmetro.countryselector.country.UserSharedPrefRepository
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.a

/**
 * Each call resolves UserSharedPrefRepository by class with the stored qualifier and parameters;
 * the result is typed Any, so callers cast.
 */
class UserSharedPrefRepositoryProvider(private val callbacks: ComponentCallbacks, private val qualifier: a?, private val parameters: ParametersDefinition?) : () -> Any {
    override fun invoke(): Any = org.koin.android.ext.android.a.a(callbacks).c().i().g(UserSharedPrefRepository::class, qualifier, parameters)
}
