package com.welderel.base.di.uicomponent;

import dagger.android.b;

/**
 * The private constructor means this type is never instantiated; it only declares a binding.
 */
public abstract class CustomUIComponentModule_BindFAButtonComponentView {
  private CustomUIComponentModule_BindFAButtonComponentView() {}

  abstract b.a<?> bindAndroidInjectorFactory(BaseFAButtonSubcomponent.Factory builder);

  public interface BaseFAButtonSubcomponent extends b {
    @Override
    void inject(Object instance);

    interface Factory extends b.a {
      @Override
      b create(Object instance);
    }
  }
}
