package activity;

import com.torbenex.live.features.permalink.LinkHandlerActivity;

public final class LinkHandlerInjector implements b.b_2 {
   public final InjectableActivity activity;

   public LinkHandlerInjector(InjectableActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void a() {
      InjectableActivity injectable = this.activity;
      // The flag limits injection to one run even if a() is called again.
      if(!injectable.injected) {
         injectable.injected = true;
         ((LinkHandlerEntryPoint)injectable.l()).inject((LinkHandlerActivity) injectable);
      }

   }
}
