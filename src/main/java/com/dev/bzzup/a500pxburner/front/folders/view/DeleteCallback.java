package com.dev.bzzup.a500pxburner.front.folders.view;

import com.dev.bzzup.a500pxburner.back.entity.UserDirectory;

/**
 * Implemented by the fragment; the adapter calls it from each row's delete button.
 */
public interface DeleteCallback {
    // callback for directory delete event
    void onDelete(UserDirectory directory);
}
