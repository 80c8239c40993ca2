/*
 * Wires a SaveImageActivity to its presenter. The builder requires a SaveImageModule, and
 * initialize chains the module's view provider into the presenter factory, then that presenter
 * provider into the activity's members injector. inject fills the activity's fields through that
 * chain. Calls must go builder(), saveImageModule(...), build(), then inject.
 */
package com.dev.bzzup.a500pxburner.front.save.view.di;

import com.dev.bzzup.a500pxburner.front.save.SaveImageContract;
import com.dev.bzzup.a500pxburner.front.save.SaveImagePresenter;
import com.dev.bzzup.a500pxburner.front.save.SaveImagePresenter_Factory;
import com.dev.bzzup.a500pxburner.front.save.view.SaveImageActivity;
import com.dev.bzzup.a500pxburner.front.save.view.SaveImageActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSaveImageComponent implements SaveImageComponent {
  private Provider<SaveImageContract.View> provideSaveImageViewProvider;
  private Provider<SaveImagePresenter> saveImagePresenterProvider;
  private MembersInjector<SaveImageActivity> saveImageActivityMembersInjector;

  private DaggerSaveImageComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideSaveImageViewProvider =
        SaveImageModule_ProvideSaveImageViewFactory.create(builder.saveImageModule);

    // The presenter gets a no-op members injector, so it receives only its constructor argument,
    // the view held by the module.
    this.saveImagePresenterProvider =
        SaveImagePresenter_Factory.create(
            MembersInjectors.<SaveImagePresenter>noOp(), provideSaveImageViewProvider);

    this.saveImageActivityMembersInjector =
        SaveImageActivity_MembersInjector.create(saveImagePresenterProvider);
  }

  @Override
  public void inject(SaveImageActivity saveImageActivity) {
    saveImageActivityMembersInjector.injectMembers(saveImageActivity);
  }

  public static final class Builder {
    private SaveImageModule saveImageModule;

    private Builder() {}

    public SaveImageComponent build() {
      // The module is checked here, not in the setter, so a builder whose setter was never called
      // fails at build time with the module's class name in the message.
      if (saveImageModule == null) {
        throw new IllegalStateException(SaveImageModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSaveImageComponent(this);
    }

    public Builder saveImageModule(SaveImageModule saveImageModule) {
      this.saveImageModule = Preconditions.checkNotNull(saveImageModule);
      return this;
    }
  }
}
