/*
 * Context-available callback that runs member injection for the activity it was built with,
 * through that activity's component cast to LinkHandlerEntryPoint.
 */
package activity;

import com.torbenex.live.features.permalink.LinkHandlerActivity;

public final class LinkHandlerInjector implements androidx.activity.contextaware.OnContextAvailableListener {
   public final InjectableActivity activity;

   public LinkHandlerInjector(InjectableActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(android.content.Context context) {
      InjectableActivity injectable = this.activity;
      // The flag limits injection to one run even if onContextAvailable is called again.
      if(!injectable.injected) {
         // The activity must be a LinkHandlerActivity and its component must implement
         // LinkHandlerEntryPoint, or the casts below throw ClassCastException.
         injectable.injected = true;
         ((LinkHandlerEntryPoint)injectable.generatedComponent()).injectLinkHandlerActivity((LinkHandlerActivity) injectable);
      }

   }
}
