package com.welderel.base.di.ui

import dagger.android.DaggerApplication

/** A view that injects its own fields through the application's dagger-android injector. */
interface ComponentDI {

    fun inject(instance: Any)

    fun getApplication(): DaggerApplication
}
