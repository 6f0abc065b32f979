/*
 * Tests, under Robolectric, how DataCollectionConfigStorage picks the default for data collection
 * and how UserAgentPublisherFactory builds the user agent from a container's library versions. The
 * metaData helper replaces the app's manifest meta-data through Robolectric's package-manager
 * shadow. The collects helper builds a new storage for an app name and reads its flag. Each
 * assertion therefore sees the meta-data set just before it.
 */
package com.google.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.internal.DataCollectionConfigStorage;
import com.google.firebase.platforminfo.AutoValue_LibraryVersion;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar;
import com.google.firebase.platforminfo.UserAgentPublisherFactory;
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
        // The whole bundle is replaced, so passing null leaves no key at all and the manifest
        // gives no answer.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = bundle;
    }

    boolean collects(String appName) {
        return new DataCollectionConfigStorage(app, appName, null).dataCollectionDefaultEnabled.get();
    }

    @Test
    public void theStoredPreferenceOfTheAppNameComesFirstReadFromDeviceProtectedStorage() {
        metaData(true);
        // The preferences file is named after the app name "first", so only that app reads false,
        // even though the manifest says true. commit writes synchronously, so the value is there
        // before the storage reads it.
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
        // With no stored preference and no manifest key, the flag defaults to true.
        assertTrue(collects("app"));
    }

    @Test
    public void theUserAgentJoinsEveryLibraryVersionOfTheContainer() {
        // A container holding only a plain string gives an empty user agent, and the publisher
        // still uses the global version registrar.
        DefaultUserAgentPublisher none = (DefaultUserAgentPublisher) UserAgentPublisherFactory.INSTANCE.create(new ComponentContainer("not a version"));
        assertEquals("", none.userAgent);
        assertSame(GlobalLibraryVersionRegistrar.getInstance(), none.registrar);
        assertEquals("fire/1.2", ((DefaultUserAgentPublisher) UserAgentPublisherFactory.INSTANCE.create(new ComponentContainer(new AutoValue_LibraryVersion("fire", "1.2")))).userAgent);
        String several = ((DefaultUserAgentPublisher) UserAgentPublisherFactory.INSTANCE.create(new ComponentContainer(new AutoValue_LibraryVersion("x", "1"), new AutoValue_LibraryVersion("y", "2"), new AutoValue_LibraryVersion("z", "3")))).userAgent;
        // The order of the pairs isn't checked, only the set split on spaces. Three pairs of three
        // characters plus two spaces make 11, so there are no extra separators.
        assertEquals(new HashSet<>(Arrays.asList("x/1", "y/2", "z/3")), new HashSet<>(Arrays.asList(several.split(" "))));
        assertEquals(11, several.length());
    }
}
