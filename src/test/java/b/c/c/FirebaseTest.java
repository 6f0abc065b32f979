package b.c.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import b.c.c.h.a_2;
import b.c.c.h.b_2;
import b.c.c.h.c;
import b.c.c.h.d;
import java.util.Arrays;
import java.util.HashSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirebaseTest {
    static final String KEY = "firebase_data_collection_default_enabled";
    final Context app = RuntimeEnvironment.getApplication();

    void metaData(Boolean enabled) {
        Bundle bundle = new Bundle();
        if (enabled != null) bundle.putBoolean(KEY, enabled);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = bundle;
    }

    boolean collects(String appName) {
        return new b.c.c.g.a_2(app, appName, null).c.get();
    }

    @Test
    public void theStoredPreferenceOfTheAppNameComesFirstReadFromDeviceProtectedStorage() {
        metaData(true);
        app.createDeviceProtectedStorageContext()
            .getSharedPreferences("com.google.firebase.common.prefs:first", 0).edit().putBoolean(KEY, false).commit();
        assertFalse(collects("first"));
        assertTrue(collects("second"));
    }

    @Test
    public void withoutAPreferenceTheManifestDecidesAndWithoutEitherItCollects() {
        metaData(false);
        assertFalse(collects("app"));
        metaData(true);
        assertTrue(collects("app"));
        metaData(null);
        assertTrue(collects("app"));
    }

    @Test
    public void theUserAgentJoinsEveryLibraryVersionOfTheContainer() {
        c none = (c) b_2.a.a(new b.c.c.b.a_2("not a version"));
        assertEquals("", none.a);
        assertSame(d.a(), none.b);
        assertEquals("fire/1.2", ((c) b_2.a.a(new b.c.c.b.a_2(new a_2("fire", "1.2")))).a);
        String several = ((c) b_2.a.a(new b.c.c.b.a_2(new a_2("x", "1"), new a_2("y", "2"), new a_2("z", "3")))).a;
        assertEquals(new HashSet<>(Arrays.asList("x/1", "y/2", "z/3")), new HashSet<>(Arrays.asList(several.split(" "))));
        assertEquals(11, several.length());
    }
}
