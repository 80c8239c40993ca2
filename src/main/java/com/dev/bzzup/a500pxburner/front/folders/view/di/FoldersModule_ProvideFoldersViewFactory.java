/*
 * Supplies the module's view each time get is called. A module built with a null view fails here
 * with a NullPointerException, because the provides method is not marked nullable.
 */
package com.dev.bzzup.a500pxburner.front.folders.view.di;

import com.dev.bzzup.a500pxburner.front.folders.FoldersContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FoldersModule_ProvideFoldersViewFactory implements Factory<FoldersContract.View> {
  private final FoldersModule module;

  public FoldersModule_ProvideFoldersViewFactory(FoldersModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FoldersContract.View get() {
    return Preconditions.checkNotNull(
        module.provideFoldersView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FoldersContract.View> create(FoldersModule module) {
    return new FoldersModule_ProvideFoldersViewFactory(module);
  }
}
