/*
 * Builds a screen of eight clickable category rows under a toolbar titled from the people string
 * resource. getViews inflates the layout and checks every required view before it builds the
 * binding. onCreate sets up the toolbar and attaches one click handler to each category row.
 * launchPeople is a static entry that opens PeopleActivity, and each handler is built with this
 * activity.
 */
package com.torbenex.live.features.people;

import app.people.AppPeopleHiltBaseActivity;
import app.people.PeopleAdminClick;
import app.people.PeopleExecutiveClick;
import app.people.PeopleLegendClick;
import app.people.PeopleMentorClick;
import app.people.PeopleMerchantClick;
import app.people.PeopleShieldClick;
import app.people.PeopleStaffClick;
import app.people.PeopleTopLevelClick;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.MaterialToolbar;
import com.torbenex.live.R;

import databinding.ActivityAppPeopleBinding;

import app.chat2.ToolbarController;

import androidx.viewbinding.ViewBindings;

import navigation.ActivityLauncher;

import kotlin.jvm.internal.Reflection;

import extensions.ViewExtensions;

import requests.RoomJoinRequest;

import app.model.types.ListCategory;
import app.model.types.ShareTarget;
import app.model.types.UserAction;

import androidx.viewbinding.ViewBinding;

public final class AppPeopleActivity extends AppPeopleHiltBaseActivity {
    /**
     * Starts PeopleActivity, resolved through its Kotlin class, with a RoomJoinRequest extra. The
     * extra has a user share target and default category and action; str is the only argument that
     * varies between calls. PeopleActivity later reads the request's id as its list type and
     * title.
     */
    public static final void launchPeople(AppPeopleActivity activity, String str) {
        // getClass is called only for its side effect: a null activity fails here with
        // NullPointerException before anything is launched.
        activity.getClass();
        ActivityLauncher.launch(activity, Reflection.getOrCreateKotlinClass(PeopleActivity.class), new RoomJoinRequest<>(ShareTarget.USER, ListCategory.DEFAULT, UserAction.DEFAULT, null, null, str, null, null, null, 32672), false);
    }

