/*
 * Type that the activity component is cast to so it can inject a LinkHandlerActivity.
 */
package activity;

import com.torbenex.live.features.permalink.LinkHandlerActivity;

public interface LinkHandlerEntryPoint {
   void injectLinkHandlerActivity(LinkHandlerActivity activity);
}
