/*
 * Dagger factory that builds a MainBaseAppViewModelFactory from a map of ViewModel classes to
 * their providers. get reads the map provider again on each call and passes the result to
 * newInstance, so each call returns a new factory.
 */
package com.welderel.base.di.scope;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class MainBaseAppViewModelFactory_Factory implements Factory<MainBaseAppViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public MainBaseAppViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public MainBaseAppViewModelFactory get() {
    return newInstance(creatorsProvider.get());
  }

  public static MainBaseAppViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new MainBaseAppViewModelFactory_Factory(creatorsProvider);
  }

  public static MainBaseAppViewModelFactory newInstance(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    // Lets a caller that already holds the map build the factory without a Provider.
    return new MainBaseAppViewModelFactory(creators);
  }
}
