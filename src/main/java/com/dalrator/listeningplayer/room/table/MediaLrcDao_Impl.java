/*
 * Stores and reads MediaLrc rows in the MediaLrc table through a Room database, exposed as
 * suspending calls. The constructor builds three statement adapters: insert-or-replace, delete by
 * id, and update by id. They share the db handle and one PropertyConverter, which turns the lyric
 * item list into a single text column and back. Each write method runs one adapter on Room's
 * coroutine executor inside its own transaction, so a batch commits whole or not at all. The two
 * query hooks take a caller-built SupportSQLiteQuery: doDeleteAll reads one integer from the first
 * row, and doFindAll maps every row through __entityFromCursor.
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
public final class MediaLrcDao_Impl extends MediaLrcDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<MediaLrc> insertionAdapterOfMediaLrc;

  // One converter instance serves both directions: lrcListToString when binding insert and update
  // statements, and stringToLrcList when rebuilding rows in __entityFromCursor. The stored text
  // format is whatever these two methods agree on.
  private final PropertyConverter __propertyConverter = new PropertyConverter();

  private final EntityDeletionOrUpdateAdapter<MediaLrc> deletionAdapterOfMediaLrc;

  private final EntityDeletionOrUpdateAdapter<MediaLrc> updateAdapterOfMediaLrc;

  public MediaLrcDao_Impl(RoomDatabase db) {
    this.db = db;
    // Each adapter pairs the SQL returned by createQuery with a bind method that fills its
    // placeholders from one entity; the delete and update adapters below follow the same split.
    this.insertionAdapterOfMediaLrc = new EntityInsertionAdapter<MediaLrc>(db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which leaves the database to choose the key for
        // a new row. A nonzero id is written as given, and OR REPLACE makes a clash with an
        // existing row replace that row rather than fail.
        return "INSERT OR REPLACE INTO `MediaLrc` (`id`,`mediaId`,`lrcItems`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaLrc value) {
        // Indices 1 to 3 follow the column order in the SQL above, so adding or reordering a
        // column means changing both together.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMediaId());
        final String _tmp = __propertyConverter.lrcListToString(value.getLrcItems());
        // The converter's result may be null, and bindString rejects null, so a null list text is
        // bound as SQL NULL.
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.deletionAdapterOfMediaLrc = new EntityDeletionOrUpdateAdapter<MediaLrc>(db) {
      @Override
      public String createQuery() {
        // Only the primary key is bound, so the other fields of the passed object play no part in
        // which row is removed.
        return "DELETE FROM `MediaLrc` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaLrc value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapterOfMediaLrc = new EntityDeletionOrUpdateAdapter<MediaLrc>(db) {
      @Override
      public String createQuery() {
        // SET rewrites id to the same value it matches on. OR ABORT makes a constraint violation
        // fail the statement with an exception, which rolls back the transaction opened in update.
        return "UPDATE OR ABORT `MediaLrc` SET `id` = ?,`mediaId` = ?,`lrcItems` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaLrc value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMediaId());
        final String _tmp = __propertyConverter.lrcListToString(value.getLrcItems());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // The fourth placeholder is the WHERE key; if no row has this id the update changes
        // nothing and counts 0.
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public Object insert(final MediaLrc obj, Continuation<? super Long> $completion) {
    // CoroutinesRoom.execute with true runs the Callable on Room's transaction executor and
    // resumes $completion with its value; the Object return type is the suspend-function calling
    // convention.
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the work back; endTransaction must run on every path or the transaction stays
        // open.
        db.beginTransaction();
        try {
          // insertAndReturnId gives the row id SQLite reports for the inserted row, which is the
          // key chosen by the database when the id was 0.
          long _result = insertionAdapterOfMediaLrc.insertAndReturnId(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final MediaLrc[] objs, Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // Ids come back in array order. All rows share one transaction, so an exception on any
          // element undoes the earlier inserts too.
          List<Long> _result = insertionAdapterOfMediaLrc.insertAndReturnIdsList(objs);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final Collection<? extends MediaLrc> objs,
      Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // Same as the array form, but for any Collection; ids follow the collection's iteration
          // order.
          List<Long> _result = insertionAdapterOfMediaLrc.insertAndReturnIdsList(objs);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final MediaLrc obj, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // handle returns the number of rows the DELETE affected, so deleting an object whose id is
        // not stored yields 0.
        int _total = 0;
        db.beginTransaction();
        try {
          _total +=deletionAdapterOfMediaLrc.handle(obj);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final MediaLrc[] objs, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          // handleMultiple runs the statement once per element and sums the counts; three objects,
          // one of whose ids is absent, give 2.
          _total +=deletionAdapterOfMediaLrc.handleMultiple(objs);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final Collection<? extends MediaLrc> objs,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          _total +=deletionAdapterOfMediaLrc.handleMultiple(objs);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final MediaLrc obj, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          // Yields 1 when a row with this id existed and 0 otherwise; a constraint failure throws
          // instead of returning.
          _total +=updateAdapterOfMediaLrc.handle(obj);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final MediaLrc[] objs, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          _total +=updateAdapterOfMediaLrc.handleMultiple(objs);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final Collection<? extends MediaLrc> objs,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          _total +=updateAdapterOfMediaLrc.handleMultiple(objs);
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
    // Runs outside a transaction (false). The cancellation signal is handed to
    // CoroutinesRoom.execute, which cancels it if the calling coroutine is cancelled.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The SQL comes entirely from sqlQuery, so the result is whatever the first column of its
        // first row holds.
        final Cursor _cursor = DBUtil.query(db, sqlQuery, false, null);
        try {
          final Integer _result;
          // An empty cursor and a NULL in column 0 both give null; a first row holding 5 gives 5,
          // and any later rows are ignored.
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
          // Closing in finally releases the cursor even when reading throws.
          _cursor.close();
        }
      }
    }, $completion);
  }

  @Override
  protected Object doFindAll(final SupportSQLiteQuery sqlQuery,
      Continuation<? super List<? extends MediaLrc>> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<? extends MediaLrc>>() {
      @Override
      public List<? extends MediaLrc> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, sqlQuery, false, null);
        try {
          // getCount presizes the list. moveToNext starts before the first row, so the loop visits
          // each row once, and an empty result gives an empty list.
          final List<MediaLrc> _result = new ArrayList<MediaLrc>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MediaLrc _item;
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

  // Returns an empty list; the only converter used here is the PropertyConverter created as a
  // field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private MediaLrc __entityFromCursor(final Cursor _cursor) {
    // getColumnIndex returns -1 for a column the query did not select, which lets partial
    // projections still map.
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfMediaId = _cursor.getColumnIndex("mediaId");
    final int _cursorIndexOfLrcItems = _cursor.getColumnIndex("lrcItems");
    final long _tmpId;
    // A missing id or mediaId column leaves that field at 0.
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
    final List<LrcItem> _tmpLrcItems;
    final String _tmp;
    // A missing column and a NULL value both hand null to stringToLrcList, so the list field gets
    // whatever the converter makes of null.
    if (_cursorIndexOfLrcItems == -1 || _cursor.isNull(_cursorIndexOfLrcItems)) {
      _tmp = null;
    } else {
      _tmp = _cursor.getString(_cursorIndexOfLrcItems);
    }
    _tmpLrcItems = __propertyConverter.stringToLrcList(_tmp);
    // All three fields go through the constructor at once, including the defaults chosen above.
    return new MediaLrc(_tmpId,_tmpMediaId,_tmpLrcItems);
  }
}
