package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Reference to the fragment's onLoadMore(): loads the next page of messages
 * unless history is already loading or the end has been reached.
 */
public final class LoadMoreFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {

    public LoadMoreFunction(Object obj) {
        super(0, obj, ChatFragment.class, "onLoadMore", "onLoadMore()V", 0);
    }

    @Override
    public final Object invoke() {
        ChatFragment chatFragment = (ChatFragment) this.receiver;
        // Nothing happens while a page is loading or after the last page. pageIndex is advanced
        // before the load, so with pageIndex 2 the request is for page 3.
        if (!chatFragment.isLoading() && !chatFragment.isLastPage()) {
            chatFragment.pageIndex++;
            chatFragment.loadMessagesPage(chatFragment.pageIndex);
        }
        return Unit.INSTANCE;
    }
}
