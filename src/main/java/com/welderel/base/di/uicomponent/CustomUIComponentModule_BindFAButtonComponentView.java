/*
 * Declares a Dagger Android subcomponent with raw types and binds its factory as an
 * AndroidInjector.Factory, so the injector map can build injectors for any instance.
 */
package com.welderel.base.di.uicomponent;

import dagger.android.AndroidInjector;

public abstract class CustomUIComponentModule_BindFAButtonComponentView {
  private CustomUIComponentModule_BindFAButtonComponentView() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BaseFAButtonSubcomponent.Factory builder);

  public interface BaseFAButtonSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
