package com.dev.bzzup.a500pxburner.common;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

/**
 * Scans a file into the media library, then opens it in the device's viewer.
 */
public class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {

    private final Context context;
    private final File file;
    private final MediaScannerConnection connection;

    public MediaScanner(Context context, File file) {
        this.context = context;
        this.file = file;
        connection = new MediaScannerConnection(context, this);
        // An empty folder gives a null file: nothing to scan or open.
        if (file != null) {
            connection.connect();
        }
    }

    @Override
    public void onMediaScannerConnected() {
        connection.scanFile(file.getAbsolutePath(), null);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        connection.disconnect();
        // A failed scan gives no uri to open.
        if (uri != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
