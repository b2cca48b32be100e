package app.di;

import app.setup.HandlerSource;

/**
 * Its Injector supplies the inject call that GeneratedApplication makes at startup.
 */
public abstract class ComponentBase
  implements Injector,
  HandlerSource,
  jk.a_2.a_3,
  dagger.hilt.android.internal.managers.c_2.a_2,
  ok.a_2 {}
