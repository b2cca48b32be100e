package app.di;

/**
 * Base of ViewModelRegistry, whose a() returns the supplier map keyed by name.
 */
public abstract class ViewModelComponentBase implements lk.d.a_2, dagger.hilt.internal.GeneratedComponent {}
