package app.users.sheet

/**
 * The user-row menu sheet whose listener takes onUserClick, under the name the Kotlin click
 * handlers use.
 */
typealias UserActionSheet = usermenu.UserMenuSheet
