/*
 * Turns a text share into a downloaded image that can then be saved or shared. handleIntent must
 * run first because it stores the activity that every later step uses. A text/plain share goes to
 * a page parser, whose resulting URL reaches loadImage; loadImage creates the AQuery instance and
 * fetches the bitmap into the view. saveImage and shareImage both use that AQuery instance and the
 * stored URL, so they need a prior load. Image shares are refused with a notice.
 */
package com.dev.bzzup.a500pxburner.front.save;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.androidquery.util.AQUtility;
import com.dev.bzzup.a500pxburner.R;
import com.dev.bzzup.a500pxburner.back.entity.UserDirectory;
import com.dev.bzzup.a500pxburner.back.parser.PageParser;
import com.dev.bzzup.a500pxburner.common.LocationManager;
import com.dev.bzzup.a500pxburner.common.billing.Analytics;
import com.dev.bzzup.a500pxburner.front.base.AbstractPresenter;
import com.dev.bzzup.a500pxburner.front.util.PreferenceUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class SaveImagePresenter extends AbstractPresenter<SaveImageContract.View> implements SaveImageContract.Presenter {

    private String imageURL;
    private AQuery aq;
    private Activity activity;
    /**
     * Set only after a 200 response; the fragment checks it in onResume to decide whether to
     * rebuild the save menu.
     */
    private boolean isImageLoaded = false;

    @Inject
    public SaveImagePresenter(SaveImageContract.View view) {
        super(view);
    }

    @Override
    public void saveImage() {
        File folder;
        if (LocationManager.isExternalStorageAvailable()) {
            // Get a file inside of external images folder
            folder = LocationManager.getExternalImageAlbumFolder();
        } else {
            // Get a file inside of internal images folder
            folder = LocationManager.getInternalImageAlbumFolder(activity);
        }
        // Both save variants end here with external storage preferred over the app's internal
        // album folder.
        saveImageToFolder(folder);
    }

    @Override
    public void saveImage(UserDirectory directory) {
        File folder;
        // Same storage choice as saveImage(), but the folder is named after the user directory.
        if (LocationManager.isExternalStorageAvailable()) {
            // Get a file inside of external images folder
            folder = LocationManager.getUserExternalImageAlbumFolder(directory.getName());
        } else {
            // Get a file inside of internal images folder
            folder = LocationManager.getUserInternalImageAlbumFolder(activity, directory.getName());
        }
        saveImageToFolder(folder);
    }

    @Override
    public void loadImage(String url) {
        imageURL = url;
        // A new AQuery bound to the activity is made on each load, and the save and share methods
        // reuse whichever instance was made last.
        aq = new AQuery(activity);

        aq.id(R.id.img_view).progress(R.id.progressBar).image(url, true, true, 0, 0, new BitmapAjaxCallback() {
            @Override
            protected void callback(String url, ImageView iv, Bitmap bm, AjaxStatus status) {
                // Only status 200 marks the image ready and builds the save menu; any other code
                // leaves isImageLoaded false and shows an error notice.
                if(status.getCode() == 200) {
                    isImageLoaded = true;
                    getView().showImage(bm);
                    buildFabMenu();
                } else {
                    getView().showNotification("Error loading image");
                }
            }
        });
    }

    @Override
    public void handleIntent(Activity activity) {
        this.activity = activity;
        // Get intent, action and MIME type
        Intent intent = activity.getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        // The null check on type guards the startsWith calls below. Only ACTION_SEND with
        // text/plain leads on to loading, image types get a refusal notice, and other actions or
        // types are ignored without any notice.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(intent.getType())) {
                handleText(intent.getStringExtra(Intent.EXTRA_TEXT));
            } else if (type.startsWith("image/")) {
                getView().showNotification("Not a 500px image!");
            }
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
            if (type.startsWith("image/")) {
                getView().showNotification("Not a 500px image!");
            }
        }
    }

    @Override
    public void buildFabMenu() {
        // Read from preferences on every call, so directories added elsewhere appear when onResume
        // rebuilds the menu.
        List<UserDirectory> userDirectories = PreferenceUtils.getUserDirectories(activity);
        getView().buildFabMenu(userDirectories);
    }

    @Override
    public boolean isImageReady() {
        return isImageLoaded;
    }

    @Override
    public void shareImage() {
        File sharedFile;
        if (LocationManager.isExternalStorageAvailable()) {
            // With external storage AQuery writes the shared copy itself under a millisecond name;
            // otherwise the cached file is copied by hand below.
            String fileName = System.currentTimeMillis() + ".jpg";
            sharedFile = aq.makeSharedFile(imageURL, fileName);
        } else {
            // The image in the file cache is copied into the cache directory, which is null when
            // shared storage is missing.
            File cacheDirectory = LocationManager.getCacheDirectory(activity);
            File cachedImage = aq.getCachedFile(imageURL);
            // Stays null if the cache directory or the cached image is missing or the copy throws,
            // and in that case nothing is shared and no notice is shown.
            sharedFile = null;
            if (cacheDirectory != null && cachedImage != null) {
                File copy = new File(cacheDirectory, System.currentTimeMillis() + ".jpg");
                FileInputStream in = null;
                FileOutputStream out = null;
                try {
                    in = new FileInputStream(cachedImage);
                    out = new FileOutputStream(copy);
                    AQUtility.copy(in, out);
                    sharedFile = copy;
                } catch (IOException e) {
                    // Nothing is shared.
                } finally {
                    // Closing in finally means an IOException during the copy still releases both
                    // streams.
                    AQUtility.close(in);
                    AQUtility.close(out);
                }
            }
        }

        if (sharedFile != null) {

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/jpg");

            // The image is handed to the receiving app as a file Uri.
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(sharedFile));

            activity.startActivityForResult(
                    Intent.createChooser(shareIntent, activity.getResources().getString(R.string.share_text)),
                    0
            );
        }
    }

    @Override
    public R getRepository() {
        return null;
    }

    @Override
    public void start() {

    }

    private void handleText(String urlString) {
        if (urlString != null) {

            // The parser's result is cast to String; a null result stops here without any notice
            // to the user.
            PageParser pageParser = new PageParser(urlString) {
                @Override
                public void onResponseReceived(Object result) {
                    String imageURL = (String) result;
                    if (imageURL != null) {
                        loadImage(imageURL);
                    }
                }
            };
            pageParser.execute();
        }
    }

    private void saveImageToFolder(File folder) {
        // The file name is the current time in milliseconds, e.g. 1500000000000.jpg, so saves made
        // in different milliseconds get different names.
        File dstFile = new File(folder, Calendar.getInstance().getTimeInMillis() + ".jpg");
        aq.download(imageURL, dstFile, new AjaxCallback<File>() {
            @Override
            public void callback(String url, File object, AjaxStatus status) {
                // Only a returned file is rescanned, told as saved and logged; a failed download
                // gets an error notice.
                if (object != null) {
                    // Rescanning the saved file is what makes it visible in the media library.
                    LocationManager.libraryRescan(activity, object);
                    getView().showNotification(activity.getString(R.string.image_saved_label));
                    Analytics.logEvent(activity, "4" , "Save Image", "saveImageToFolder");
                } else {
                    getView().showNotification("Error saving image");
                }
            }
        });
    }
}
