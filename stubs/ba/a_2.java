package ba;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands for Crashlytics' AnalyticsDeferredProxy under a shrinker's name: b is its breadcrumb
 * source (disabled until analytics arrives), c the handlers kept meanwhile; the shrunk lambda
 * reads both directly.
 */
public final class a_2 {
    public volatile BreadcrumbSource b = new DisabledBreadcrumbSource();
    public final List<BreadcrumbHandler> c = new ArrayList<>();
}
