// Stand-in for libGDX's FileHandle: an internal file read from the app's Android assets,
// or a local file in the app's files dir.
package com.badlogic.gdx.files;

import android.content.res.AssetManager;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public class FileHandle {
    public AssetManager assets; // internal files only
    public String path;
    public File file; // local files only

    public FileHandle(AssetManager assets, String path) {
        this.assets = assets;
        this.path = path;
    }

    public FileHandle(File file) {
        this.file = file;
        this.path = file.getPath();
    }

    public boolean exists() {
        if (file != null) return file.exists();
        try (InputStream in = assets.open(path)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    // with its parent folders created
    public File file() {
        // libGDX's file() only returns the File, while this stub also creates its parent folders.
        file.getAbsoluteFile().getParentFile().mkdirs();
        return file;
    }

    public InputStream read() {
        try {
            return file != null ? new FileInputStream(file) : assets.open(path);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read " + path, e);
        }
    }

    // UTF-8
    public String readString() {
        try (InputStream in = read()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read " + path, e);
        }
    }

    // UTF-8; internal files are read-only
    public void writeString(String text, boolean append) {
        // Failures here surface as UnsupportedOperationException or UncheckedIOException, where
        // libGDX throws GdxRuntimeException.
        if (file == null) throw new UnsupportedOperationException("Cannot write internal file " + path);
        try (OutputStream out = new FileOutputStream(file(), append)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot write " + path, e);
        }
    }
}
