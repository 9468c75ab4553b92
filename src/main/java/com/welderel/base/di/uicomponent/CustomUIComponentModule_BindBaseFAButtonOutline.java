/*
 * Binds, for Dagger Android injection, a subcomponent factory as an AndroidInjector.Factory, and
 * declares that raw-typed subcomponent, whose create builds an injector for any given instance.
 */
package com.welderel.base.di.uicomponent;

import dagger.android.AndroidInjector;

public abstract class CustomUIComponentModule_BindBaseFAButtonOutline {
  private CustomUIComponentModule_BindBaseFAButtonOutline() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BaseFAButtonOutlineSubcomponent.Factory builder);

  public interface BaseFAButtonOutlineSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
