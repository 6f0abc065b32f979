// Stand-in for libGDX's AndroidFiles: internal = the app's assets, local = its files dir.
package com.badlogic.gdx.backends.android;

import android.content.Context;
import com.badlogic.gdx.files.FileHandle;
import java.io.File;
import com.badlogic.gdx.Files;

public class AndroidFiles implements Files {
    public final Context context;

    public AndroidFiles(Context context) {
        this.context = context;
    }

    public FileHandle internal(String path) {
        return new FileHandle(context.getAssets(), path);
    }

    public FileHandle local(String path) {
        return new FileHandle(new File(context.getFilesDir(), path));
    }
}
