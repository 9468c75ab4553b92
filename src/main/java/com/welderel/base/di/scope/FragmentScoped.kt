/*
 * Runtime-retained javax.inject scope; bindings marked with it share one instance per component.
 */
package com.welderel.base.di.scope

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScoped {
}
