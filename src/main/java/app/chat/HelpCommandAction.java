/*
 * No-argument callback that sends the chat command "!h" through the fragment and returns Unit; the
 * delegated property array it reads is not used.
 */
package app.chat;

public final class HelpCommandAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
   public final ChatFragment fragment;

   public HelpCommandAction(ChatFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final kotlin.Unit invoke() {
      ChatFragment owner = this.fragment;
      kotlin.reflect.KProperty<Object>[] properties = ChatFragment.delegatedProperties;
      owner.sendMessage("!h");
      return kotlin.Unit.INSTANCE;
   }
}
