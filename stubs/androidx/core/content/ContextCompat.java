// Stand-in for AndroidX's ContextCompat: device-protected storage helpers (API 24+).
package androidx.core.content;

import android.content.Context;
import android.os.Build;

public class ContextCompat {
    public static boolean isDeviceProtectedStorage(Context context) {
        return Build.VERSION.SDK_INT >= 24 && context.isDeviceProtectedStorage();
    }

    public static Context createDeviceProtectedStorageContext(Context context) {
        return Build.VERSION.SDK_INT >= 24 ? context.createDeviceProtectedStorageContext() : null;
    }
}
