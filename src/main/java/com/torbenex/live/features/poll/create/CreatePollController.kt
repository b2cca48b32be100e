/*
 * Turns a CreatePollViewState into Epoxy models each time buildModels runs: a question field, one
 * deletable field per option, and an add button when canAddMoreOptions is true. Every text change,
 * delete and add tap goes to callback. While callback is null the event is dropped, and the
 * controller itself keeps no form state.
 */
package com.torbenex.live.features.poll.create

import app.formedit.FormEditTextWithDeleteModel
import app.formedit.FormTextItemModel
import app.poll.create.CreatePollViewState
import app.ui.items.GenericButtonItem
import com.airbnb.epoxy.TypedEpoxyController
import com.torbenex.live.R
import ui.resources.QuantityFormatter

/**
 * Builds the poll creation form: the question, one input per option (each with a delete button)
 * and, while more options are allowed, an "add option" button. Edits go to the callback.
 */
class CreatePollController(private val stringProvider: QuantityFormatter) :
    TypedEpoxyController<CreatePollViewState>() {

    var callback: Callback? = null

    interface Callback {
        fun onQuestionEdited(question: String)
        fun onOptionEdited(option: String, index: Int)
        fun onOptionRemoved(index: Int)
        fun onAddOptionClicked()
    }

    override fun buildModels(state: CreatePollViewState?) {
        // A null state builds no models, so the form shows nothing.
        state ?: return
        FormTextItemModel()
            .setIsQuestion()
            .setValue(state.question)
            .setHint2(stringProvider.resources.getString(R.string.create_poll_question_hint))
            .setOnTextChanged { callback?.onQuestionEdited(it) }
            .apply { id("poll_question") }
            .addTo(this)

        // Each option's id and hint come from its index: the third option (index 2) gets id
        // poll_option_2 and a hint formatted with 3, and its edits and removal report index 2.
        state.options.forEachIndexed { index, option ->
            FormEditTextWithDeleteModel()
                .setSingleLine()
                .setValue(option)
                .setHint(stringProvider.resources.getString(R.string.create_poll_option_hint, index + 1))
                .setTextStyle { callback?.onOptionEdited(it, index) }
                .setEndIconMode { callback?.onOptionRemoved(index) }
                .apply { id("poll_option_$index") }
                .addTo(this)
        }

        if (state.canAddMoreOptions) {
            GenericButtonItem().apply {
                id("poll_add_option")
                text = stringProvider.resources.getString(R.string.create_poll_add_option)
                onClick = { callback?.onAddOptionClicked() }
            }.addTo(this)
        }
    }
}
