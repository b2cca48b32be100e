package com.example.sisimageeditor.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stands for com.example.sisimageeditor's ImageEditActivity (library not served): a plain
 * stand-in that edits nothing and hands back the picture it was given (the uri in
 * EXTRA_IMAGE_PATH), saved as a file in the cache whose path is EXTRA_EDITED_PATH (the callers
 * read the edited picture as a file), with an empty caption.
 */
public class ImageEditActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("EXTRA_IMAGE_PATH");
        String edited = path != null ? save(Uri.parse(path)) : null;
        Intent result = new Intent();
        result.putExtra("EXTRA_EDITED_PATH", edited);
        result.putExtra("EXTRA_CAPTION", "");
        setResult(edited != null ? RESULT_OK : RESULT_CANCELED, result);
        finish();
    }

    /** Copies the picture at [uri] into a new file of the cache: its path, or null when it can't be read. */
    private String save(Uri uri) {
        File file = new File(getCacheDir(), "edited_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) out.write(buffer, 0, read);
            return file.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
