/*
 * Fills the merchant panel screen from a MentorRequest result, or shows the error that came with
 * it. When there is no error, it writes the stored user's name, info line and photo, then branches
 * on the panel's membership role. For "mentor" it sets a colored name, a badge, the expiry and a
 * request-count badge on the options menu that opens BecomeMerchantActivity; for any other role it
 * hides that menu item. It then fills stats and expiry, shows the mentor name for "merchant", and
 * hands merchant links and tags to the panel's two adapters, which must already be set on the
 * activity.
 */
package explore.handlers;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbenex.live.R;
import com.torbenex.live.features.explore.activity.MerchantPanelActivity;

import alert.ui.AlertListController;
import app.error.SmartError;
import app.leaderboard.AdapterSetup;
import app.leaderboard.MerchantItem;
import app.leaderboard.TaggedItem;
import app.model3.ExpiringTagInfo;
import app.model3.MentorRequest;
import app.model3.MerchantLink;
import app.model3.Photo;
import app.model3.Rules;
import app.model3.User2;
import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public final class MerchantUpdateHandler extends Lambda implements Function2 {
    public final MerchantPanelActivity activity;

    public MerchantUpdateHandler(MerchantPanelActivity merchantPanelActivity) {
        super(2);
        this.activity = merchantPanelActivity;
    }

    @Override
    public final Object invoke(Object mentorRequest, Object smartError) {
        String username;
        MentorRequest merchant = (MentorRequest) mentorRequest;
        SmartError smartError2 = (SmartError) smartError;
        // The merchant argument is checked before the error branch, so even a call that carries an
        // error must pass a non-null MentorRequest.
        Intrinsics.checkNotNullParameter(merchant, "merchant");
        // An error is handed to showError and skips every view update below.
        if (smartError2 != null) {
            this.activity.showError(smartError2);
        } else {
            TextView textView = MerchantPanelActivity.getViews(this.activity).usernameText;
            User2 currentUser = this.activity.getPreferences().getUser();
            // "N/A" is the fallback both for the username here and for the mentor name further
            // down, where str is reused.
            String str = "N/A";
            // A missing stored user and a null username both fall back to "N/A".
            if (currentUser == null || (username = currentUser.getUsername()) == null) {
                username = "N/A";
            }
            textView.setText(username);
            TextView textView2 = MerchantPanelActivity.getViews(this.activity).userInfoText;
            User2 user = this.activity.getPreferences().getUser();
            // Unlike the username line, these lines require a stored user. getUser() is called
            // once per field and each result is checked, so a missing user throws here.
            Intrinsics.checkNotNull(user);
            String gender = user.getGender();
            User2 user2 = this.activity.getPreferences().getUser();
            Intrinsics.checkNotNull(user2);
            int level = user2.getLevel();
            User2 user3 = this.activity.getPreferences().getUser();
            Intrinsics.checkNotNull(user3);
            // For example, gender "male", level 5 and country "NG" give "male, Level: 5, NG".
            textView2.setText(gender + ", Level: " + level + ", " + user3.getCountry());
            SimpleDraweeView simpleDraweeView = MerchantPanelActivity.getViews(this.activity).profileImage;
            User2 user4 = this.activity.getPreferences().getUser();
            Intrinsics.checkNotNull(user4);
            Photo profile = user4.getProfile();
            // A user with no profile photo passes null to setImageURI.
            simpleDraweeView.setImageURI(profile != null ? profile.getUrl() : null);
            Rules membership = this.activity.membership;
            // areEqual treats a null membership or null role as not equal, so an activity without
            // membership takes the non-mentor branch.
            boolean areEqual = Intrinsics.areEqual(membership != null ? membership.getRole() : null, "mentor");
            // i is reused further down as a flag that marks a non-empty expiry.
            int i = 0;
            if (areEqual) {
                MerchantPanelActivity.getViews(this.activity).usernameText.setTextColor(ContextCompat.getColor(MerchantPanelActivity.getViews(this.activity).getRoot().getContext(), R.color.mentor));
                MerchantPanelActivity.getViews(this.activity).badgeImage.setImageResource(R.drawable.ic_mentor_badge);
                MerchantPanelActivity.getViews(this.activity).detailLabel.setText("Expire");
                // A null expiry passes this test and sets the text to null; only an empty expiry
                // leaves detailValue's previous text.
                if (!Intrinsics.areEqual(merchant.getExpire(), "")) {
                    TextView textView3 = MerchantPanelActivity.getViews(this.activity).detailValue;
                    String expire = merchant.getExpire();
                    textView3.setText(expire != null ? this.activity.formatDate(expire, 2) : null);
                }
                MerchantPanelActivity.getViews(this.activity).detailValue.setTextColor(ContextCompat.getColor(MerchantPanelActivity.getViews(this.activity).getRoot().getContext(), R.color.colorPrimary));
                MerchantPanelActivity merchantPanelActivity = this.activity;
                final int requests = merchant.getRequest();
                // If optionsMenu is still null, or the menu has no request item, the request badge
                // is not touched at all.
                Menu menu = merchantPanelActivity.optionsMenu;
                MenuItem menuItem = menu == null ? null : menu.findItem(R.id.menuMerchantRequest);
                if (menuItem != null) {
                    // setActionView replaces the action view on each call, so the badge text, its
                    // visibility and the click listener below are all applied to the new view
                    // every time.
                    menuItem.setActionView(R.layout.custom_action_item_layout);
                    View actionView = menuItem.getActionView();
                    if (actionView != null) {
                        // Zero requests hides the whole menu item and the badge. Any other count,
                        // for example 3, shows "3" on the badge and makes it visible.
                        if (requests == 0) {
                            menuItem.setVisible(false);
                            // 8 is View.GONE and 0 is View.VISIBLE; visibility is written only
                            // when it differs from the current value.
                            if (((TextView) actionView.findViewById(R.id.cart_badge)).getVisibility() != 8) {
                                ((TextView) actionView.findViewById(R.id.cart_badge)).setVisibility(8);
                            }
                        } else {
                            ((TextView) actionView.findViewById(R.id.cart_badge)).setText(String.valueOf(requests));
                            if (((TextView) actionView.findViewById(R.id.cart_badge)).getVisibility() != 0) {
                                ((TextView) actionView.findViewById(R.id.cart_badge)).setVisibility(0);
                            }
                        }
                        // Clicking the badge area launches BecomeMerchantActivity; the method
                        // reference adapts the handler's invoke(Object) to a View.OnClickListener.
                        OpenBecomeMerchantHandler openHandler = new OpenBecomeMerchantHandler(merchantPanelActivity);
                        actionView.findViewById(R.id.badge_layout).setOnClickListener(openHandler::invoke);
                    }
                }
            } else {
                // For any role other than "mentor", including no membership, the request menu item
                // is hidden when it can be found.
                Menu menu2 = this.activity.optionsMenu;
                MenuItem findItem = menu2 == null ? null : menu2.findItem(R.id.menuMerchantRequest);
                if (findItem != null) {
                    findItem.setVisible(false);
                }
            }
            MerchantPanelActivity merchantPanelActivity2 = this.activity;
            // From here on the code runs for every role.
            merchantPanelActivity2.getBinding().statsLayout.setVisibility(0);
            // Formats trail_received with US digit grouping, so 12345 becomes "12,345", preceded
            // by character 162 and followed by " CENTS".
            merchantPanelActivity2.getBinding().trailReceivedText.setText(new StringBuilder().append((char) 162).append(NumberFormat.getNumberInstance(Locale.US).format(merchant.getTrail_received())).append(" CENTS").toString());
            String expire2 = merchant.getExpire();
            // i becomes 1 only for a non-null, non-empty expiry; otherwise expireText keeps its
            // previous text.
            if (expire2 != null && expire2.length() > 0) {
                i = 1;
            }
            if (i != 0) {
                merchantPanelActivity2.getBinding().expireText.setText(new StringBuilder("Expire: ").append(merchantPanelActivity2.formatDate(expire2, 1)).toString());
            }
            MerchantPanelActivity merchantPanelActivity3 = this.activity;
            Rules membership2 = merchantPanelActivity3.membership;
            // For the "merchant" role, detailValue shows the mentor's username, or "N/A" when the
            // mentor or the username is null.
            if (Intrinsics.areEqual(membership2 != null ? membership2.getRole() : null, "merchant")) {
                TextView textView4 = merchantPanelActivity3.getBinding().detailValue;
                User2 mentor2 = merchant.getMentor();
                if (!(mentor2 == null || (username = mentor2.getUsername()) == null)) {
                    str = username;
                }
                textView4.setText(str);
            }
            // Merchant links reach the adapter only when the list is non-empty. A null or empty
            // list leaves the adapter's earlier items in place and hides nothing, unlike the tags
            // below.
            if (merchant.getMerchants() != null && (!merchant.getMerchants().isEmpty())) {
                AlertListController alertListController = merchantPanelActivity3.merchantAdapter;
                // If merchantAdapter is unset, an UninitializedPropertyAccessException naming
                // "adapter" is thrown; the throw null after it is never reached.
                if (alertListController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                Iterable<MerchantLink> merchants = merchant.getMerchants();
                Intrinsics.checkNotNull(merchants);
                // collectionSizeOrDefault uses the collection's size as the initial capacity, or
                // 10 when the Iterable is not a Collection.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(merchants, 10));
                for (MerchantLink merchantLink : merchants) {
                    arrayList.add(new MerchantItem(merchantLink));
                }
                // Each MerchantLink is wrapped in a MerchantItem, keeping the original order.
                alertListController.submitItems(arrayList);
            }
            // Tags are wrapped in TaggedItem the same way; a null or empty tag list hides
            // tagsLayout instead.
            if (merchant.getTags() != null && (!merchant.getTags().isEmpty())) {
                AdapterSetup adapterSetup = merchantPanelActivity3.tagAdapter;
                if (adapterSetup == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tagAdapter");
                    throw null;
                }
                Iterable<ExpiringTagInfo> tags = merchant.getTags();
                Intrinsics.checkNotNull(tags);
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(tags, 10));
                for (ExpiringTagInfo expiringTagInfo : tags) {
                    arrayList2.add(new TaggedItem(expiringTagInfo));
                }
                adapterSetup.setItems(arrayList2);
            } else {
                merchantPanelActivity3.getBinding().tagsLayout.setVisibility(8);
            }
        }
        return Unit.INSTANCE;
    }
}
