package app.di;

/**
 * Activity-level component base. Like the other bases, it also implements ok.a_2.
 */
public abstract class ActivityComponentBase implements ik.a_2, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, dagger.hilt.internal.GeneratedComponent {}
