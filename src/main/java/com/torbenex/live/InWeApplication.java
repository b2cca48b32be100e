package com.torbenex.live;

import com.airbnb.mvrx.Mavericks;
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
        // The Mavericks view models (the chat's VoiceViewModel, polls, comments) need it set up first.
        Mavericks.INSTANCE.initialize(this, null, null);
        // The reaction styles (chat message sheet, posts, comments) are read from the app's resources.
        app.chat2.CacheProvider.appContext = this;
    }
}
