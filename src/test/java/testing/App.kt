package testing

import android.content.ContentProvider
import android.content.pm.PackageManager
import app.di.AppComponent
import com.torbenex.live.InWeApplication
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The running app's Hilt component, as InWeApplication builds it. */
val appComponent: AppComponent
    get() = (RuntimeEnvironment.getApplication() as InWeApplication).generatedComponent() as AppComponent

/** Starts Firebase from the manifest's provider, with the other providers it declares (startProviders). */
fun startFirebase() = startProviders()

/**
 * Creates the providers that the app's manifest declares (Firebase's start-up, Picasso's...), as the
 * system does before the first activity starts: a library that the manifest leaves out stays unstarted.
 */
fun startProviders() {
    val app = RuntimeEnvironment.getApplication()
    val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
    @Suppress("UNCHECKED_CAST")
    for (info in app.packageManager.getPackageInfo(app.packageName, flags).providers.orEmpty()) {
        Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
    }
}

/** Moves the app's own Retrofit (its client and converters) to [api]'s /api/v1/. */
fun pointAppAt(api: LocalApi): AppComponent {
    val component = appComponent
    val retrofit = component.retrofit.get().newBuilder().baseUrl(api.baseUrl).build()
    component.retrofit = javax.inject.Provider { retrofit }
    return component
}
