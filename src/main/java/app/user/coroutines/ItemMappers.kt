/*
 * Turns lists of server models into the item lists the screens show. Each extension builds a
 * lambda object from its receiver list, plus a mode or filter where it takes one, with null as the
 * last constructor argument, and hands it to mapWith. mapWith calls that object as a one-argument
 * suspend function with null as its argument. T is taken from the extension's declared return
 * type, and because the cast is unchecked, a mismatched result type only shows up where the result
 * is used.
 */
package app.user.coroutines

import alert.ui.AlertItem
import app.announcement.AnnouncementItem
import app.gift2.GiftMessageItem
import app.giftsend.UserSendGift
import app.home.adapter.RecentMessageItem
import app.mention.Mention
import app.mention2.MentionUserViewHolder
import app.model3.Announcement
import app.model3.InAppNotification
import app.model3.ProfileView
import app.model3.RecentMessage
import app.model3.Transaction
import app.model3.User2
import app.users.list.UserItem
import footprint.FootPrintItem
import java.util.LinkedList
import participant.ForwardUserItem
import transactions.TransactionItem

/**
 * The list mappings of UserViewModel. Each runs the body of its lambda class (ToItems,
 * ToAlertItems...), which returns the list without suspending.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun <T> mapWith(body: Function2<*, *, *>): T = (body as suspend (Any?) -> T)(null)

suspend fun List<User2>.toItems(): List<UserItem> = mapWith(ToItems(this, null))

suspend fun List<User2>.toForwardUserItems(): List<ForwardUserItem> = mapWith(ToForwardUserItems(this, null))

suspend fun List<User2>.toUserItems(): LinkedList<app.home.adapter.UserItem> = mapWith(ToUserItems(this, null))

suspend fun List<InAppNotification>.toAlertItems(): List<AlertItem> = mapWith(ToAlertItems(this, null))

suspend fun List<Announcement>.toAnnouncementItems(): List<AnnouncementItem> = mapWith(ToAnnouncementItems(this, null))

suspend fun List<ProfileView>.toFootPrintItems(): List<FootPrintItem> = mapWith(ToFootPrintItems(this, null))

suspend fun List<Mention>.toMentionsItems(): List<MentionUserViewHolder> = mapWith(ToMentionsItems(this, null))

suspend fun List<RecentMessage>.toRecentMessageItems(): LinkedList<RecentMessageItem> = mapWith(ToRecentMessageItems(this, null))

suspend fun List<Transaction>.toTransactionItems(mode: Int): List<TransactionItem> = mapWith(ToTransactionItems(this, mode, null))

/**
 * Unlike toTransactionItems, which passes the list before mode, this passes filter before the
 * list, so the constructor order differs between the two.
 */
suspend fun List<model.Transaction>.toGiftListItems(filter: String): List<GiftMessageItem> = mapWith(ToGiftListItem(filter, this, null))

suspend fun List<model.Transaction>.toGiftSendListItems(): List<UserSendGift> = mapWith(ToGiftSendListItems(this, null))
