/*
 * Saves and loads PlayConfig rows, holding playback settings, in the PlayConfig table through
 * Room, exposed as suspending calls. The constructor prepares insert-or-replace, delete-by-id and
 * update-by-id adapters over the shared db handle, plus one PropertyConverter. The converter maps
 * the Lang and PlayMode values to text on write and back on read. The boolean flag is stored as 1
 * or 0, the speed as a floating-point column, and the repeat count and pause time as integers.
 * Each write overload runs its adapter inside one transaction on Room's coroutine executor. The
 * two query hooks run a caller-supplied query outside a transaction, and rows are rebuilt in
 * __entityFromCursor by setting fields on a fresh PlayConfig.
 */
package com.dalrator.listeningplayer.room.table;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalrator.listeningplayer.room.PropertyConverter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlayConfigDao_Impl extends PlayConfigDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<PlayConfig> insertionAdapterOfPlayConfig;

  // Shared by the two bind methods (LangEnumToString, playModeEnumToString) and by
  // __entityFromCursor (stringToLangEnum, stringToPlayModeEnum), so the stored text for both enums
  // is whatever these pairs agree on.
  private final PropertyConverter __propertyConverter = new PropertyConverter();

  private final EntityDeletionOrUpdateAdapter<PlayConfig> deletionAdapterOfPlayConfig;

  private final EntityDeletionOrUpdateAdapter<PlayConfig> updateAdapterOfPlayConfig;

  public PlayConfigDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfPlayConfig = new EntityInsertionAdapter<PlayConfig>(db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) makes an id of 0 insert as NULL, so the database picks the key. A nonzero
        // id is kept, and OR REPLACE overwrites a clashing row rather than failing.
        return "INSERT OR REPLACE INTO `PlayConfig` (`id`,`readSentenceFlag`,`playSpeed`,`singleRepeatCount`,`lang`,`playMode`,`pauseTime`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayConfig value) {
        // Placeholders 1 to 7 follow the column list in createQuery in order; a new column needs
        // both the SQL and this method changed.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        // The boolean is stored as 1 for true and 0 for false.
        _tmp = value.getReadSentenceFlag() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // The speed is bound with bindDouble and read back with getFloat, so a value such as 1.25
        // survives the round trip unchanged.
        stmt.bindDouble(3, value.getPlaySpeed());
        // getRepeatCount feeds the column named singleRepeatCount; the property and column names
        // differ, and __entityFromCursor pairs them the same way.
        stmt.bindLong(4, value.getRepeatCount());
        final String _tmp_1 = __propertyConverter.LangEnumToString(value.getLang());
        // A null from the converter is bound as SQL NULL, since bindString rejects null; the same
        // holds for playMode below.
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2 = __propertyConverter.playModeEnumToString(value.getPlayMode());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        // pauseTime is bound as a 64-bit integer.
        stmt.bindLong(7, value.getPauseTime());
      }
    };
    this.deletionAdapterOfPlayConfig = new EntityDeletionOrUpdateAdapter<PlayConfig>(db) {
      @Override
      public String createQuery() {
        // Only the id decides which row goes; the settings fields of the passed object are not
        // compared.
        return "DELETE FROM `PlayConfig` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayConfig value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapterOfPlayConfig = new EntityDeletionOrUpdateAdapter<PlayConfig>(db) {
      @Override
      public String createQuery() {
        // id is set to the same value the WHERE clause matches, so the key is unchanged. OR ABORT
        // makes a constraint violation throw and roll back the transaction opened in update.
        return "UPDATE OR ABORT `PlayConfig` SET `id` = ?,`readSentenceFlag` = ?,`playSpeed` = ?,`singleRepeatCount` = ?,`lang` = ?,`playMode` = ?,`pauseTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayConfig value) {
        stmt.bindLong(1, value.getId());
        final int _tmp;
        // Same 1/0 encoding as the insert, so a row read back after an update decodes the same
        // way.
        _tmp = value.getReadSentenceFlag() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindDouble(3, value.getPlaySpeed());
        stmt.bindLong(4, value.getRepeatCount());
        final String _tmp_1 = __propertyConverter.LangEnumToString(value.getLang());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2 = __propertyConverter.playModeEnumToString(value.getPlayMode());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        stmt.bindLong(7, value.getPauseTime());
        // Parameter 8 is the WHERE key; with no matching row the update touches nothing and counts
        // 0.
        stmt.bindLong(8, value.getId());
      }
    };
  }

  @Override
  public Object insert(final PlayConfig obj, Continuation<? super Long> $completion) {
    // CoroutinesRoom.execute with true runs the Callable on Room's transaction executor and
    // delivers its value through $completion.
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // endTransaction in finally always runs. It commits only if setTransactionSuccessful was
        // reached, so an insert that throws leaves no partial row.
        db.beginTransaction();
        try {
          // Returns the row id SQLite reports, which is the key the database chose when the id was
          // 0.
          long _result = insertionAdapterOfPlayConfig.insertAndReturnId(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final PlayConfig[] objs, Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // Ids are returned in array order. The whole batch shares one transaction, so any
          // failure discards every element.
          List<Long> _result = insertionAdapterOfPlayConfig.insertAndReturnIdsList(objs);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final Collection<? extends PlayConfig> objs,
      Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // Collection form of the array insert; ids follow the iteration order.
          List<Long> _result = insertionAdapterOfPlayConfig.insertAndReturnIdsList(objs);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final PlayConfig obj, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          // handle returns the rows the DELETE affected: 1 for a stored id, 0 otherwise.
          _total +=deletionAdapterOfPlayConfig.handle(obj);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final PlayConfig[] objs, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          // handleMultiple runs once per element and sums the results; two configs with only one
          // stored id give 1.
          _total +=deletionAdapterOfPlayConfig.handleMultiple(objs);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final Collection<? extends PlayConfig> objs,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          _total +=deletionAdapterOfPlayConfig.handleMultiple(objs);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final PlayConfig obj, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          // 1 when the id matched a row and 0 when it did not; a constraint failure throws
          // instead.
          _total +=updateAdapterOfPlayConfig.handle(obj);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final PlayConfig[] objs, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          // Per-element counts are added, so the result is how many of the passed ids matched
          // rows.
          _total +=updateAdapterOfPlayConfig.handleMultiple(objs);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final Collection<? extends PlayConfig> objs,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          _total +=updateAdapterOfPlayConfig.handleMultiple(objs);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  protected Object doDeleteAll(final SupportSQLiteQuery sqlQuery,
      Continuation<? super Integer> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // No transaction is opened for this read. The signal is handed to CoroutinesRoom.execute,
    // which cancels it if the calling coroutine is cancelled.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, sqlQuery, false, null);
        try {
          final Integer _result;
          // Only column 0 of the first row matters: no row or a NULL value gives null, and a value
          // of 3 gives 3.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a read throws.
          _cursor.close();
        }
      }
    }, $completion);
  }

  @Override
  protected Object doFindAll(final SupportSQLiteQuery sqlQuery,
      Continuation<? super List<? extends PlayConfig>> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<? extends PlayConfig>>() {
      @Override
      public List<? extends PlayConfig> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, sqlQuery, false, null);
        try {
          // Presized from getCount. moveToNext starts before the first row, so each row is visited
          // once, and an empty result yields an empty list.
          final List<PlayConfig> _result = new ArrayList<PlayConfig>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PlayConfig _item;
            _item = __entityFromCursor(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, $completion);
  }

  // Empty; the converter this class needs is the PropertyConverter it creates itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private PlayConfig __entityFromCursor(final Cursor _cursor) {
    // getColumnIndex returns -1 for any column the query did not select.
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfReadSentenceFlag = _cursor.getColumnIndex("readSentenceFlag");
    final int _cursorIndexOfPlaySpeed = _cursor.getColumnIndex("playSpeed");
    final int _cursorIndexOfSingleRepeatCount = _cursor.getColumnIndex("singleRepeatCount");
    final int _cursorIndexOfLang = _cursor.getColumnIndex("lang");
    final int _cursorIndexOfPlayMode = _cursor.getColumnIndex("playMode");
    final int _cursorIndexOfPauseTime = _cursor.getColumnIndex("pauseTime");
    final PlayConfig _entity;
    // Fields are filled through setters on a no-argument instance. A column absent from the cursor
    // leaves that field at whatever PlayConfig's constructor set, not at 0; a query selecting only
    // id and playSpeed keeps the other five settings at their defaults.
    _entity = new PlayConfig();
    if (_cursorIndexOfId != -1) {
      final long _tmpId;
      if (_cursorIndexOfId == -1) {
        _tmpId = 0;
      } else {
        _tmpId = _cursor.getLong(_cursorIndexOfId);
      }
      _entity.setId(_tmpId);
    }
    if (_cursorIndexOfReadSentenceFlag != -1) {
      final boolean _tmpReadSentenceFlag;
      final int _tmp;
      if (_cursorIndexOfReadSentenceFlag == -1) {
        _tmp = 0;
      } else {
        _tmp = _cursor.getInt(_cursorIndexOfReadSentenceFlag);
      }
      // Any nonzero stored value reads as true, so 1 and 2 both give true, and only 0 gives false.
      _tmpReadSentenceFlag = _tmp != 0;
      _entity.setReadSentenceFlag(_tmpReadSentenceFlag);
    }
    if (_cursorIndexOfPlaySpeed != -1) {
      final float _tmpPlaySpeed;
      if (_cursorIndexOfPlaySpeed == -1) {
        _tmpPlaySpeed = 0;
      } else {
        // The column is read with getFloat to match the float property bound through bindDouble on
        // write.
        _tmpPlaySpeed = _cursor.getFloat(_cursorIndexOfPlaySpeed);
      }
      _entity.setPlaySpeed(_tmpPlaySpeed);
    }
    if (_cursorIndexOfSingleRepeatCount != -1) {
      final int _tmpRepeatCount;
      if (_cursorIndexOfSingleRepeatCount == -1) {
        _tmpRepeatCount = 0;
      } else {
        // The singleRepeatCount column fills the repeatCount property, mirroring the bind side.
        _tmpRepeatCount = _cursor.getInt(_cursorIndexOfSingleRepeatCount);
      }
      _entity.setRepeatCount(_tmpRepeatCount);
    }
    if (_cursorIndexOfLang != -1) {
      final Lang _tmpLang;
      final String _tmp_1;
      // A NULL lang value hands null to stringToLangEnum, so the field gets whatever the converter
      // returns for null.
      if (_cursorIndexOfLang == -1 || _cursor.isNull(_cursorIndexOfLang)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _cursor.getString(_cursorIndexOfLang);
      }
      _tmpLang = __propertyConverter.stringToLangEnum(_tmp_1);
      _entity.setLang(_tmpLang);
    }
    if (_cursorIndexOfPlayMode != -1) {
      final PlayMode _tmpPlayMode;
      final String _tmp_2;
      if (_cursorIndexOfPlayMode == -1 || _cursor.isNull(_cursorIndexOfPlayMode)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = _cursor.getString(_cursorIndexOfPlayMode);
      }
      // Same null rule as lang: a NULL playMode column is passed to stringToPlayModeEnum as null.
      _tmpPlayMode = __propertyConverter.stringToPlayModeEnum(_tmp_2);
      _entity.setPlayMode(_tmpPlayMode);
    }
    if (_cursorIndexOfPauseTime != -1) {
      final long _tmpPauseTime;
      if (_cursorIndexOfPauseTime == -1) {
        _tmpPauseTime = 0;
      } else {
        // Read as a long to match the 64-bit value bound on write.
        _tmpPauseTime = _cursor.getLong(_cursorIndexOfPauseTime);
      }
      _entity.setPauseTime(_tmpPauseTime);
    }
    // Returns the partly or fully filled instance; every mapped field was set only when its column
    // was present.
    return _entity;
  }
}
