package com.example.sisimageeditor.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stands for com.example.sisimageeditor's ImageEditActivity (library not served): a plain
 * stand-in that edits nothing. As the editor saves its result, it saves the picture it was given
 * (EXTRA_IMAGE_PATH: a content or file uri, or a file path) as a file in the cache and hands back
 * that file's path as EXTRA_EDITED_PATH (the callers read the edited picture as a file), with an
 * empty caption; a picture it can't read is a cancelled edit.
 */
public class ImageEditActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("EXTRA_IMAGE_PATH");
        String edited = path != null ? save(path) : null;
        Intent result = new Intent();
        result.putExtra("EXTRA_EDITED_PATH", edited);
        result.putExtra("EXTRA_CAPTION", "");
        setResult(edited != null ? RESULT_OK : RESULT_CANCELED, result);
        finish();
    }

    /** Copies the picture at [path] into a new file of the cache: its path, or null when it can't be read. */
    private String save(String path) {
        File file = new File(getCacheDir(), "edited_" + System.currentTimeMillis() + ".jpg");
        Uri uri = Uri.parse(path);
        try (InputStream in = uri.getScheme() == null ? new FileInputStream(path) : getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) out.write(buffer, 0, read);
            return file.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
