/*
 * Implements the Room database at schema version 1 with two tables, chat_message and
 * chat_room_settings. Room calls createOpenHelper when the database is built. The helper it
 * returns creates or drops the tables and checks an existing file against the expected TableInfo,
 * which makes opening fail on a mismatch; after that check, onOpen keeps the connection and starts
 * invalidation tracking. Both tables are also listed for the invalidation tracker and for
 * clearAllTables, so a new table must be added in every one of these places. messageDao lazily
 * creates one ChatDao and hands that same instance to every caller.
 */
package com.torbenex.live.core.data.source.room.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import chat.db.ChatDao;
import chat.db.MessageDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class InWeDatabaseManager_Impl extends InWeDatabaseManager {
  /**
   * Volatile so the unlocked first read in messageDao sees a fully built ChatDao once another
   * thread has published it.
   */
  public volatile ChatDao _chatDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version, and the trailing string is the identity hash that
    // RoomOpenHelper compares against the hash stored in an existing database file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        // The same two tables, columns and index that onValidateSchema expects below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_message` (`id` INTEGER, `user_id` INTEGER, `chat_room_id` INTEGER, `text` TEXT, `image` TEXT, `category` TEXT, `action` TEXT, `bot_name` TEXT, `created_at` TEXT, `updated_at` TEXT, `to` TEXT, `to_id` TEXT, `parse_text` TEXT, `role` TEXT, `new_role` TEXT, `color` TEXT, `user` TEXT, `extra` TEXT, `cards` TEXT, `autoPlay` INTEGER NOT NULL, `quote` TEXT, `reactionCounts` TEXT NOT NULL, `ownReactions` TEXT NOT NULL, `callBoard` TEXT NOT NULL, `tnResult` TEXT, `trackerId` TEXT, PRIMARY KEY(`id`))");
        // Duplicates the primary key as a unique index; onValidateSchema expects
        // index_chat_message_id, so removing either this line or its expected entry makes
        // validation fail.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_chat_message_id` ON `chat_message` (`id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_room_settings` (`chatRoomId` TEXT NOT NULL, `isEnableImageShare` INTEGER NOT NULL, PRIMARY KEY(`chatRoomId`))");
      }

      // Used by the destructive migration fallback set in the builder, which wipes both tables
      // before createAllTables runs again.
      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `chat_message`");
        _db.execSQL("DROP TABLE IF EXISTS `chat_room_settings`");
      }

      // Nothing runs after table creation, so a fresh database starts with both tables empty.
      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle in the base class for later queries, then lets the invalidation
        // tracker prepare its bookkeeping on this same connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column holds the name, SQL type, NOT NULL flag, primary-key position and default
        // value; for example id has position 1 and every other column has 0, and autoPlay has the
        // flag true to match `autoPlay INTEGER NOT NULL` in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsChatMessage = new HashMap<String, TableInfo.Column>(26);
        _columnsChatMessage.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsChatMessage.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, 1));
        _columnsChatMessage.put("chat_room_id", new TableInfo.Column("chat_room_id", "INTEGER", false, 0, null, 1));
        _columnsChatMessage.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("bot_name", new TableInfo.Column("bot_name", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("to", new TableInfo.Column("to", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("to_id", new TableInfo.Column("to_id", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("parse_text", new TableInfo.Column("parse_text", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("new_role", new TableInfo.Column("new_role", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("user", new TableInfo.Column("user", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("extra", new TableInfo.Column("extra", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("cards", new TableInfo.Column("cards", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("autoPlay", new TableInfo.Column("autoPlay", "INTEGER", true, 0, null, 1));
        _columnsChatMessage.put("quote", new TableInfo.Column("quote", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("reactionCounts", new TableInfo.Column("reactionCounts", "TEXT", true, 0, null, 1));
        _columnsChatMessage.put("ownReactions", new TableInfo.Column("ownReactions", "TEXT", true, 0, null, 1));
        _columnsChatMessage.put("callBoard", new TableInfo.Column("callBoard", "TEXT", true, 0, null, 1));
        _columnsChatMessage.put("tnResult", new TableInfo.Column("tnResult", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("trackerId", new TableInfo.Column("trackerId", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysChatMessage = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesChatMessage = new HashSet<TableInfo.Index>(1);
        _indicesChatMessage.add(new TableInfo.Index("index_chat_message_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoChatMessage = new TableInfo("chat_message", _columnsChatMessage, _foreignKeysChatMessage, _indicesChatMessage);
        // TableInfo.read loads the real columns, foreign keys and indices from SQLite; equals
        // fails on any difference, such as a column added in createAllTables but not in the map
        // above.
        final TableInfo _existingChatMessage = TableInfo.read(_db, "chat_message");
        if (!_infoChatMessage.equals(_existingChatMessage)) {
          // The message names the table and its entity class and prints both schemas, so the
          // failure shows which side drifted.
          return new RoomOpenHelper.ValidationResult(false, "chat_message(com.torbenex.live.core.data.model.MessageResult).\n"
                  + " Expected:\n" + _infoChatMessage + "\n"
                  + " Found:\n" + _existingChatMessage);
        }
        final HashMap<String, TableInfo.Column> _columnsChatRoomSettings = new HashMap<String, TableInfo.Column>(2);
        _columnsChatRoomSettings.put("chatRoomId", new TableInfo.Column("chatRoomId", "TEXT", true, 1, null, 1));
        _columnsChatRoomSettings.put("isEnableImageShare", new TableInfo.Column("isEnableImageShare", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysChatRoomSettings = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesChatRoomSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatRoomSettings = new TableInfo("chat_room_settings", _columnsChatRoomSettings, _foreignKeysChatRoomSettings, _indicesChatRoomSettings);
        final TableInfo _existingChatRoomSettings = TableInfo.read(_db, "chat_room_settings");
        if (!_infoChatRoomSettings.equals(_existingChatRoomSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_room_settings(com.torbenex.live.core.data.model.ChatRoomSettingsEntity).\n"
                  + " Expected:\n" + _infoChatRoomSettings + "\n"
                  + " Found:\n" + _existingChatRoomSettings);
        }
        // Reached only when both tables match their expected definitions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5938ef045f4cce1ffe887ba6fd71767b");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // A null name is allowed here and gives an in-memory database, but the context is required to
    // open any SQLite file.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    return new FrameworkSQLiteOpenHelper(_context, _name, _openCallback, false);
  }

  /**
   * Lists MessageDao with an empty converter list, so Room needs no type converter instances to be
   * registered for it.
   */
  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MessageDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  /**
   * There are no shadow tables or views, so the tracker watches the two real tables and notifies
   * observers of either one.
   */
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chat_message", "chat_room_settings");
  }

  @Override
  public final void clearAllTables() {
    super.performClear(false, "chat_message", "chat_room_settings");
  }

  /**
   * There are no auto-migrations, so a version change falls back to the destructive recreation set
   * in the builder.
   */
  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Double-checked locking: the lock is taken only while _chatDao is still null, and the second
   * check stops two threads from each building a ChatDao.
   */
  @Override
  public final MessageDao messageDao() {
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
