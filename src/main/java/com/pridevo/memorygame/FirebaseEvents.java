/*
 * Sends a named analytics event, skipping it when the context or the name is null.
 */
package com.pridevo.memorygame;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseEvents {

    public static void sendFirebaseEvent(Context context, String eventName){
        if (context != null && eventName != null) {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, eventName);
            // All events share the SELECT_CONTENT type; only the content-type value tells them
            // apart.
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        }
    }
}
