package com.welderel.base.di.uicomponent;

import dagger.android.b;

/**
 * The private constructor means this type is never instantiated; it only declares a binding.
 */
public abstract class CustomUIComponentModule_BindBaseFAButtonOutline {
  private CustomUIComponentModule_BindBaseFAButtonOutline() {}

  abstract b.a<?> bindAndroidInjectorFactory(BaseFAButtonOutlineSubcomponent.Factory builder);

  public interface BaseFAButtonOutlineSubcomponent extends b {
    @Override
    void inject(Object instance);

    interface Factory extends b.a {
      @Override
      b create(Object instance);
    }
  }
}
