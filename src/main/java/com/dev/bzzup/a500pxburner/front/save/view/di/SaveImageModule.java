/*
 * Holds a view instance passed in by the caller and offers it as the SaveImageContract.View
 * binding for the component.
 */
package com.dev.bzzup.a500pxburner.front.save.view.di;

import com.dev.bzzup.a500pxburner.front.save.SaveImageContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SaveImageModule {

    private final SaveImageContract.View saveImageView;

    public SaveImageModule(SaveImageContract.View saveImageView) {
        super();
        this.saveImageView = saveImageView;
    }

    /**
     * Returns the same stored instance on every call, and a null stored view fails later in the
     * factory's null check.
     */
    @Provides
    SaveImageContract.View provideSaveImageView() {
        return saveImageView;
    }
}
