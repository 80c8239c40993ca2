/*
 * Declares the single entry point that injects a SaveImageActivity from SaveImageModule's
 * bindings, under @Singleton scope.
 */
package com.dev.bzzup.a500pxburner.front.save.view.di;

import com.dev.bzzup.a500pxburner.front.save.view.SaveImageActivity;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = SaveImageModule.class)
public interface SaveImageComponent {

    void inject(SaveImageActivity activity);

}
