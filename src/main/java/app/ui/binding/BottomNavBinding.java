/*
 * Pairs a ConstraintLayout root with its BottomNavigationView, both fixed at construction; getRoot
 * returns the ConstraintLayout, so that is what a host attaches.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavBinding implements ViewBinding {
    public final BottomNavigationView bottomNavigation;
    public final ConstraintLayout rootLayout;

    public BottomNavBinding(ConstraintLayout constraintLayout, BottomNavigationView bottomNavigationView) {
        this.rootLayout = constraintLayout;
        this.bottomNavigation = bottomNavigationView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
