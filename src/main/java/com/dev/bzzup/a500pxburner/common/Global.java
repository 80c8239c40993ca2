/*
 * Shared string keys for page, image and video extras, plus a service intent key with its start
 * and stop values.
 */
package com.dev.bzzup.a500pxburner.common;

public class Global {

    public static final String PAGE_URL = "page_url";
    public static final String IMAGE_URL = "image_url";
    public static final String IMAGE_TITLE = "image_title";
    public static final String VIDEO_URL = "video_url";

    public static final String INTENT_SERVICE = "service";
    public static final String SERVICE_START = "start";
    public static final String SERVICE_STOP = "stop";
}
