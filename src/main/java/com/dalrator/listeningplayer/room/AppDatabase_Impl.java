/*
 * Builds and opens the app's SQLite database through Room. createOpenHelper wires a RoomOpenHelper
 * delegate that creates, drops, validates and opens seven tables, then hands that callback to the
 * helper factory from the builder configuration. On each open the delegate stores the database in
 * mDatabase and starts the invalidation tracker, which watches the same seven tables named in
 * createInvalidationTracker. Each DAO accessor builds its DAO once, bound to this database, using
 * double-checked locking over a volatile field so concurrent callers share one instance.
 * clearAllTables empties every table in one transaction, then checkpoints the log and vacuums the
 * file.
 */
package com.dalrator.listeningplayer.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.dalrator.listeningplayer.room.table.LongTextDao;
import com.dalrator.listeningplayer.room.table.LongTextDao_Impl;
import com.dalrator.listeningplayer.room.table.MediaAmplitudeDao;
import com.dalrator.listeningplayer.room.table.MediaAmplitudeDao_Impl;
import com.dalrator.listeningplayer.room.table.MediaItemDao;
import com.dalrator.listeningplayer.room.table.MediaItemDao_Impl;
import com.dalrator.listeningplayer.room.table.MediaLrcDao;
import com.dalrator.listeningplayer.room.table.MediaLrcDao_Impl;
import com.dalrator.listeningplayer.room.table.MediaOriTextDao;
import com.dalrator.listeningplayer.room.table.MediaOriTextDao_Impl;
import com.dalrator.listeningplayer.room.table.PlayConfigDao;
import com.dalrator.listeningplayer.room.table.PlayConfigDao_Impl;
import com.dalrator.listeningplayer.room.table.PlayRecordDao;
import com.dalrator.listeningplayer.room.table.PlayRecordDao_Impl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The table list appears in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, and all five must change together. A table added
 * only to createAllTables would be created but not validated, observed or cleared.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field is null until its accessor first runs. The fields are volatile so that the
  // unlocked null check in an accessor sees an instance that another thread fully built inside the
  // synchronized block.
  private volatile MediaItemDao _mediaItemDao;

  private volatile MediaLrcDao _mediaLrcDao;

  private volatile MediaAmplitudeDao _mediaAmplitudeDao;

  private volatile PlayConfigDao _playConfigDao;

  private volatile LongTextDao _longTextDao;

  private volatile PlayRecordDao _playRecordDao;

  private volatile MediaOriTextDao _mediaOriTextDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 7 passed to Delegate is the schema version. A new file runs createAllTables and then
    // onCreate. A file at a lower version goes through the configured migrations, or through
    // dropAllTables plus createAllTables where the configuration allows destructive fallback.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Nullability here must match the notNull flags in onValidateSchema. netIdentify and
        // parentId are the only MediaItem columns that may hold NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MediaItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `path` TEXT NOT NULL, `name` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `suffix` TEXT NOT NULL, `duration` INTEGER NOT NULL, `size` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `isLocal` INTEGER NOT NULL, `netIdentify` TEXT, `isFolder` INTEGER NOT NULL, `parentId` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `MediaLrc` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mediaId` INTEGER NOT NULL, `lrcItems` TEXT NOT NULL)");
        // Only id and mediaId are required here. data0 to data6 are nullable TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MediaAmplitude` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mediaId` INTEGER NOT NULL, `data0` TEXT, `data1` TEXT, `data2` TEXT, `data3` TEXT, `data4` TEXT, `data5` TEXT, `data6` TEXT)");
        // playSpeed is the only REAL column in the schema. Every other column is INTEGER or TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PlayConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `readSentenceFlag` INTEGER NOT NULL, `playSpeed` REAL NOT NULL, `singleRepeatCount` INTEGER NOT NULL, `lang` TEXT NOT NULL, `playMode` TEXT NOT NULL, `pauseTime` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `LongText` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `text` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PlayRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `mediaId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `mimeType` TEXT NOT NULL, `isVideo` INTEGER NOT NULL, `displayedName` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `MediaOriText` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mediaId` INTEGER NOT NULL, `text` TEXT NOT NULL)");
        // room_master_table stores the schema's identity hash. RoomOpenHelper compares it, on
        // later opens, with the hash passed after this delegate, so a changed schema at the same
        // version number is still detected.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps one hash row, which is overwritten each time the
        // tables are created again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6a6baacb0415fc31ae6d1ac9c8c9e602')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Used for destructive migration. It drops the seven entity tables but leaves
        // room_master_table, whose row createAllTables overwrites afterwards.
        db.execSQL("DROP TABLE IF EXISTS `MediaItem`");
        db.execSQL("DROP TABLE IF EXISTS `MediaLrc`");
        db.execSQL("DROP TABLE IF EXISTS `MediaAmplitude`");
        db.execSQL("DROP TABLE IF EXISTS `PlayConfig`");
        db.execSQL("DROP TABLE IF EXISTS `LongText`");
        db.execSQL("DROP TABLE IF EXISTS `PlayRecord`");
        db.execSQL("DROP TABLE IF EXISTS `MediaOriText`");
        // The list is read into a local once, so the null check and the loop see the same list. It
        // is null when no callbacks were configured.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs only for a newly created file, after createAllTables, so builder callbacks can seed
        // rows into tables that already exist.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database is stored before tracker setup and before the open callbacks, so work
        // reached from either sees this RoomDatabase bound to an open connection. This runs on
        // every open, after creation or migration.
        mDatabase = db;
        // Prepares the tracker on this connection so that writes to the seven tables can be
        // reported to observers.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Runs before any migration touches the tables. It removes Room's FTS content-sync
        // triggers, although this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The map is sized for 13 columns and keyed by column name. The type and notNull flag of
        // every entry must match the CREATE TABLE statement, because TableInfo.equals compares
        // them.
        final HashMap<String, TableInfo.Column> _columnsMediaItem = new HashMap<String, TableInfo.Column>(13);
        // The arguments are name, type, notNull, primary-key position and default value. id is at
        // position 1, every other column is at 0, and no column has a default.
        _columnsMediaItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaItem.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaItem.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaItem.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaItem.put("mimeType", new TableInfo.Column("mimeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaItem.put("suffix", new TableInfo.Column("suffix", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaItem.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaItem.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaItem.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaItem.put("isLocal", new TableInfo.Column("isLocal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is false here, matching the nullable netIdentify column. The same applies to
        // parentId below.
        _columnsMediaItem.put("netIdentify", new TableInfo.Column("netIdentify", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaItem.put("isFolder", new TableInfo.Column("isFolder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaItem.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean no foreign keys or indices are expected for this table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMediaItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMediaItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMediaItem = new TableInfo("MediaItem", _columnsMediaItem, _foreignKeysMediaItem, _indicesMediaItem);
        // A table missing from the file reads back with no columns, so the equals check below
        // fails for it.
        final TableInfo _existingMediaItem = TableInfo.read(db, "MediaItem");
        // The method returns at the first mismatch, so tables after it are not checked in that
        // run.
        if (!_infoMediaItem.equals(_existingMediaItem)) {
          return new RoomOpenHelper.ValidationResult(false, "MediaItem(com.dalrator.listeningplayer.room.table.MediaItem).\n"
                  + " Expected:\n" + _infoMediaItem + "\n"
                  + " Found:\n" + _existingMediaItem);
        }
        final HashMap<String, TableInfo.Column> _columnsMediaLrc = new HashMap<String, TableInfo.Column>(3);
        _columnsMediaLrc.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaLrc.put("mediaId", new TableInfo.Column("mediaId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaLrc.put("lrcItems", new TableInfo.Column("lrcItems", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMediaLrc = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMediaLrc = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMediaLrc = new TableInfo("MediaLrc", _columnsMediaLrc, _foreignKeysMediaLrc, _indicesMediaLrc);
        final TableInfo _existingMediaLrc = TableInfo.read(db, "MediaLrc");
        if (!_infoMediaLrc.equals(_existingMediaLrc)) {
          return new RoomOpenHelper.ValidationResult(false, "MediaLrc(com.dalrator.listeningplayer.room.table.MediaLrc).\n"
                  + " Expected:\n" + _infoMediaLrc + "\n"
                  + " Found:\n" + _existingMediaLrc);
        }
        // 9 entries: id, mediaId and data0 to data6. All seven data columns have notNull false.
        final HashMap<String, TableInfo.Column> _columnsMediaAmplitude = new HashMap<String, TableInfo.Column>(9);
        _columnsMediaAmplitude.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaAmplitude.put("mediaId", new TableInfo.Column("mediaId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaAmplitude.put("data0", new TableInfo.Column("data0", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaAmplitude.put("data1", new TableInfo.Column("data1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaAmplitude.put("data2", new TableInfo.Column("data2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaAmplitude.put("data3", new TableInfo.Column("data3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaAmplitude.put("data4", new TableInfo.Column("data4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaAmplitude.put("data5", new TableInfo.Column("data5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaAmplitude.put("data6", new TableInfo.Column("data6", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMediaAmplitude = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMediaAmplitude = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMediaAmplitude = new TableInfo("MediaAmplitude", _columnsMediaAmplitude, _foreignKeysMediaAmplitude, _indicesMediaAmplitude);
        final TableInfo _existingMediaAmplitude = TableInfo.read(db, "MediaAmplitude");
        if (!_infoMediaAmplitude.equals(_existingMediaAmplitude)) {
          return new RoomOpenHelper.ValidationResult(false, "MediaAmplitude(com.dalrator.listeningplayer.room.table.MediaAmplitude).\n"
                  + " Expected:\n" + _infoMediaAmplitude + "\n"
                  + " Found:\n" + _existingMediaAmplitude);
        }
        final HashMap<String, TableInfo.Column> _columnsPlayConfig = new HashMap<String, TableInfo.Column>(7);
        _columnsPlayConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayConfig.put("readSentenceFlag", new TableInfo.Column("readSentenceFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // REAL here matches the REAL affinity used for playSpeed in createAllTables.
        _columnsPlayConfig.put("playSpeed", new TableInfo.Column("playSpeed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayConfig.put("singleRepeatCount", new TableInfo.Column("singleRepeatCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayConfig.put("lang", new TableInfo.Column("lang", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayConfig.put("playMode", new TableInfo.Column("playMode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayConfig.put("pauseTime", new TableInfo.Column("pauseTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayConfig = new TableInfo("PlayConfig", _columnsPlayConfig, _foreignKeysPlayConfig, _indicesPlayConfig);
        final TableInfo _existingPlayConfig = TableInfo.read(db, "PlayConfig");
        if (!_infoPlayConfig.equals(_existingPlayConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "PlayConfig(com.dalrator.listeningplayer.room.table.PlayConfig).\n"
                  + " Expected:\n" + _infoPlayConfig + "\n"
                  + " Found:\n" + _existingPlayConfig);
        }
        final HashMap<String, TableInfo.Column> _columnsLongText = new HashMap<String, TableInfo.Column>(3);
        _columnsLongText.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLongText.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLongText.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLongText = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLongText = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLongText = new TableInfo("LongText", _columnsLongText, _foreignKeysLongText, _indicesLongText);
        final TableInfo _existingLongText = TableInfo.read(db, "LongText");
        if (!_infoLongText.equals(_existingLongText)) {
          return new RoomOpenHelper.ValidationResult(false, "LongText(com.dalrator.listeningplayer.room.table.LongText).\n"
                  + " Expected:\n" + _infoLongText + "\n"
                  + " Found:\n" + _existingLongText);
        }
        // Seven entries, all NOT NULL. isVideo is stored as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsPlayRecord = new HashMap<String, TableInfo.Column>(7);
        _columnsPlayRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayRecord.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayRecord.put("mediaId", new TableInfo.Column("mediaId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayRecord.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayRecord.put("mimeType", new TableInfo.Column("mimeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayRecord.put("isVideo", new TableInfo.Column("isVideo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayRecord.put("displayedName", new TableInfo.Column("displayedName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayRecord = new TableInfo("PlayRecord", _columnsPlayRecord, _foreignKeysPlayRecord, _indicesPlayRecord);
        final TableInfo _existingPlayRecord = TableInfo.read(db, "PlayRecord");
        if (!_infoPlayRecord.equals(_existingPlayRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "PlayRecord(com.dalrator.listeningplayer.room.table.PlayRecord).\n"
                  + " Expected:\n" + _infoPlayRecord + "\n"
                  + " Found:\n" + _existingPlayRecord);
        }
        // MediaOriText is the last table checked. It has the same three-column shape as MediaLrc,
        // with text in place of lrcItems.
        final HashMap<String, TableInfo.Column> _columnsMediaOriText = new HashMap<String, TableInfo.Column>(3);
        _columnsMediaOriText.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaOriText.put("mediaId", new TableInfo.Column("mediaId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaOriText.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMediaOriText = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMediaOriText = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMediaOriText = new TableInfo("MediaOriText", _columnsMediaOriText, _foreignKeysMediaOriText, _indicesMediaOriText);
        final TableInfo _existingMediaOriText = TableInfo.read(db, "MediaOriText");
        if (!_infoMediaOriText.equals(_existingMediaOriText)) {
          return new RoomOpenHelper.ValidationResult(false, "MediaOriText(com.dalrator.listeningplayer.room.table.MediaOriText).\n"
                  + " Expected:\n" + _infoMediaOriText + "\n"
                  + " Found:\n" + _existingMediaOriText);
        }
        // Reached only when all seven tables matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6a6baacb0415fc31ae6d1ac9c8c9e602", "6a6baacb0415fc31ae6d1ac9c8c9e602");
    // The file name and the callback come from the builder configuration. An in-memory builder
    // gives a null name.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The configured factory picks the concrete helper, and the RoomOpenHelper callback above runs
    // inside it.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: the schema has no FTS shadow tables and no views. Observers are
    // notified only for the seven table names passed here, so a table left out of this list would
    // never trigger them.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MediaItem","MediaLrc","MediaAmplitude","PlayConfig","LongText","PlayRecord","MediaOriText");
  }

  @Override
  public void clearAllTables() {
    // Deletes every row but keeps the tables and the hash row. It rejects calls on the main thread
    // because the deletes and the VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The seven deletes commit or roll back together. If a delete throws,
      // setTransactionSuccessful is skipped and endTransaction rolls all of them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MediaItem`");
      _db.execSQL("DELETE FROM `MediaLrc`");
      _db.execSQL("DELETE FROM `MediaAmplitude`");
      _db.execSQL("DELETE FROM `PlayConfig`");
      _db.execSQL("DELETE FROM `LongText`");
      _db.execSQL("DELETE FROM `PlayRecord`");
      _db.execSQL("DELETE FROM `MediaOriText`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, so it follows even a failed delete. A FULL checkpoint copies the
      // write-ahead log into the main file, so VACUUM can then shrink that file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when a caller's outer transaction
      // is still open after the nested one ended.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO type to the converter classes its implementation reports. Room checks these
    // against the converters given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MediaItemDao.class, MediaItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MediaLrcDao.class, MediaLrcDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MediaAmplitudeDao.class, MediaAmplitudeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlayConfigDao.class, PlayConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LongTextDao.class, LongTextDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlayRecordDao.class, PlayRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MediaOriTextDao.class, MediaOriTextDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so the set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // With no auto-migrations, schema changes must come from migrations added to the builder.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public MediaItemDao mediaItemDao() {
    // Fast path: a DAO that is already built is returned without locking. The second null check
    // inside synchronized(this) stops two threads that both saw null from each building an
    // instance. Every accessor below follows this pattern and locks on this database.
    if (_mediaItemDao != null) {
      return _mediaItemDao;
    } else {
      synchronized(this) {
        if(_mediaItemDao == null) {
          // The DAO keeps a reference to this database and runs all its queries and transactions
          // through it.
          _mediaItemDao = new MediaItemDao_Impl(this);
        }
        return _mediaItemDao;
      }
    }
  }

  @Override
  public MediaLrcDao mediaLrcDao() {
    if (_mediaLrcDao != null) {
      return _mediaLrcDao;
    } else {
      synchronized(this) {
        if(_mediaLrcDao == null) {
          _mediaLrcDao = new MediaLrcDao_Impl(this);
        }
        return _mediaLrcDao;
      }
    }
  }

  @Override
  public MediaAmplitudeDao mediaAmplitudeDao() {
    if (_mediaAmplitudeDao != null) {
      return _mediaAmplitudeDao;
    } else {
      synchronized(this) {
        if(_mediaAmplitudeDao == null) {
          _mediaAmplitudeDao = new MediaAmplitudeDao_Impl(this);
        }
        return _mediaAmplitudeDao;
      }
    }
  }

  @Override
  public PlayConfigDao playConfigDao() {
    if (_playConfigDao != null) {
      return _playConfigDao;
    } else {
      synchronized(this) {
        if(_playConfigDao == null) {
          _playConfigDao = new PlayConfigDao_Impl(this);
        }
        return _playConfigDao;
      }
    }
  }

  @Override
  public LongTextDao longTextDao() {
    if (_longTextDao != null) {
      return _longTextDao;
    } else {
      synchronized(this) {
        if(_longTextDao == null) {
          _longTextDao = new LongTextDao_Impl(this);
        }
        return _longTextDao;
      }
    }
  }

  @Override
  public PlayRecordDao playRecordDao() {
    if (_playRecordDao != null) {
      return _playRecordDao;
    } else {
      synchronized(this) {
        if(_playRecordDao == null) {
          _playRecordDao = new PlayRecordDao_Impl(this);
        }
        return _playRecordDao;
      }
    }
  }

  // As with the six accessors above, the same instance is returned for the life of this database
  // object.
  @Override
  public MediaOriTextDao mediaOriTextDao() {
    if (_mediaOriTextDao != null) {
      return _mediaOriTextDao;
    } else {
      synchronized(this) {
        if(_mediaOriTextDao == null) {
          _mediaOriTextDao = new MediaOriTextDao_Impl(this);
        }
        return _mediaOriTextDao;
      }
    }
  }
}
