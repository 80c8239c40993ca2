/*
 * Provides a static helper that returns 1 for any UserDirectory argument without dereferencing it,
 * so null is accepted too.
 */
package com.dev.bzzup.a500pxburner.front.util;

import android.os.Environment;

import com.dev.bzzup.a500pxburner.back.entity.UserDirectory;

import java.io.File;

public class ImageLibraryUtil {


    public static int getFirstImageInFolder(UserDirectory directory) {
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/aaaa/");

        return 1;
    }
}
