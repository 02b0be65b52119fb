/*
 * Implements the LongText DAO on Room. Three statement adapters, built once in the constructor,
 * turn LongText objects into insert-or-replace, delete-by-id and update-by-id statements. Each
 * suspend insert, delete or update runs its adapter inside one transaction through
 * CoroutinesRoom.execute. The two raw-query methods run SQL supplied by the caller, reading either
 * LongText rows through __entityFromCursor or one integer from the first column. All of these
 * share the RoomDatabase passed to the constructor.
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

/**
 * findAll in BaseDao resolves its table name from this class's superclass. The overrides here take
 * LongText, so the name is LongText and the query run through doFindAll is select * from LongText.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LongTextDao_Impl extends LongTextDao {
  private final RoomDatabase db;

  // Each adapter prepares its statement once and binds the fields of each object before every
  // execution.
  private final EntityInsertionAdapter<LongText> insertionAdapterOfLongText;

  private final EntityDeletionOrUpdateAdapter<LongText> deletionAdapterOfLongText;

  private final EntityDeletionOrUpdateAdapter<LongText> updateAdapterOfLongText;

  public LongTextDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfLongText = new EntityInsertionAdapter<LongText>(db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh AUTOINCREMENT id. Any
        // other id replaces the existing row that has it. Example: id 0 adds a row with the next
        // id, while id 5 overwrites row 5.
        return "INSERT OR REPLACE INTO `LongText` (`id`,`userId`,`text`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LongText value) {
        stmt.bindLong(1, value.getId());
        // userId and text are NOT NULL columns with no default. A null bound here therefore aborts
        // the insert instead of storing NULL, even under OR REPLACE.
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getText());
        }
      }
    };
    this.deletionAdapterOfLongText = new EntityDeletionOrUpdateAdapter<LongText>(db) {
      @Override
      public String createQuery() {
        // Only the id is bound. handle returns the number of rows removed, which is 0 when no row
        // has that id.
        return "DELETE FROM `LongText` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LongText value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapterOfLongText = new EntityDeletionOrUpdateAdapter<LongText>(db) {
      @Override
      public String createQuery() {
        // The id is bound twice, as the new value at position 1 and in the WHERE clause at
        // position 4. An object whose id has no row changes nothing and counts 0.
        return "UPDATE OR ABORT `LongText` SET `id` = ?,`userId` = ?,`text` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LongText value) {
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getText());
        }
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public Object insert(final LongText obj, Continuation<? super Long> $completion) {
    // Passing true makes CoroutinesRoom run the call on the database's transaction dispatcher.
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // If the adapter throws, endTransaction runs without the success flag and the write rolls
        // back.
        db.beginTransaction();
        try {
          // Gives the rowid of the written row, which is the newly assigned id when the object's
          // id was 0.
          long _result = insertionAdapterOfLongText.insertAndReturnId(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final LongText[] objs, Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // All rows are written in one transaction. The ids come back in array order, and a
          // failure on any row rolls back every row.
          List<Long> _result = insertionAdapterOfLongText.insertAndReturnIdsList(objs);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final Collection<? extends LongText> objs,
      Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          List<Long> _result = insertionAdapterOfLongText.insertAndReturnIdsList(objs);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final LongText obj, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          // Because id is the primary key, handle adds 1 when the row existed and 0 otherwise.
          _total +=deletionAdapterOfLongText.handle(obj);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final LongText[] objs, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          // handleMultiple sums the per-object counts. Example: deleting ids 3, 4 and 99 when only
          // 3 and 4 exist returns 2.
          _total +=deletionAdapterOfLongText.handleMultiple(objs);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final Collection<? extends LongText> objs,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          _total +=deletionAdapterOfLongText.handleMultiple(objs);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final LongText obj, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          _total +=updateAdapterOfLongText.handle(obj);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final LongText[] objs, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          // The total is the number of rows actually changed, not the number of objects passed.
          _total +=updateAdapterOfLongText.handleMultiple(objs);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final Collection<? extends LongText> objs,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          _total +=updateAdapterOfLongText.handleMultiple(objs);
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
    // Passing false runs the call without a transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The result is the first row's first column as an int. It is null when the statement
        // returns no rows or a NULL in that column. A plain DELETE returns no rows, so it yields
        // null.
        final Cursor _cursor = DBUtil.query(db, sqlQuery, false, null);
        try {
          final Integer _result;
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
          _cursor.close();
        }
      }
    }, $completion);
  }

  @Override
  protected Object doFindAll(final SupportSQLiteQuery sqlQuery,
      Continuation<? super List<? extends LongText>> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<? extends LongText>>() {
      @Override
      public List<? extends LongText> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, sqlQuery, false, null);
        try {
          // The list is sized to the cursor's row count before the loop reads each row.
          final List<LongText> _result = new ArrayList<LongText>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LongText _item;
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

  // LongText needs no type converters, so AppDatabase_Impl registers an empty list for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private LongText __entityFromCursor(final Cursor _cursor) {
    // getColumnIndex returns -1 for a column the raw query did not select. A missing id then
    // becomes 0, and a missing userId or text becomes null. Example: select id from LongText on
    // row 5 yields LongText(5, null, null).
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfUserId = _cursor.getColumnIndex("userId");
    final int _cursorIndexOfText = _cursor.getColumnIndex("text");
    final long _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = _cursor.getLong(_cursorIndexOfId);
    }
    final String _tmpUserId;
    if (_cursorIndexOfUserId == -1 || _cursor.isNull(_cursorIndexOfUserId)) {
      _tmpUserId = null;
    } else {
      _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
    }
    final String _tmpText;
    if (_cursorIndexOfText == -1 || _cursor.isNull(_cursorIndexOfText)) {
      _tmpText = null;
    } else {
      _tmpText = _cursor.getString(_cursorIndexOfText);
    }
    return new LongText(_tmpId,_tmpUserId,_tmpText);
  }
}
