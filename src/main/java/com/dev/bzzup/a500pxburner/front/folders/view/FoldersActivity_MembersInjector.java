/*
 * Assigns a presenter taken from the stored provider into a FoldersActivity's foldersPresenter
 * field; the component creates one of these and calls injectMembers from its inject method.
 */
package com.dev.bzzup.a500pxburner.front.folders.view;

import com.dev.bzzup.a500pxburner.front.folders.FoldersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FoldersActivity_MembersInjector implements MembersInjector<FoldersActivity> {

  private final Provider<FoldersPresenter> foldersPresenterProvider;

  public FoldersActivity_MembersInjector(Provider<FoldersPresenter> foldersPresenterProvider) {
    assert foldersPresenterProvider != null;
    this.foldersPresenterProvider = foldersPresenterProvider;
  }

  public static MembersInjector<FoldersActivity> create(
      Provider<FoldersPresenter> foldersPresenterProvider) {
    return new FoldersActivity_MembersInjector(foldersPresenterProvider);
  }

  @Override
  public void injectMembers(FoldersActivity instance) {
    // A null activity is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.foldersPresenter = foldersPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this takes the provider per call and does no null check on the instance.
   */
  public static void injectFoldersPresenter(
      FoldersActivity instance, Provider<FoldersPresenter> foldersPresenterProvider) {
    instance.foldersPresenter = foldersPresenterProvider.get();
  }
}
