/*
 * Adapts SaveImageModule.provideSaveImageView to the Factory interface, so the component can hand
 * it as a Provider to the presenter factory.
 */
package com.dev.bzzup.a500pxburner.front.save.view.di;

import com.dev.bzzup.a500pxburner.front.save.SaveImageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SaveImageModule_ProvideSaveImageViewFactory
    implements Factory<SaveImageContract.View> {
  private final SaveImageModule module;

  public SaveImageModule_ProvideSaveImageViewFactory(SaveImageModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SaveImageContract.View get() {
    // Each get() asks the module again rather than caching. Because the module stores one view,
    // every call yields that instance, and a null view throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideSaveImageView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SaveImageContract.View> create(SaveImageModule module) {
    return new SaveImageModule_ProvideSaveImageViewFactory(module);
  }
}
