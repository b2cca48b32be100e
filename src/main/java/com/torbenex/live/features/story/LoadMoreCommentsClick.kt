package com.torbenex.live.features.story

import android.view.View
import app.ui.items.LoadMoreCommentsItem

/**
 * The comment controllers set the "more comments" row's click with `.onClick { }` in the model
 * chain; the model keeps it under setOnClick. Returns the model for chaining.
 */
fun LoadMoreCommentsItem.onClick(onClick: (View) -> Unit): LoadMoreCommentsItem = setOnClick(onClick)
