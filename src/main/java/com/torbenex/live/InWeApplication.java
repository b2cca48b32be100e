package com.torbenex.live;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.google.GoogleEmojiProvider;

import app.di.GeneratedApplication;

/** The application; its component is built and injected by GeneratedApplication. */
public final class InWeApplication extends GeneratedApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // The screens' image views (Fresco's drawee views) and emoji keyboards need their libraries
        // set up once for the whole process.
        Fresco.initialize(this);
        EmojiManager.install(new GoogleEmojiProvider());
        // The comments, poll and voice view models are Mavericks view models: they need its config.
        com.airbnb.mvrx.Mavericks.INSTANCE.initialize(this, null, null);
    }
}
