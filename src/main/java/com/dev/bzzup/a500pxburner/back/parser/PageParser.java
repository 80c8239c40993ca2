package com.dev.bzzup.a500pxburner.back.parser;

import android.os.AsyncTask;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the photo page whose link is in the shared text, off the main thread, and hands the
 * page's og:image address to onResponseReceived on the main thread; null when the text holds no
 * link, the page has no og:image or the fetch fails.
 */
public abstract class PageParser extends AsyncTask<Void, Void, String> implements ParserCallback {

    private static final Pattern LINK = Pattern.compile("https?://\\S+");
    private static final Pattern OG_IMAGE_META = Pattern.compile(
            "<meta[^>]*og:image[\"'][^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern CONTENT = Pattern.compile(
            "content\\s*=\\s*[\"']([^\"']*)[\"']", Pattern.CASE_INSENSITIVE);

    private final String text;

    public PageParser(String text) {
        this.text = text;
    }

    @Override
    protected String doInBackground(Void... params) {
        Matcher link = LINK.matcher(text);
        if (!link.find()) {
            return null;
        }
        try {
            Matcher meta = OG_IMAGE_META.matcher(readPage(link.group()));
            if (meta.find()) {
                Matcher content = CONTENT.matcher(meta.group());
                if (content.find()) {
                    return content.group(1).replace("&amp;", "&");
                }
            }
        } catch (IOException e) {
            Log.e("PageParser", "Cannot read " + link.group(), e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(String imageUrl) {
        onResponseReceived(imageUrl);
    }

    private static String readPage(String pageUrl) throws IOException {
        InputStream in = new URL(pageUrl).openStream();
        try {
            ByteArrayOutputStream page = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                page.write(buffer, 0, n);
            }
            return page.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
