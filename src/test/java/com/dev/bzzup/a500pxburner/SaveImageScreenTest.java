/*
 * Tests SaveImageActivity against a local HttpServer serving four paths: a page with a usable
 * og:image tag, a page whose tag points at a missing file, a page with no tag, and the JPEG
 * itself. Each test shares an intent built by share and drives the looper with TestSupport.waitFor
 * while background loads run. It then checks the shown image, which save and share buttons are
 * visible, the notices, and the files written under Pictures. pageReads counts every answered
 * request, so a test can tell the page was fetched even when nothing appears.
 */
package com.dev.bzzup.a500pxburner;

import static com.dev.bzzup.a500pxburner.TestSupport.shows;
import static com.dev.bzzup.a500pxburner.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.dev.bzzup.a500pxburner.back.entity.UserDirectory;
import com.dev.bzzup.a500pxburner.front.save.view.SaveImageActivity;
import com.dev.bzzup.a500pxburner.front.util.PreferenceUtils;
import com.github.clans.fab.FloatingActionButton;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** The share screen against photo pages served on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class SaveImageScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Incremented on the server's own threads while the test thread reads it, hence atomic.
     */
    private final AtomicInteger pageReads = new AtomicInteger();
    private HttpServer server;
    private String site;
    private byte[] photo;

    @Before
    public void setUp() throws Exception {
        TestSupport.mountStorage();
        photo = TestSupport.jpeg(4, 3);
        // Port 0 lets the system choose a free port, and site is built from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        site = "http://127.0.0.1:" + server.getAddress().getPort();
        // The address carries &amp; as in real HTML; PageParser turns it back into & before the
        // image is requested.
        serve("/photo", ("<html><head><meta property=\"og:image\" content=\"" + site
                + "/img.jpg?size=4&amp;k=1\"></head></html>").getBytes("UTF-8"));
        // The attributes come in the other order and use single quotes, which the parser's
        // patterns still match, but no context serves missing.jpg, so loading the image fails.
        serve("/broken", ("<meta content='" + site + "/missing.jpg' property='og:image'/>").getBytes("UTF-8"));
        // No og:image tag here, so the parser yields null.
        serve("/plain", "<html><head><title>No photo</title></head></html>".getBytes("UTF-8"));
        serve("/img.jpg", photo);
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void serve(String path, byte[] body) {
        server.createContext(path, exchange -> {
            pageReads.incrementAndGet();
            // The body length is sent with the headers, so each response has a fixed length.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    private ActivityController<SaveImageActivity> share(String type, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_TEXT, text);
        // setup runs create, start and resume, which is when the activity takes the shared text
        // and starts loading.
        return Robolectric.buildActivity(SaveImageActivity.class, intent).setup();
    }

    private SaveImageActivity shareShown(String text) throws Exception {
        final SaveImageActivity activity = share("text/plain", text).get();
        waitFor(() -> image(activity).getDrawable() != null);
        return activity;
    }

    private static ImageView image(SaveImageActivity activity) {
        return activity.findViewById(R.id.img_view);
    }

    private static File onlyFile(String folder) {
        // Exactly one file must be in Pictures/folder; a missing folder makes listFiles return
        // null and the test fail.
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder).listFiles();
        assertEquals(1, files.length);
        return files[0];
    }

    @Test
    public void sharedLinkShowsThePhotoAndSavesItToTheDefaultAlbum() throws Exception {
        // The link is embedded in other words as in a real share text; the parser takes the first
        // http or https token up to whitespace.
        final SaveImageActivity activity = shareShown("Look at this photo " + site + "/photo on 500px");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab_save).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab_share).getVisibility());
        // With no custom folders the folder menu stays hidden and the single save button is used.
        assertFalse(activity.findViewById(R.id.fab_menu).getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.fab_save).performClick();
        waitFor(() -> shows(activity, app.getString(R.string.image_saved_label)));
        File saved = onlyFile("500pxImages");
        // The file gets a digits-only name ending in .jpg and holds exactly the served photo
        // bytes.
        assertTrue(saved.getName().matches("\\d+\\.jpg"));
        assertArrayEquals(photo, Files.readAllBytes(saved.toPath()));

        // Once the server stops, a second save must fail with a notice and leave the single
        // earlier file as it was.
        server.stop(0);
        activity.findViewById(R.id.fab_save).performClick();
        waitFor(() -> shows(activity, "Error saving image"));
        onlyFile("500pxImages");
    }

    @Test
    public void failedLoadsAndImageSharesShowANotice() throws Exception {
        final SaveImageActivity broken = share("text/plain", site + "/broken").get();
        waitFor(() -> shows(broken, "Error loading image"));
        assertNull(image(broken).getDrawable());

        // A share of type image/jpeg with no text is refused with the same notice.
        final SaveImageActivity image = share("image/jpeg", null).get();
        waitFor(() -> shows(image, "Not a 500px image!"));

        // ACTION_SEND_MULTIPLE is refused the same way.
        Intent several = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*");
        final SaveImageActivity images = Robolectric.buildActivity(SaveImageActivity.class, several).setup().get();
        waitFor(() -> shows(images, "Not a 500px image!"));
    }

    @Test
    public void pageWithoutPhotoLoadsNothing() throws Exception {
        SaveImageActivity activity = share("text/plain", site + "/plain").get();
        // Waits until the page itself was read, then keeps the looper running for about half a
        // second (10 rounds of 50 ms) to show nothing turns up later.
        waitFor(() -> pageReads.get() == 1);
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertNull(image(activity).getDrawable());
        // No Snackbar either: a page without a photo ends silently, unlike a broken image.
        assertNull(activity.findViewById(R.id.snackbar_text));
    }

    @Test
    public void customFoldersGetOneButtonEachAndTheMenuFollowsNewFolders() throws Exception {
        // The leading space in " family" checks that the label keeps the name as saved.
        PreferenceUtils.saveDirectories(app, Arrays.asList(new UserDirectory("Travel"), new UserDirectory(" family")));
        ActivityController<SaveImageActivity> controller = share("text/plain", site + "/photo");
        final SaveImageActivity activity = controller.get();
        waitFor(() -> image(activity).getDrawable() != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab_menu).getVisibility());
        // With folders saved, the menu takes the place of the single save button.
        assertFalse(activity.findViewById(R.id.fab_save).getVisibility() == View.VISIBLE);

        List<FloatingActionButton> buttons = TestSupport.folderButtons(activity);
        assertEquals(2, buttons.size());
        assertEquals(" family", buttons.get(1).getLabelText());
        // the icon is the trimmed name's first letter, upper-cased, drawn centred
        LayerDrawable layers = (LayerDrawable) buttons.get(1).getBackground();
        Canvas canvas = new Canvas();
        // The last layer is drawn onto a shadow canvas, which records the text and paint used.
        layers.getDrawable(layers.getNumberOfLayers() - 1).draw(canvas);
        ShadowCanvas.TextHistoryEvent letter = shadowOf(canvas).getDrawnTextEvent(0);
        assertEquals("F", letter.text);
        assertEquals(Paint.Align.CENTER, letter.paint.getTextAlign());

        buttons.get(0).performClick();
        waitFor(() -> shows(activity, app.getString(R.string.image_saved_label)));
        // Button 0 is Travel, so the photo must land in Pictures/Travel.
        assertArrayEquals(photo, Files.readAllBytes(onlyFile("Travel").toPath()));

        // Folders saved between pause and resume must show up in the menu after resume.
        controller.pause();
        PreferenceUtils.saveDirectories(app, Arrays.asList(new UserDirectory("Travel"), new UserDirectory("Pets")));
        controller.resume();
        assertEquals("Pets", TestSupport.folderButtons(activity).get(1).getLabelText());
    }

    @Test
    public void shareOffersTheShownImageAsAJpegStream() throws Exception {
        SaveImageActivity activity = shareShown(site + "/photo");

        activity.findViewById(R.id.fab_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The send intent's type must be exactly image/jpg.
        assertEquals("image/jpg", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // EXTRA_STREAM is a file uri whose path holds the shown photo's bytes.
        assertArrayEquals(photo, Files.readAllBytes(new File(stream.getPath()).toPath()));

        // Even with storage unmounted, sharing must still hand over a readable copy of the photo.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        activity.findViewById(R.id.fab_share).performClick();
        send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertArrayEquals(photo, Files.readAllBytes(new File(stream.getPath()).toPath()));
    }
}
