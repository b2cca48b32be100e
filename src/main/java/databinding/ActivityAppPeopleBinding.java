/*
 * Holds the views of the people screen under a CoordinatorLayout root: eight RelativeLayout rows
 * named after groups of people, plus the toolbar. There is no inflate method here, so the code
 * that creates the binding finds each view and passes it to the constructor in the declared order.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;

/** View binding of activity_app_people.xml. */
public final class ActivityAppPeopleBinding implements ViewBinding {
    /**
     * Private, unlike the other fields, so callers reach the root only through getRoot.
     */
    private final CoordinatorLayout rootView;

    public final RelativeLayout peopleAdmin;

    public final RelativeLayout peopleExecutive;

    public final RelativeLayout peopleLegendProfile;

    public final RelativeLayout peopleMentor;

    public final RelativeLayout peopleMerchant;

    public final RelativeLayout peopleShield;

    public final RelativeLayout peopleStaff;

    public final RelativeLayout peopleTopLevel;

    public final MaterialToolbar toolbar;

    /**
     * All eight rows share the type RelativeLayout, so passing two of them in swapped order still
     * compiles and wires the wrong row.
     */
    public ActivityAppPeopleBinding(CoordinatorLayout rootView, RelativeLayout peopleAdmin, RelativeLayout peopleExecutive, RelativeLayout peopleLegendProfile, RelativeLayout peopleMentor, RelativeLayout peopleMerchant, RelativeLayout peopleShield, RelativeLayout peopleStaff, RelativeLayout peopleTopLevel, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.peopleAdmin = peopleAdmin;
        this.peopleExecutive = peopleExecutive;
        this.peopleLegendProfile = peopleLegendProfile;
        this.peopleMentor = peopleMentor;
        this.peopleMerchant = peopleMerchant;
        this.peopleShield = peopleShield;
        this.peopleStaff = peopleStaff;
        this.peopleTopLevel = peopleTopLevel;
        this.toolbar = toolbar;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower CoordinatorLayout return type, so callers
     * need no cast.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
