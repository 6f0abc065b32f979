// Stand-in for AndroidX's ContextCompat (obfuscated a.d.b.a_2): device-protected storage helpers (API 24+).
package a.d.b;

import android.content.Context;
import android.os.Build;

public class a_2 {
    /** isDeviceProtectedStorage */
    public static boolean c(Context context) {
        return Build.VERSION.SDK_INT >= 24 && context.isDeviceProtectedStorage();
    }

    /** createDeviceProtectedStorageContext */
    public static Context a(Context context) {
        return Build.VERSION.SDK_INT >= 24 ? context.createDeviceProtectedStorageContext() : null;
    }
}
