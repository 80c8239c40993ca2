/*
 * Wires the folders screen's objects. The module's view provider feeds the presenter factory, and
 * that factory feeds the activity's members injector. The Builder refuses to build without a
 * FoldersModule, and inject just runs the injector prepared in initialize.
 */
package com.dev.bzzup.a500pxburner.front.folders.view.di;

import com.dev.bzzup.a500pxburner.front.folders.FoldersContract;
import com.dev.bzzup.a500pxburner.front.folders.FoldersPresenter;
import com.dev.bzzup.a500pxburner.front.folders.FoldersPresenter_Factory;
import com.dev.bzzup.a500pxburner.front.folders.view.FoldersActivity;
import com.dev.bzzup.a500pxburner.front.folders.view.FoldersActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFoldersComponent implements FoldersComponent {
  private Provider<FoldersContract.View> provideFoldersViewProvider;
  private Provider<FoldersPresenter> foldersPresenterProvider;
  private MembersInjector<FoldersActivity> foldersActivityMembersInjector;

  private DaggerFoldersComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // These three providers must be created in this order, because each one is built from the one
    // before.
    this.provideFoldersViewProvider =
        FoldersModule_ProvideFoldersViewFactory.create(builder.foldersModule);

    this.foldersPresenterProvider =
        FoldersPresenter_Factory.create(
            MembersInjectors.<FoldersPresenter>noOp(), provideFoldersViewProvider);

    this.foldersActivityMembersInjector =
        FoldersActivity_MembersInjector.create(foldersPresenterProvider);
  }

  @Override
  public void inject(FoldersActivity foldersActivity) {
    foldersActivityMembersInjector.injectMembers(foldersActivity);
  }

  public static final class Builder {
    private FoldersModule foldersModule;

    private Builder() {}

    public FoldersComponent build() {
      // Building without a module throws IllegalStateException naming the module class.
      if (foldersModule == null) {
        throw new IllegalStateException(FoldersModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerFoldersComponent(this);
    }

    public Builder foldersModule(FoldersModule foldersModule) {
      // A null module is rejected right away with a NullPointerException instead of at build time.
      this.foldersModule = Preconditions.checkNotNull(foldersModule);
      return this;
    }
  }
}
