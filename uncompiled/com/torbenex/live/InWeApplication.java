package com.torbenex.live;

import app.di.GeneratedApplication;

/** The application; its component is built and injected by GeneratedApplication. */
public final class InWeApplication extends GeneratedApplication {}
