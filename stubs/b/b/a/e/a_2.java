// Stand-in for libGDX's FileHandle (obfuscated b.b.a.e.a_2): an internal file read from the app's Android assets,
// or a local file in the app's files dir.
package b.b.a.e;

import android.content.res.AssetManager;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public class a_2 {
    public AssetManager assets; // internal files only
    public String path;
    public File file; // local files only

    public a_2(AssetManager assets, String path) {
        this.assets = assets;
        this.path = path;
    }

    public a_2(File file) {
        this.file = file;
        this.path = file.getPath();
    }

    // exists
    public boolean b() {
        if (file != null) return file.exists();
        try (InputStream in = assets.open(path)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    // file, with its parent folders created
    public File c() {
        file.getAbsoluteFile().getParentFile().mkdirs();
        return file;
    }

    // read
    public InputStream j() {
        try {
            return file != null ? new FileInputStream(file) : assets.open(path);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read " + path, e);
        }
    }

    // readString (UTF-8)
    public String l() {
        try (InputStream in = j()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read " + path, e);
        }
    }

    // writeString (UTF-8); internal files are read-only
    public void a(String text, boolean append) {
        if (file == null) throw new UnsupportedOperationException("Cannot write internal file " + path);
        try (OutputStream out = new FileOutputStream(c(), append)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot write " + path, e);
        }
    }
}
