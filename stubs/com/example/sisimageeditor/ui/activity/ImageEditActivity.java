package com.example.sisimageeditor.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stands for com.example.sisimageeditor's ImageEditActivity (library not served): a plain
 * stand-in that edits nothing. As the editor saves its result, it saves the picture it was given
 * (EXTRA_IMAGE_PATH: a content or file uri, or a file path) as a file in the cache and hands back
 * that file's path as EXTRA_EDITED_PATH, with an empty caption; a picture it can't read is a
 * cancelled edit.
 */
public class ImageEditActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("EXTRA_IMAGE_PATH");
        Intent result = new Intent();
        try {
            File edited = new File(getCacheDir(), "edited_" + System.currentTimeMillis() + ".jpg");
            Uri uri = Uri.parse(path);
            try (InputStream in = uri.getScheme() == null ? new FileInputStream(path) : getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(edited)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
            result.putExtra("EXTRA_EDITED_PATH", edited.getPath());
            result.putExtra("EXTRA_CAPTION", "");
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            setResult(RESULT_CANCELED, result);
        }
        finish();
    }
}
