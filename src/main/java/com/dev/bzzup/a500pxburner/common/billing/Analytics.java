/*
 * Logs a SELECT_CONTENT event to Firebase Analytics, with the given id, name and type stored under
 * the item id, item name and content type parameters.
 */
package com.dev.bzzup.a500pxburner.common.billing;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class Analytics {
    public static void logEvent(Context cntx, String id, String name, String type ){
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(cntx);

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id );
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name );
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, type );
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }
}
