package com.torbenex.live.core.data.source.room.database;

import android.content.Context;

import chat.db.ChatDao;
import chat.db.MessageDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.room.flow.h_2;
import app.room.flow.m_2;
import app.room.flow.u_2;

/**
 * Supplies the schema check, the table list and the lazily created DAO for the database.
 */
public final class InWeDatabaseManager_Impl extends InWeDatabaseManager {
  public volatile ChatDao _chatDao;

  @Override
  public final o1.b_2 d(h_2 configuration) {
    final u_2 _openCallback = new u_2(configuration, new u_2.a_2() {
      @Override
      public final u_2.b_2 a(p1.a_2 _db) {
        // Expected shape of chat_message. The open check compares it with the table read from the
        // database, so every column entry here must match the stored table exactly.
        final HashMap<String, m1.c_2.a_2> _columnsChatMessage = new HashMap<String, m1.c_2.a_2>(26);
        _columnsChatMessage.put("id", new m1.c_2.a_2("id", "INTEGER", false, 1, null, 1));
        _columnsChatMessage.put("user_id", new m1.c_2.a_2("user_id", "INTEGER", false, 0, null, 1));
        _columnsChatMessage.put("chat_room_id", new m1.c_2.a_2("chat_room_id", "INTEGER", false, 0, null, 1));
        _columnsChatMessage.put("text", new m1.c_2.a_2("text", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("image", new m1.c_2.a_2("image", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("category", new m1.c_2.a_2("category", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("action", new m1.c_2.a_2("action", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("bot_name", new m1.c_2.a_2("bot_name", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("created_at", new m1.c_2.a_2("created_at", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("updated_at", new m1.c_2.a_2("updated_at", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("to", new m1.c_2.a_2("to", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("to_id", new m1.c_2.a_2("to_id", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("parse_text", new m1.c_2.a_2("parse_text", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("role", new m1.c_2.a_2("role", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("new_role", new m1.c_2.a_2("new_role", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("color", new m1.c_2.a_2("color", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("user", new m1.c_2.a_2("user", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("extra", new m1.c_2.a_2("extra", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("cards", new m1.c_2.a_2("cards", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("autoPlay", new m1.c_2.a_2("autoPlay", "INTEGER", true, 0, null, 1));
        _columnsChatMessage.put("quote", new m1.c_2.a_2("quote", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("reactionCounts", new m1.c_2.a_2("reactionCounts", "TEXT", true, 0, null, 1));
        _columnsChatMessage.put("ownReactions", new m1.c_2.a_2("ownReactions", "TEXT", true, 0, null, 1));
        _columnsChatMessage.put("callBoard", new m1.c_2.a_2("callBoard", "TEXT", true, 0, null, 1));
        _columnsChatMessage.put("tnResult", new m1.c_2.a_2("tnResult", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("trackerId", new m1.c_2.a_2("trackerId", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysChatMessage = new HashSet<>(0);
        final HashSet<m1.c_2.d> _indicesChatMessage = new HashSet<m1.c_2.d>(1);
        // The index is part of the comparison too; a stored table without it fails the check.
        _indicesChatMessage.add(new m1.c_2.d("index_chat_message_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final m1.c_2 _infoChatMessage = new m1.c_2("chat_message", _columnsChatMessage, _foreignKeysChatMessage, _indicesChatMessage);
        final m1.c_2 _existingChatMessage = m1.c_2.a(_db, "chat_message");
        // A mismatch returns a failed result holding both descriptions instead of throwing, and
        // the remaining table is not checked.
        if (!_infoChatMessage.equals(_existingChatMessage)) {
          return new u_2.b_2("chat_message(com.torbenex.live.core.data.model.MessageResult).\n"
                  + " Expected:\n" + _infoChatMessage + "\n"
                  + " Found:\n" + _existingChatMessage, false);
        }
        // Same comparison for chat_room_settings, which is keyed by chatRoomId.
        final HashMap<String, m1.c_2.a_2> _columnsChatRoomSettings = new HashMap<String, m1.c_2.a_2>(2);
        _columnsChatRoomSettings.put("chatRoomId", new m1.c_2.a_2("chatRoomId", "TEXT", true, 1, null, 1));
        _columnsChatRoomSettings.put("isEnableImageShare", new m1.c_2.a_2("isEnableImageShare", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysChatRoomSettings = new HashSet<>(0);
        final HashSet<m1.c_2.d> _indicesChatRoomSettings = new HashSet<m1.c_2.d>(0);
        final m1.c_2 _infoChatRoomSettings = new m1.c_2("chat_room_settings", _columnsChatRoomSettings, _foreignKeysChatRoomSettings, _indicesChatRoomSettings);
        final m1.c_2 _existingChatRoomSettings = m1.c_2.a(_db, "chat_room_settings");
        if (!_infoChatRoomSettings.equals(_existingChatRoomSettings)) {
          return new u_2.b_2("chat_room_settings(com.torbenex.live.core.data.model.ChatRoomSettingsEntity).\n"
                  + " Expected:\n" + _infoChatRoomSettings + "\n"
                  + " Found:\n" + _existingChatRoomSettings, false);
        }
        // Reached only when both tables match.
        return new u_2.b_2(null, true);
      }
    });
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // The open callback above exists already, but nothing is opened unless a context is present.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    return new p1.b_2(_context, _name, _openCallback, false);
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> g() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // MessageDao is registered with no extra type converters.
    _typeConvertersMap.put(MessageDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final m_2 c() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Names the same two tables the open check validates; keep both lists in step.
    return new m_2(this, _shadowTablesMap, _viewTables, "chat_message", "chat_room_settings");
  }

  @Override
  public final List e() {
    // No manual migrations are registered.
    return Arrays.asList(new l1.b_2[0]);
  }

  @Override
  public final Set<Class<? extends l1.a_2>> f() {
    // No auto-migration specs are registered.
    final HashSet<Class<? extends l1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends l1.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final MessageDao getChatMessageDao() {
    // Double-checked locking. The volatile field makes a fully built DAO visible to other threads,
    // and the second null check inside the lock stops two threads from each creating a ChatDao.
    if (_chatDao != null) {
      return _chatDao;
    } else {
      synchronized(this) {
        if(_chatDao == null) {
          _chatDao = new ChatDao(this);
        }
        return _chatDao;
      }
    }
  }
}
