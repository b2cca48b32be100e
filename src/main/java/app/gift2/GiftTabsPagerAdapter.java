package app.gift2;

import adapter.PageAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.gift.ui.GiftReceivedFragment;
import app.gift.ui.GiftSentFragment;

import com.torbenex.live.R;

/**
 * The two pages of the gift screen: the gifts received first, then the gifts sent.
 */
public final class GiftTabsPagerAdapter extends PageAdapter<Fragment> {

    public GiftTabsPagerAdapter(AppCompatActivity activity) {
        super(activity);
        PageAdapter.addItem(this, new GiftReceivedFragment(), R.string.title_tab_gift_received);
        PageAdapter.addItem(this, new GiftSentFragment(), R.string.title_tab_gift_sent);
    }

    @Override
    public final Fragment createFragment(int position) {
        return getItem(position);
    }
}
