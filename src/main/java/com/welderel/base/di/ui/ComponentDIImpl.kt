package com.welderel.base.di.ui

import android.content.Context
import dagger.android.DaggerApplication

/** Injects a view through the injector of the DaggerApplication that [context] belongs to. */
class ComponentDIImpl(private val context: Context) : ComponentDI {

    /** The application, a DaggerApplication. */
    val application: DaggerApplication
        @JvmName("daggerApplication") get() = context.applicationContext as DaggerApplication

    override fun getApplication(): DaggerApplication = application

    override fun inject(instance: Any) {
        application.androidInjector().inject(instance)
    }
}
