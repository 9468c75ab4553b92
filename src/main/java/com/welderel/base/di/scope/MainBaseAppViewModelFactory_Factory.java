package com.welderel.base.di.scope;

import androidx.lifecycle.t0;

import dagger.internal.d;

import java.util.Map;

import javax.inject.a;

/**
 * Each get() builds a new MainBaseAppViewModelFactory, reading the creators map from
 * creatorsProvider again.
 */
public final class MainBaseAppViewModelFactory_Factory implements d<MainBaseAppViewModelFactory> {
  private final a<Map<Class<? extends t0>, a<t0>>> creatorsProvider;

  public MainBaseAppViewModelFactory_Factory(
      a<Map<Class<? extends t0>, a<t0>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public MainBaseAppViewModelFactory get() {
    return newInstance(creatorsProvider.get());
  }

  public static MainBaseAppViewModelFactory_Factory create(
      a<Map<Class<? extends t0>, a<t0>>> creatorsProvider) {
    return new MainBaseAppViewModelFactory_Factory(creatorsProvider);
  }

  /**
   * Hands the map straight to the constructor; this method neither checks nor copies it.
   */
  public static MainBaseAppViewModelFactory newInstance(Map<Class<? extends t0>, a<t0>> creators) {
    return new MainBaseAppViewModelFactory(creators);
  }
}
