package com.torbenex.live.features.explore.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import com.torbenex.live.R;
import com.torbenex.live.features.explore.vm.ExploreViewModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import alert.ui.AlertListController;
import app.explore.MerchantPanelLoaderKt;
import app.leaderboard.AdapterSetup;
import app.model3.Rules;
import app.model3.User2;
import app.ui.binding.MerchantPanelBinding;
import app.chat2.ToolbarController;
import explore.handlers.HiltMerchantPanelActivity;
import explore.handlers.MerchantPanelToggleHandler;
import explore.handlers.MerchantUpdateHandler;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import session.SessionStore;

/**
 * Merchant panel (Explore, merchants and mentors): the user's card, the trail received, the
 * membership expiry, the mentor (for merchants), the merchants and tagged users, and for mentors a
 * request badge that opens BecomeMerchantActivity. MerchantUpdateHandler fills it from
 * users/merchants.
 */
public final class MerchantPanelActivity extends HiltMerchantPanelActivity<MerchantPanelBinding> {
    public static final int DEFAULT_INDEX = 0;

    // Set by the activity component before onCreate
    public SessionStore preferences;
    // The user's merchant or mentor role, read from the stored user
    public Rules membership;
    // Kept from the last menu preparation, so the request badge can be set when the panel loads
    public Menu optionsMenu;
    public AlertListController merchantAdapter;
    public AdapterSetup tagAdapter;
    public final ViewModelLazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ExploreViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new ExtrasProvider(this));

    public static MerchantPanelBinding getViews(MerchantPanelActivity activity) {
        return activity.getBinding();
    }

    public final SessionStore getPreferences() {
        return preferences;
    }

    public final MerchantPanelBinding getViews() {
        View root = getLayoutInflater().inflate(R.layout.activity_merchant_panel, null, false);
        return new MerchantPanelBinding((CoordinatorLayout) root,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.profileImage),
                root.findViewById(R.id.badgeImage),
                root.findViewById(R.id.usernameText),
                root.findViewById(R.id.userInfoText),
                root.findViewById(R.id.detailLabel),
                root.findViewById(R.id.detailValue),
                root.findViewById(R.id.statsLayout),
                root.findViewById(R.id.trailReceivedText),
                root.findViewById(R.id.expireText),
                root.findViewById(R.id.merchantRecycler),
                root.findViewById(R.id.tagsLayout),
                root.findViewById(R.id.tagsRecycler));
    }

    @Override
    public int getMenuResId() {
        return R.menu.menu_merchant_panel;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        optionsMenu = menu;
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ToolbarController toolbar = setupToolbar(getBinding().toolbar);
        toolbar.setTitle(R.string.merchant_panel);
        toolbar.setHomeButtonEnabled(true);

        // The first merchant or mentor role of the stored user decides what the panel shows.
        User2 user = preferences.getUser();
        if (user != null && user.getRoles() != null) {
            for (Rules role : user.getRoles()) {
                if ("merchant".equals(role.getRole()) || "mentor".equals(role.getRole())) {
                    membership = role;
                    break;
                }
            }
        }

        merchantAdapter = new AlertListController();
        merchantAdapter.setupRecycler(bundle, getBinding().merchantRecycler);
        tagAdapter = new AdapterSetup(0);
        tagAdapter.setupRecycler(bundle, getBinding().tagsRecycler);

        ExploreViewModel viewModel = (ExploreViewModel) viewModel$delegate.getValue();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> MerchantPanelLoaderKt.merchantPanel(viewModel, new MerchantPanelToggleHandler(this), new MerchantUpdateHandler(this), continuation));
    }

    /**
     * Formats a yyyy-MM-dd date (read as UTC) in the given DateFormat style; text that is no such
     * date is shown as it came.
     */
    public final String formatDate(String date, int style) {
        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd");
        input.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date parsed = input.parse(date);
            DateFormat output = DateFormat.getDateInstance(style);
            output.setTimeZone(input.getTimeZone());
            return output.format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }
}
