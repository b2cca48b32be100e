/*
 * HiltFolderFragment casts its generated component to this interface to inject SentEmailFragment.
 */
package app.email2;

public interface FolderInjector {
    void injectSentEmailFragment();
}
