/*
 * Hosts the story screens behind a bottom navigation bar tied to a NavHostFragment, and feeds
 * upload results back into two view models. getViews inflates the layout and checks that the
 * required children exist. onCreate then connects the bar to the navigation controller, sends the
 * create-post item to UploadPostActivity, and can preselect the own-post tab from an intent extra.
 * When the upload screen returns RESULT_OK with a result that can be extracted, the same data
 * updates both the public and the own post lists.
 */
package com.torbenex.live.features.story.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.viewbinding.ViewBindings
import app.ui.binding.BottomNavBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.torbenex.live.R
import com.torbenex.live.features.story.viewmodel.OwnPostViewModel
import com.torbenex.live.features.story.viewmodel.PostViewModel
import kotlinx.coroutines.launch
import app.story.posts2.BasePostActivity
import app.story.posts2.updateOwnPost
import app.story.posts2.updatePublicPost
import navigation.ActivityLauncher

class PostActivity : BasePostActivity<BottomNavBinding>() {

    companion object {
        const val ACTIVITY_INDEX: Int = 0
    }

    val postViewModel by viewModels<PostViewModel>()
    val ownPostViewModel by viewModels<OwnPostViewModel>()
    /**
     * Built as a property initializer during construction, so it already exists when the
     * create-post item handler in onCreate launches it; results with null data or a non-OK code
     * are dropped.
     */
    private val activityResultLauncher =
        ActivityLauncher.registerForResult(this) { activityResult ->
            activityResult.data?.let { intent ->
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // Extraction may give null, and then neither post list is updated.
                    val result = UploadPostActivity.ResultExtractor.extractResult(intent)
                    result?.let { data ->
                        postViewModel.viewModelScope.launch {
                            updatePublicPost(data)
                        }
                        ownPostViewModel.viewModelScope.launch {
                            updateOwnPost(data)
                        }
                    }
                }
            }
        }

    override fun getViews(): BottomNavBinding {
        val view = layoutInflater.inflate(R.layout.activity_story, null, false)
        // id follows the view being checked, so the exception names the first missing child:
        // bottomNav if it is absent, otherwise nav_host_fragment.
        var id = R.id.bottomNav
        val bottomNav = ViewBindings.findChildViewById<BottomNavigationView>(view, R.id.bottomNav)
        if (bottomNav != null) {
            id = R.id.nav_host_fragment
            if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.nav_host_fragment) != null) {
                return BottomNavBinding(view as ConstraintLayout, bottomNav)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the layout has no NavHostFragment under this id.
        val nHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val nCon = nHost.navController
        val bottomNavigation = binding.bottomNavigation
        NavigationUI.setupWithNavController(bottomNavigation, nCon)
        // Replaces the listener that setupWithNavController installed. Create-post launches the
        // upload screen and still navigates, and the Boolean from onNavDestinationSelected decides
        // whether the item shows as selected.
        binding.bottomNavigation.setOnItemSelectedListener(
            NavigationBarView.OnItemSelectedListener {
                when (it.itemId) {
                    R.id.createPostFragment -> {
                        activityResultLauncher?.launch(Intent(this, UploadPostActivity::class.java))
                    }
                }
                NavigationUI.onNavDestinationSelected(it, nCon)
            }
        )

        // An extra value of 1 opens the own-post tab, and a missing extra reads as 0, so nothing
        // changes. Setting selectedItemId goes through the listener above.
        if (intent?.extras?.getInt("ACTION_SHOW_OWN_POST_FRAGMENT", 0) == 1) {
            binding.bottomNavigation.selectedItemId = R.id.ownPostFragment
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
