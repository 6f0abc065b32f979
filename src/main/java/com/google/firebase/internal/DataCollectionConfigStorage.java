/*
 * Resolves, for one named Firebase app, whether data collection is enabled by default. A stored
 * preference wins, then the manifest meta-data entry with the same key, and otherwise the value is
 * true. The result sits in an AtomicBoolean, while the chosen context and the SharedPreferences
 * are kept as fields.
 */
package com.google.firebase.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import com.google.firebase.FirebaseOptions;

import java.util.concurrent.atomic.AtomicBoolean;

public class DataCollectionConfigStorage {

    /**
     * Used both as the SharedPreferences key and as the manifest meta-data key.
     */
    private static final String FIREBASE_DATA_COLLECTION_DEFAULT_ENABLED = "firebase_data_collection_default_enabled";

    private static final String DATA_COLLECTION_PREFS_BASE = "com.google.firebase.common.prefs:";
    public final Context applicationContext;
    public final SharedPreferences sharedPreferences;
    public final AtomicBoolean dataCollectionDefaultEnabled;

    /**
     * Picks the device-protected storage context only on API 24 and up when
     * ContextCompat.isDeviceProtectedStorage(context) is false; otherwise the passed context is kept
     * as is.
     */
    public DataCollectionConfigStorage(Context context, String firebaseAppName, FirebaseOptions options) {
        Context applicationContext =
                (Build.VERSION.SDK_INT >= 24) && !ContextCompat.isDeviceProtectedStorage(context)
                        ? ContextCompat.createDeviceProtectedStorageContext(context)
                        : context;
        this.applicationContext = applicationContext;
        // Preferences are read through applicationContext, and the file name carries the app name, so
        // each named app keeps its own setting.
        this.sharedPreferences =
                applicationContext.getSharedPreferences(
                        DATA_COLLECTION_PREFS_BASE + firebaseAppName, 0);

        boolean enabled = true;
        // A stored value takes priority, so the manifest is consulted only when the key was never
        // written.
        if (sharedPreferences.contains(FIREBASE_DATA_COLLECTION_DEFAULT_ENABLED)) {
            enabled = sharedPreferences.getBoolean(FIREBASE_DATA_COLLECTION_DEFAULT_ENABLED, true);
        } else {
            try {
                PackageManager packageManager = applicationContext.getPackageManager();
                if (packageManager != null) {
                    // GET_META_DATA is required for appInfo.metaData to be filled in.
                    ApplicationInfo appInfo =
                            packageManager.getApplicationInfo(applicationContext.getPackageName(), PackageManager.GET_META_DATA);
                    // If the manifest lacks the key, enabled keeps its default of true.
                    if (appInfo != null && appInfo.metaData != null
                            && appInfo.metaData.containsKey(FIREBASE_DATA_COLLECTION_DEFAULT_ENABLED)) {
                        enabled = appInfo.metaData.getBoolean(FIREBASE_DATA_COLLECTION_DEFAULT_ENABLED);
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // keep the default value
            }
        }
        // An AtomicBoolean lets the flag be read and replaced across threads without locking.
        dataCollectionDefaultEnabled = new AtomicBoolean(enabled);
    }
}
