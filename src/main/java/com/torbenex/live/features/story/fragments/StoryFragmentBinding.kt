package com.torbenex.live.features.story.fragments

import androidx.viewbinding.ViewBinding
import app.ui.common.InWeBaseFragment

/**
 * The story fragments (feed, own posts, expanded search results) read their view binding as
 * `binding`; InWeBaseFragment keeps that field to itself and hands it out as [InWeBaseFragment.views].
 * Throws NullPointerException outside onCreateView..onDestroyView, like views.
 */
internal val <VB : ViewBinding> InWeBaseFragment<VB>.binding: VB
    get() = views
