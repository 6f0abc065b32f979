package b.c.c.g;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import b.c.c.c.c;

import java.util.concurrent.atomic.AtomicBoolean;

public class a_2 {

    private static final String FIREBASE_DATA_COLLECTION_DEFAULT_ENABLED = "firebase_data_collection_default_enabled";

    private static final String DATA_COLLECTION_PREFS_BASE = "com.google.firebase.common.prefs:";
    public final Context a_5;
    public final SharedPreferences b;
    public final AtomicBoolean c;

    /**
     * Picks the application context only on API 24 and up when a.d.b.a_2.c(context) is false;
     * otherwise the passed context is kept as is.
     */
    public a_2(Context context, String firebaseAppName, c options) {
        Context applicationContext =
                (Build.VERSION.SDK_INT >= 24) && !a.d.b.a_2.c(context)
                        ? a.d.b.a_2.a(context)
                        : context;
        this.a_5 = applicationContext;
        // Preferences are read through a_5, and the file name carries the app name, so each named
        // app keeps its own setting.
        this.b =
                a_5.getSharedPreferences(
                        DATA_COLLECTION_PREFS_BASE + firebaseAppName, 0);

        // Precedence is stored preference, then manifest meta-data, then true when neither has the
        // key.
        boolean enabled = true;
        if (b.contains(FIREBASE_DATA_COLLECTION_DEFAULT_ENABLED)) {
            enabled = b.getBoolean(FIREBASE_DATA_COLLECTION_DEFAULT_ENABLED, true);
        } else {
            try {
                PackageManager packageManager = a_5.getPackageManager();
                if (packageManager != null) {
                    ApplicationInfo appInfo =
                            packageManager.getApplicationInfo(a_5.getPackageName(), PackageManager.GET_META_DATA);
                    // The key must be present, because Bundle.getBoolean on a missing key returns
                    // false and would disable collection.
                    if (appInfo != null && appInfo.metaData != null
                            && appInfo.metaData.containsKey(FIREBASE_DATA_COLLECTION_DEFAULT_ENABLED)) {
                        enabled = appInfo.metaData.getBoolean(FIREBASE_DATA_COLLECTION_DEFAULT_ENABLED);
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // keep the default value
            }
        }
        // Held in an AtomicBoolean so the flag can be read and swapped across threads after
        // construction.
        c = new AtomicBoolean(enabled);
    }
}
