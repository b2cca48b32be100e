package testing

import app.di.AppComponent
import com.google.firebase.provider.FirebaseInitProvider
import com.torbenex.live.InWeApplication
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The running app's Hilt component, as InWeApplication builds it. */
val appComponent: AppComponent
    get() = (RuntimeEnvironment.getApplication() as InWeApplication).generatedComponent() as AppComponent

/** Creates the manifest's Firebase provider, as the system does before the first activity starts. */
fun startFirebase() {
    val app = RuntimeEnvironment.getApplication()
    Robolectric.setupContentProvider(FirebaseInitProvider::class.java, app.packageName + ".firebaseinitprovider")
}

/** Moves the app's own Retrofit (its client and converters) to [api]'s /api/v1/. */
fun pointAppAt(api: LocalApi): AppComponent {
    val component = appComponent
    val retrofit = component.retrofit.get().newBuilder().baseUrl(api.baseUrl).build()
    component.retrofit = javax.inject.Provider { retrofit }
    return component
}
