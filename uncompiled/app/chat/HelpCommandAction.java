package app.chat;

/**
 * Sends the "!h" command to the chat each time it is invoked.
 */
public final class HelpCommandAction extends kotlin.jvm.internal.Lambda implements gl.a_2 {
   public final ChatFragment fragment;

   public HelpCommandAction(ChatFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object x() {
      ChatFragment owner = this.fragment;
      ml.f_2<Object>[] properties = ChatFragment.delegatedProperties;
      owner.sendMessage("!h");
      return vk.k_2.a;
   }
}
