/*
 * Resolves album folders either on public external storage or in app-private files, creating them
 * on demand, and finds the newest file in a user folder. getLastImageInFolder picks the external
 * folder when storage is mounted and the internal one otherwise, then sorts that folder's entries
 * by modification time. getPictureFromFolder turns the chosen file into a Drawable, or falls back
 * to a placeholder when there is none.
 */
package com.dev.bzzup.a500pxburner.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.dev.bzzup.a500pxburner.R;
import com.dev.bzzup.a500pxburner.back.entity.UserDirectory;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public class LocationManager {

    public static final String ALBUM_IMAGE = "500pxImages";
    public static final String ALBUM_VIDEO = "500pxVideo";

    /**
     * True only when the external storage state equals MEDIA_MOUNTED; a read-only mount or any
     * other state gives false.
     */
    public static boolean isExternalStorageAvailable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    public static File getExternalVideoAlbumFolder() {
        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_MOVIES), ALBUM_VIDEO);
        // mkdirs returns false both when the folder already exists and when creation fails, so
        // this log line also appears for existing folders; the File is returned either way.
        if (!file.mkdirs()) {
            Log.e("insta", "Directory not created");
        }
        return file;
    }

    public static File getInternalVideoAlbumFolder() {
        File file = new File(Environment.DIRECTORY_MOVIES, ALBUM_VIDEO);
        if (!file.mkdirs()) {
            Log.e("insta", "Directory not created");
        }
        return file;
    }

    // Getting directory where to store album
    public static File getExternalImageAlbumFolder() {
        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), ALBUM_IMAGE);
        if (!file.mkdirs()) {
            Log.e("insta", "Directory not created");
        }
        return file;
    }

    // Getting directory where to store album
    public static File getUserExternalImageAlbumFolder(String dirName) {
        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), dirName);
        if (!file.mkdirs()) {
            Log.e("insta", "Directory " + dirName + " not created");
        }
        return file;
    }

    // Getting directory where to store album
    public static File getInternalImageAlbumFolder(Context context) {
        // Nests the album under a pictures subfolder of context.getFilesDir(), so it stays in
        // app-private storage.
        File file = new File(new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES), ALBUM_IMAGE);
        if (!file.mkdirs()) {
            Log.e("insta", "Directory not created");
        }
        return file;
    }

    // Getting directory where to store album
    public static File getUserInternalImageAlbumFolder(Context context, String dirName) {
        File file = new File(new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES), dirName);
        if (!file.mkdirs()) {
            Log.e("insta", "Directory " + dirName + " not created");
        }
        return file;
    }


    public static void libraryRescan(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
    }

    public static File getCacheDirectory(Context cntx) {
        // Passing null returns the app's top-level external files directory, which is null when
        // external storage is not available.
        return cntx.getExternalFilesDir(null);
    }

    public static Drawable getPictureFromFolder(Context cntx, UserDirectory userDir) {
        File latestFile = getLastImageInFolder(cntx, userDir);
        Drawable d;

        if (latestFile != null) {
            Bitmap myBitmap = BitmapFactory.decodeFile(latestFile.getAbsolutePath());
            d = new BitmapDrawable(cntx.getResources(), myBitmap);
        } else {
            // No file was found, so the placeholder drawable is shown instead.
            d = cntx.getResources().getDrawable(R.drawable.empty_image);
        }

        return d;
    }

    public static File getLastImageInFolder(Context cntx, UserDirectory dir) {
        File directory;
        // The storage choice follows the mount state at call time, so an unmounted card switches
        // the lookup to the internal folder of the same name.
        if (isExternalStorageAvailable()) {
            directory = getUserExternalImageAlbumFolder(dir.getName());
        } else {
            directory = getUserInternalImageAlbumFolder(cntx, dir.getName());
        }

        // listFiles returns null when the path is not a directory or cannot be read; that case and
        // an empty array both lead to a null result.
        File[] files = directory.listFiles();

        if (files != null && files.length > 0) {
            //sort albums by latest modification date
            Arrays.sort(files, new Comparator<File>() {
                public int compare(File f1, File f2) {
                    // The arguments are swapped to sort in descending order: with f1 modified at
                    // 100 and f2 at 200, Long.compare(200, 100) is 1, so f1 sorts after f2 and the
                    // newest entry comes first.
                    return Long.compare(f2.lastModified(), f1.lastModified());
                }
            });

            // Any entry can win here, including a subfolder or a non-image file, as long as it is
            // the most recent.
            return files[0];
        } else {
            return null;
        }
    }
}
