/*
 * Reads and writes app settings in the default SharedPreferences: a list of UserDirectory objects
 * stored as one Gson JSON string, an ads flag and a first-boot flag. Every writer uses apply(), so
 * later reads in this process see the change at once while the disk write runs in the background.
 * Missing keys fall back to defaults: an empty list, ads on, and first boot true.
 */
package com.dev.bzzup.a500pxburner.front.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dev.bzzup.a500pxburner.back.entity.UserDirectory;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PreferenceUtils {

    public static final String PREFERENCES_FILE = "500px_pref";

    private static final String KEY_USER_DIRS = "KEY_USER_DIRS";

    private static final String KEY_AD = "KEY_AD";

    private static final String KEY_FIRST_BOOT = "FIRST_BOOT_KEY";

    public static void saveDirectories(Context ctx, List<UserDirectory> userDir) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        Gson json = new Gson();
        String dirsJson = json.toJson(userDir);
        // An empty list removes the key instead of storing "[]", so getUserDirectories then takes
        // its null branch and returns a new empty list. A null list throws here on size().
        if (userDir.size() == 0) {
            editor.remove(KEY_USER_DIRS);
        } else {
            editor.putString(KEY_USER_DIRS, dirsJson);
        }
        editor.apply();
    }

    public static List<UserDirectory> getUserDirectories(Context ctx) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        String dirJsonString = defaultSharedPreferences.getString(KEY_USER_DIRS, null);
        List<UserDirectory> userDirectories;
        if (dirJsonString != null) {
            Gson json = new Gson();
            UserDirectory[] dirsItems = json.fromJson(dirJsonString, UserDirectory[].class);
            // Arrays.asList gives a fixed-size view of the array, so it is copied into an
            // ArrayList that callers can add to or remove from.
            userDirectories = Arrays.asList(dirsItems);
            userDirectories = new ArrayList<>(userDirectories);
        } else {
            userDirectories = new ArrayList<>();
        }
        return userDirectories;
    }

    public static boolean showAds(Context ctx) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        // Ads are shown unless disableAds has stored false, including when nothing was ever
        // stored.
        return defaultSharedPreferences.getBoolean(KEY_AD, true);
    }

    public static void disableAds(Context ctx) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_AD, false);
        editor.apply();
    }

    public static void enableAds(Context ctx) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_AD, true);
        editor.apply();
    }

    public static boolean isFirstBoot(Context ctx) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        // This defaults to true when the key is absent. The first call then stores false, so only
        // that call returns true and every later call returns false.
        boolean firstBoot = sharedPreferences.getBoolean(KEY_FIRST_BOOT, true);
        if (firstBoot) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(KEY_FIRST_BOOT, false);
            editor.apply();
        }
        return firstBoot;
    }
}
