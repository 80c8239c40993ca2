/*
 * Supplies FoldersPresenter instances: each get call builds one from the view the provider
 * returns, then applies members injection to it before handing it out.
 */
package com.dev.bzzup.a500pxburner.front.folders;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FoldersPresenter_Factory implements Factory<FoldersPresenter> {
  private final MembersInjector<FoldersPresenter> foldersPresenterMembersInjector;
  private final Provider<FoldersContract.View> viewProvider;

  public FoldersPresenter_Factory(
      MembersInjector<FoldersPresenter> foldersPresenterMembersInjector,
      Provider<FoldersContract.View> viewProvider) {
    // These null checks run only when Java assertions are enabled; otherwise null arguments pass
    // through.
    assert foldersPresenterMembersInjector != null;
    this.foldersPresenterMembersInjector = foldersPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public FoldersPresenter get() {
    return MembersInjectors.injectMembers(
        foldersPresenterMembersInjector, new FoldersPresenter(viewProvider.get()));
  }

  /**
   * Static entry point that only wraps the constructor.
   */
  public static Factory<FoldersPresenter> create(
      MembersInjector<FoldersPresenter> foldersPresenterMembersInjector,
      Provider<FoldersContract.View> viewProvider) {
    return new FoldersPresenter_Factory(foldersPresenterMembersInjector, viewProvider);
  }
}
