/*
 * Persists MediaOriText rows, each pairing an id and a mediaId with one text value, in the
 * MediaOriText table through Room, exposed as suspending calls. The constructor prepares three
 * statement adapters bound to the shared db handle: insert-or-replace, delete by id, and update by
 * id. Every insert, delete and update overload wraps its adapter call in a single transaction on
 * Room's coroutine executor and returns either row ids or affected-row counts. doDeleteAll and
 * doFindAll run a caller-supplied query outside a transaction: the first reads a single integer,
 * and the second turns each row into an entity with __entityFromCursor. The text column is bound
 * and read as a plain string, so no type converter is involved.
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
public final class MediaOriTextDao_Impl extends MediaOriTextDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<MediaOriText> insertionAdapterOfMediaOriText;

  private final EntityDeletionOrUpdateAdapter<MediaOriText> deletionAdapterOfMediaOriText;

  private final EntityDeletionOrUpdateAdapter<MediaOriText> updateAdapterOfMediaOriText;

  public MediaOriTextDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfMediaOriText = new EntityInsertionAdapter<MediaOriText>(db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif, so the database assigns the key. Any other id is
        // stored as given, and OR REPLACE overwrites a row that clashes with it instead of
        // failing.
        return "INSERT OR REPLACE INTO `MediaOriText` (`id`,`mediaId`,`text`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaOriText value) {
        // Placeholder indices match the column list in createQuery; both must change together.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMediaId());
        // A null text is bound as SQL NULL, since bindString does not accept null.
        if (value.getText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getText());
        }
      }
    };
    this.deletionAdapterOfMediaOriText = new EntityDeletionOrUpdateAdapter<MediaOriText>(db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone; mediaId and text of the passed object are ignored.
        return "DELETE FROM `MediaOriText` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaOriText value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapterOfMediaOriText = new EntityDeletionOrUpdateAdapter<MediaOriText>(db) {
      @Override
      public String createQuery() {
        // The id appears in SET and WHERE with the same value, so the key never changes. OR ABORT
        // turns a constraint violation into an exception, which aborts the surrounding
        // transaction.
        return "UPDATE OR ABORT `MediaOriText` SET `id` = ?,`mediaId` = ?,`text` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaOriText value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMediaId());
        if (value.getText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getText());
        }
        // Parameter 4 selects the row; an id with no stored row updates nothing.
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public Object insert(final MediaOriText obj, Continuation<? super Long> $completion) {
    // The true flag makes CoroutinesRoom.execute run the Callable on the transaction executor; the
    // result reaches the caller through $completion.
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The finally block always ends the transaction. It commits only if
        // setTransactionSuccessful was reached, so an exception from the insert leaves the table
        // unchanged.
        db.beginTransaction();
        try {
          // Returns the row id SQLite reports, which is the new key when the object's id was 0.
          long _result = insertionAdapterOfMediaOriText.insertAndReturnId(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final MediaOriText[] objs, Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // One id per element in array order, all written under one transaction so a failure
          // keeps none of them.
          List<Long> _result = insertionAdapterOfMediaOriText.insertAndReturnIdsList(objs);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final Collection<? extends MediaOriText> objs,
      Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // Collection variant of the array insert; ids follow iteration order.
          List<Long> _result = insertionAdapterOfMediaOriText.insertAndReturnIdsList(objs);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final MediaOriText obj, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          // The count is the number of rows removed: 1 if the id was stored, 0 if not.
          _total +=deletionAdapterOfMediaOriText.handle(obj);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final MediaOriText[] objs, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          // handleMultiple executes once per element and adds up the affected rows; deleting ids
          // 4, 5 and 9 when only 4 and 9 exist returns 2.
          _total +=deletionAdapterOfMediaOriText.handleMultiple(objs);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final Collection<? extends MediaOriText> objs,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          _total +=deletionAdapterOfMediaOriText.handleMultiple(objs);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final MediaOriText obj, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          // Gives 1 when the id matched a row and 0 otherwise; a constraint failure throws
          // instead.
          _total +=updateAdapterOfMediaOriText.handle(obj);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final MediaOriText[] objs, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          // Sum of per-element counts, so duplicates of one id in the array each count 1.
          _total +=updateAdapterOfMediaOriText.handleMultiple(objs);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final Collection<? extends MediaOriText> objs,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          _total +=updateAdapterOfMediaOriText.handleMultiple(objs);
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
    // false means no transaction is opened around the read. The signal lets CoroutinesRoom.execute
    // cancel it when the calling coroutine is cancelled.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, sqlQuery, false, null);
        try {
          final Integer _result;
          // Only the first row's first column is read: no row or a NULL value gives null, and a
          // value of 12 gives 12.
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
          // The cursor is closed on every path, including when getInt throws.
          _cursor.close();
        }
      }
    }, $completion);
  }

  @Override
  protected Object doFindAll(final SupportSQLiteQuery sqlQuery,
      Continuation<? super List<? extends MediaOriText>> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<? extends MediaOriText>>() {
      @Override
      public List<? extends MediaOriText> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, sqlQuery, false, null);
        try {
          // The list is presized from getCount. moveToNext from the initial position walks every
          // row once, and no rows gives an empty list.
          final List<MediaOriText> _result = new ArrayList<MediaOriText>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MediaOriText _item;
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

  // Empty because this table needs no type converter; text is stored as is.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private MediaOriText __entityFromCursor(final Cursor _cursor) {
    // A column the query did not select has index -1, and the checks below then fall back to a
    // default.
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfMediaId = _cursor.getColumnIndex("mediaId");
    final int _cursorIndexOfText = _cursor.getColumnIndex("text");
    final long _tmpId;
    // Missing id or mediaId columns default to 0.
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = _cursor.getLong(_cursorIndexOfId);
    }
    final long _tmpMediaId;
    if (_cursorIndexOfMediaId == -1) {
      _tmpMediaId = 0;
    } else {
      _tmpMediaId = _cursor.getLong(_cursorIndexOfMediaId);
    }
    final String _tmpText;
    // Both a missing text column and a NULL value give a null text.
    if (_cursorIndexOfText == -1 || _cursor.isNull(_cursorIndexOfText)) {
      _tmpText = null;
    } else {
      _tmpText = _cursor.getString(_cursorIndexOfText);
    }
    // The entity is built in one step from the three values chosen above.
    return new MediaOriText(_tmpId,_tmpMediaId,_tmpText);
  }
}
