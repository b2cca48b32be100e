/*
 * Bound reference to a LanguageActivity's item-click handling. When a language row is clicked,
 * invoke saves the row's code, finishes the language screen and continues at SplashActivity.
 * invoke casts its two arguments to a View and a LanguageAdapter, and takes the activity from the
 * bound receiver.
 */
package app.language.wiring;

import android.content.Intent;
import android.view.View;

import app.language.LanguageAdapter;

import com.torbenex.live.features.language.LanguageActivity;
import com.torbenex.live.features.splash.SplashActivity;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import jvminternal.Intrinsics;

import kotlin.Unit;

import session.SessionStore;

public final class LanguageItemClickHandler extends FunctionReferenceImpl implements Function2 {
    public LanguageItemClickHandler(Object obj) {
        // Arity 2, bound to obj. invoke later casts obj to LanguageActivity as the receiver.
        super(2, obj, LanguageActivity.class, "onItemClicked", "onItemClicked(Landroid/view/View;Lcom/torbenex/live/features/language/adapter/LanguageItem;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        View p0 = (View) obj;
        LanguageAdapter p1 = (LanguageAdapter) obj2;
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        LanguageActivity languageActivity = (LanguageActivity) this.receiver;
        int i = LanguageActivity.DEFAULT_VALUE;
        SessionStore sessionStore = languageActivity.pref;
        // If pref was never set, this path ends in throwUninitializedPropertyAccessException, and
        // the trailing throw null ensures it never returns normally.
        if (sessionStore != null) {
            String str = (String) p1.item.code;
            Intrinsics.checkNotNullParameter(str, "localeCode");
            // The item's code is handed to defaultStore together with "language_local" before the
            // screen is left.
            sessionStore.defaultStore.put(str, "language_local");
            // The language screen is finished and SplashActivity is started with the given intent
            // flags, so navigation continues from the splash screen.
            languageActivity.finish();
            Intent intent = new Intent(languageActivity, (Class<?>) SplashActivity.class);
            intent.setFlags(268468224);
            languageActivity.startActivity(intent);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("pref");
        throw null;
    }
}
