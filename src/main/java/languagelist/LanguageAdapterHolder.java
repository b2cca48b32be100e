package languagelist;

import com.mikepenz.fastadapter.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import kotlin.jvm.functions.Function2;

import session.SessionStore;

/**
 * The language list's adapters, the click handler its rows report to and the session store each
 * row reads the stored language from. The screen sets the two adapters when it builds the list.
 */
public final class LanguageAdapterHolder {
    public final Function2 clickHandler;
    public final SessionStore sessionStore;
    public ItemAdapter itemAdapter;
    public FastItemAdapter fastAdapter;

    public LanguageAdapterHolder(Function2 clickHandler, SessionStore sessionStore) {
        this.clickHandler = clickHandler;
        this.sessionStore = sessionStore;
    }
}
