package cl.obmetro.checkout.andes.payment

import android.content.ComponentCallbacks
import cl.obmetro.authsession.AuthSharedPrefRepository
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.a

/**
 * Each call resolves AuthSharedPrefRepository by class with the stored qualifier and parameters;
 * the result is typed Any, so callers cast.
 */
class AuthSharedPrefRepositoryProvider(private val callbacks: ComponentCallbacks, private val qualifier: a?, private val parameters: ParametersDefinition?) : () -> Any {
    override fun invoke(): Any = org.koin.android.ext.android.a.a(callbacks).c().i().g(AuthSharedPrefRepository::class, qualifier, parameters)
}
