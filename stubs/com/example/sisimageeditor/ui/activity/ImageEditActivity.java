package com.example.sisimageeditor.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stands for com.example.sisimageeditor's ImageEditActivity (library not served): a plain
 * stand-in that edits nothing and hands back the picture it was given (EXTRA_IMAGE_PATH as
 * EXTRA_EDITED_PATH), with an empty caption.
 */
public class ImageEditActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("EXTRA_IMAGE_PATH");
        Intent result = new Intent();
        result.putExtra("EXTRA_EDITED_PATH", path);
        result.putExtra("EXTRA_CAPTION", "");
        setResult(path != null ? RESULT_OK : RESULT_CANCELED, result);
        finish();
    }
}
