/*
 * Dagger module that binds MainBaseAppViewModelFactory wherever a ViewModelProvider.Factory is
 * requested.
 */
package com.welderel.base.di.scope

import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module

@Module
abstract class ViewModelFactoryModule {

    @Binds
    abstract fun bindViewModelFactory(factory: MainBaseAppViewModelFactory): ViewModelProvider.Factory

}
