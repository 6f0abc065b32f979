// Stand-in for libGDX's AndroidFiles (obfuscated b.b.a.c.a.j): internal = the app's assets, local = its files dir.
package b.b.a.c.a;

import android.content.Context;
import b.b.a.e.a_2;
import java.io.File;

public class j implements b.b.a.Files {
    public final Context context;

    public j(Context context) {
        this.context = context;
    }

    /** internal */
    public a_2 b(String path) {
        return new a_2(context.getAssets(), path);
    }

    /** local */
    public a_2 c(String path) {
        return new a_2(new File(context.getFilesDir(), path));
    }
}
