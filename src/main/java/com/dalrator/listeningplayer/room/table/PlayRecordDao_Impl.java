/*
 * Implements PlayRecordDao on a Room database. The constructor builds three statement adapters
 * once, for insert-or-replace, delete by id and update-or-abort by id, and each maps a
 * PlayRecord's fields to SQL parameters. Each write method passes a Callable to
 * CoroutinesRoom.execute, which runs it as a suspending call inside a transaction that commits
 * only if the adapter returns normally. The two protected query methods run a query built by the
 * caller and read either one integer or a list of rows, which __entityFromCursor turns into
 * PlayRecord objects. Every adapter and query shares the one db field.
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

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlayRecordDao_Impl extends PlayRecordDao {
  // Every adapter, transaction and query in this class runs against this one database.
  private final RoomDatabase db;

  // Compiled once and reused by all three insert overloads.
  private final EntityInsertionAdapter<PlayRecord> insertionAdapterOfPlayRecord;

  private final EntityDeletionOrUpdateAdapter<PlayRecord> deletionAdapterOfPlayRecord;

  private final EntityDeletionOrUpdateAdapter<PlayRecord> updateAdapterOfPlayRecord;

  public PlayRecordDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfPlayRecord = new EntityInsertionAdapter<PlayRecord>(db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new record can have an id assigned by the
        // database, while any other id is inserted as given. OR REPLACE then replaces a row that
        // conflicts on a unique constraint instead of failing.
        return "INSERT OR REPLACE INTO `PlayRecord` (`id`,`userId`,`mediaId`,`timestamp`,`mimeType`,`isVideo`,`displayedName`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayRecord value) {
        // Parameter positions 1 to 7 must follow the column order in the query string above.
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        stmt.bindLong(3, value.getMediaId());
        stmt.bindLong(4, value.getTimestamp());
        if (value.getMimeType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMimeType());
        }
        // SQLite has no boolean type, so isVideo is stored as 1 or 0, and __entityFromCursor reads
        // any nonzero value back as true.
        final int _tmp;
        _tmp = value.isVideo() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getDisplayedName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDisplayedName());
        }
      }
    };
    // Only the id is bound, so the other fields of the record passed in play no part in which row
    // is deleted.
    this.deletionAdapterOfPlayRecord = new EntityDeletionOrUpdateAdapter<PlayRecord>(db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PlayRecord` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayRecord value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapterOfPlayRecord = new EntityDeletionOrUpdateAdapter<PlayRecord>(db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement, which then propagates out of
        // the enclosing transaction.
        return "UPDATE OR ABORT `PlayRecord` SET `id` = ?,`userId` = ?,`mediaId` = ?,`timestamp` = ?,`mimeType` = ?,`isVideo` = ?,`displayedName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayRecord value) {
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        stmt.bindLong(3, value.getMediaId());
        stmt.bindLong(4, value.getTimestamp());
        if (value.getMimeType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMimeType());
        }
        final int _tmp;
        _tmp = value.isVideo() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getDisplayedName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDisplayedName());
        }
        // Parameter 8 feeds the WHERE clause with the same id bound as parameter 1, so an update
        // never changes a row's id.
        stmt.bindLong(8, value.getId());
      }
    };
  }

  @Override
  public Object insert(final PlayRecord obj, Continuation<? super Long> $completion) {
    // The true argument asks CoroutinesRoom to run the callable as a transaction; the result is
    // the row id returned by insertAndReturnId.
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          long _result = insertionAdapterOfPlayRecord.insertAndReturnId(obj);
          // setTransactionSuccessful is reached only when the insert does not throw; if it does
          // throw, endTransaction in the finally block rolls the work back.
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final PlayRecord[] objs, Continuation<? super List<Long>> $completion) {
    // All records are inserted in one transaction, so a failure on any record leaves none of them
    // stored. The returned ids follow the order of the array.
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          List<Long> _result = insertionAdapterOfPlayRecord.insertAndReturnIdsList(objs);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final Collection<? extends PlayRecord> objs,
      Continuation<? super List<Long>> $completion) {
    // Same as the array overload, with ids in the collection's iteration order.
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          List<Long> _result = insertionAdapterOfPlayRecord.insertAndReturnIdsList(objs);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final PlayRecord obj, Continuation<? super Integer> $completion) {
    // Resolves to the number of rows removed, which is 0 when no row has the record's id.
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // _total starts at 0 and takes the adapter's affected-row count.
        int _total = 0;
        db.beginTransaction();
        try {
          _total +=deletionAdapterOfPlayRecord.handle(obj);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final PlayRecord[] objs, Continuation<? super Integer> $completion) {
    // handleMultiple sums affected rows over all records; for example, deleting three records of
    // which only two exist resolves to 2.
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          _total +=deletionAdapterOfPlayRecord.handleMultiple(objs);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final Collection<? extends PlayRecord> objs,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          _total +=deletionAdapterOfPlayRecord.handleMultiple(objs);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final PlayRecord obj, Continuation<? super Integer> $completion) {
    // Resolves to the number of rows changed, which is 0 when no row matches the record's id.
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          _total +=updateAdapterOfPlayRecord.handle(obj);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final PlayRecord[] objs, Continuation<? super Integer> $completion) {
    // Updates run in one transaction and their counts are summed, so all succeed or all roll back.
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          _total +=updateAdapterOfPlayRecord.handleMultiple(objs);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final Collection<? extends PlayRecord> objs,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          _total +=updateAdapterOfPlayRecord.handleMultiple(objs);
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
    // Runs with the transaction flag false and a cancellation signal, so cancelling the coroutine
    // can cancel the query.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The query is supplied by the caller; this method only interprets its result.
        final Cursor _cursor = DBUtil.query(db, sqlQuery, false, null);
        try {
          final Integer _result;
          // Only column 0 of the first row is read. For example, a first row holding 5 yields 5,
          // while an empty result or a NULL value yields null.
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
          // The cursor is closed in the finally block even if reading it throws.
          _cursor.close();
        }
      }
    }, $completion);
  }

  @Override
  protected Object doFindAll(final SupportSQLiteQuery sqlQuery,
      Continuation<? super List<? extends PlayRecord>> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Every row of the caller's query is mapped through __entityFromCursor, so the query's columns
    // decide which fields are filled in.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<? extends PlayRecord>>() {
      @Override
      public List<? extends PlayRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, sqlQuery, false, null);
        try {
          // The list is presized to the cursor's row count to avoid regrowing it.
          final List<PlayRecord> _result = new ArrayList<PlayRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PlayRecord _item;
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

  public static List<Class<?>> getRequiredConverters() {
    // PlayRecord needs no type converters, so the list is empty.
    return Collections.emptyList();
  }

  private PlayRecord __entityFromCursor(final Cursor _cursor) {
    // Columns are looked up by name on each call, so the method works with queries that select any
    // subset of columns. A column missing from the result gets index -1 and falls back to a
    // default value.
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfUserId = _cursor.getColumnIndex("userId");
    final int _cursorIndexOfMediaId = _cursor.getColumnIndex("mediaId");
    final int _cursorIndexOfTimestamp = _cursor.getColumnIndex("timestamp");
    final int _cursorIndexOfMimeType = _cursor.getColumnIndex("mimeType");
    final int _cursorIndexOfIsVideo = _cursor.getColumnIndex("isVideo");
    final int _cursorIndexOfDisplayedName = _cursor.getColumnIndex("displayedName");
    final long _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = _cursor.getLong(_cursorIndexOfId);
    }
    final String _tmpUserId;
    // A string field is null when its column is absent or holds SQL NULL.
    if (_cursorIndexOfUserId == -1 || _cursor.isNull(_cursorIndexOfUserId)) {
      _tmpUserId = null;
    } else {
      _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
    }
    final long _tmpMediaId;
    // A missing numeric column gives 0. For example, a query selecting only id and mediaId yields
    // a record with timestamp 0, isVideo false and every string field null.
    if (_cursorIndexOfMediaId == -1) {
      _tmpMediaId = 0;
    } else {
      _tmpMediaId = _cursor.getLong(_cursorIndexOfMediaId);
    }
    final long _tmpTimestamp;
    if (_cursorIndexOfTimestamp == -1) {
      _tmpTimestamp = 0;
    } else {
      _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
    }
    final String _tmpMimeType;
    if (_cursorIndexOfMimeType == -1 || _cursor.isNull(_cursorIndexOfMimeType)) {
      _tmpMimeType = null;
    } else {
      _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
    }
    final boolean _tmpIsVideo;
    final int _tmp;
    if (_cursorIndexOfIsVideo == -1) {
      _tmp = 0;
    } else {
      _tmp = _cursor.getInt(_cursorIndexOfIsVideo);
    }
    // Any nonzero integer maps to true; for example, a stored 2 reads as true.
    _tmpIsVideo = _tmp != 0;
    final String _tmpDisplayedName;
    if (_cursorIndexOfDisplayedName == -1 || _cursor.isNull(_cursorIndexOfDisplayedName)) {
      _tmpDisplayedName = null;
    } else {
      _tmpDisplayedName = _cursor.getString(_cursorIndexOfDisplayedName);
    }
    // The constructor arguments must keep this order to match the PlayRecord constructor's
    // parameters.
    return new PlayRecord(_tmpId,_tmpUserId,_tmpMediaId,_tmpTimestamp,_tmpMimeType,_tmpIsVideo,_tmpDisplayedName);
  }
}
