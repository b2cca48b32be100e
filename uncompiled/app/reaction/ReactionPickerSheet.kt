package app.reaction

/**
 * The options sheet of a recent conversation on Home, under the name the Kotlin click handlers use.
 */
typealias ReactionPickerSheet = picker.ReactionPickerSheet
