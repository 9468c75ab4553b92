package cl.obmetro.checkout.andes.payment

import android.content.ComponentCallbacks
import cl.obmetro.common.digitalfingerprint.DigitalFingerPrintManager
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.a

/**
 * Each call resolves DigitalFingerPrintManager by class with the stored qualifier and parameters;
 * the result is typed Any, so callers cast.
 */
class DigitalFingerPrintManagerProvider(private val callbacks: ComponentCallbacks, private val qualifier: a?, private val parameters: ParametersDefinition?) : () -> Any {
    override fun invoke(): Any = org.koin.android.ext.android.a.a(callbacks).c().i().g(DigitalFingerPrintManager::class, qualifier, parameters)
}