    // Inflates the layout and fails with the name of the first required view that is missing.
    @Override
    public final ViewBinding getViews() {
        // The layout is inflated with no parent and not attached, so its root comes back as is.
        // That root must be a CoordinatorLayout, because the binding below casts it to one.
        View inflate = getLayoutInflater().inflate(R.layout.activity_app_people, null, false);
        // missingId is set to the next ID just before each lookup, so when a lookup fails it still
        // holds the ID that failed.
        int missingId = R.id.peopleAdmin;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.peopleAdmin);
        // Each lookup is nested inside the previous one's success, so the checks stop at the first
        // absent view.
        if (relativeLayout != null) {
            missingId = R.id.peopleExecutive;
            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.peopleExecutive);
            if (relativeLayout2 != null) {
                missingId = R.id.peopleExecutive1;
                // Some views, namely this text view, the scroller and the tv labels, are only
                // checked for presence and are never passed into the binding.
                if ((TextView) ViewBindings.findChildViewById(inflate, R.id.peopleExecutive1) != null) {
                    missingId = R.id.peopleLegendProfile;
                    RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.peopleLegendProfile);
                    if (relativeLayout3 != null) {
                        missingId = R.id.peopleMentor;
                        RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.peopleMentor);
                        if (relativeLayout4 != null) {
                            missingId = R.id.peopleMerchant;
                            RelativeLayout relativeLayout5 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.peopleMerchant);
                            if (relativeLayout5 != null) {
                                missingId = R.id.peopleShield;
                                RelativeLayout relativeLayout6 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.peopleShield);
                                if (relativeLayout6 != null) {
                                    missingId = R.id.peopleStaff;
                                    RelativeLayout relativeLayout7 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.peopleStaff);
                                    if (relativeLayout7 != null) {
                                        missingId = R.id.peopleTopLevel;
                                        RelativeLayout relativeLayout8 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.peopleTopLevel);
                                        if (relativeLayout8 != null) {
                                            missingId = R.id.scroller;
                                            if ((NestedScrollView) ViewBindings.findChildViewById(inflate, R.id.scroller) != null) {
                                                missingId = R.id.toolbar;
                                                MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(inflate, R.id.toolbar);
                                                if (materialToolbar != null) {
                                                    missingId = R.id.tvPeopleAdmin;
                                                    if ((TextView) ViewBindings.findChildViewById(inflate, R.id.tvPeopleAdmin) != null) {
                                                        missingId = R.id.tvPeopleLegendProfile;
                                                        if ((TextView) ViewBindings.findChildViewById(inflate, R.id.tvPeopleLegendProfile) != null) {
                                                            missingId = R.id.tvPeopleMentor;
                                                            if ((TextView) ViewBindings.findChildViewById(inflate, R.id.tvPeopleMentor) != null) {
                                                                missingId = R.id.tvPeopleMerchant;
                                                                if ((TextView) ViewBindings.findChildViewById(inflate, R.id.tvPeopleMerchant) != null) {
                                                                    missingId = R.id.tvPeopleShield;
                                                                    if ((TextView) ViewBindings.findChildViewById(inflate, R.id.tvPeopleShield) != null) {
                                                                        missingId = R.id.tvPeopleStaff;
                                                                        if ((TextView) ViewBindings.findChildViewById(inflate, R.id.tvPeopleStaff) != null) {
                                                                            missingId = R.id.tvPeopleTopLevel;
                                                                            if ((TextView) ViewBindings.findChildViewById(inflate, R.id.tvPeopleTopLevel) != null) {
                                                                                // Reached only when all eighteen lookups succeed;
                                                                                // only the root, the eight category rows and the
                                                                                // toolbar are kept in the binding.
                                                                                return new ActivityAppPeopleBinding((CoordinatorLayout) inflate, relativeLayout, relativeLayout2, relativeLayout3, relativeLayout4, relativeLayout5, relativeLayout6, relativeLayout7, relativeLayout8, materialToolbar);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name. For example, if peopleMentor is
        // absent, missingId was set to R.id.peopleMentor just before its lookup, and the message
        // ends in id/peopleMentor.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Every getBinding result here is cast to ActivityAppPeopleBinding, the type getViews
        // returns, so the two must change together.
        ToolbarController toolbarController = setupToolbar(((ActivityAppPeopleBinding) getBinding()).toolbar);
        toolbarController.setTitle(R.string.people);
        toolbarController.setHomeButtonEnabled(true);
        // Each of the eight rows gets its own handler, and every handler is constructed with this
        // activity; the text labels and peopleExecutive1 get no handler.
        ViewExtensions.onClick(((ActivityAppPeopleBinding) getBinding()).peopleAdmin, new PeopleAdminClick(this));
        ViewExtensions.onClick(((ActivityAppPeopleBinding) getBinding()).peopleExecutive, new PeopleExecutiveClick(this));
        ViewExtensions.onClick(((ActivityAppPeopleBinding) getBinding()).peopleStaff, new PeopleStaffClick(this));
        ViewExtensions.onClick(((ActivityAppPeopleBinding) getBinding()).peopleMentor, new PeopleMentorClick(this));
        ViewExtensions.onClick(((ActivityAppPeopleBinding) getBinding()).peopleMerchant, new PeopleMerchantClick(this));
        ViewExtensions.onClick(((ActivityAppPeopleBinding) getBinding()).peopleShield, new PeopleShieldClick(this));
        ViewExtensions.onClick(((ActivityAppPeopleBinding) getBinding()).peopleTopLevel, new PeopleTopLevelClick(this));
        ViewExtensions.onClick(((ActivityAppPeopleBinding) getBinding()).peopleLegendProfile, new PeopleLegendClick(this));
    }
}
