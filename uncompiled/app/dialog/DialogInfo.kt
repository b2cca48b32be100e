package app.dialog

/**
 * The call-bridge number dialog (its picked value goes to onSelected), under the name the Kotlin
 * click handlers use.
 */
typealias DialogInfo = BridgeCallDialog
