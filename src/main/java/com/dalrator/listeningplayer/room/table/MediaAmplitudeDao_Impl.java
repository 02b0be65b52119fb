/*
 * Stores and reads MediaAmplitude rows through Room, implementing the abstract MediaAmplitudeDao
 * with suspend-style methods that pass a Callable and the caller's Continuation to
 * CoroutinesRoom.execute. The constructor builds three statement adapters, for insert, delete and
 * update, all tied to the same RoomDatabase. Each write opens its own transaction and commits only
 * if the adapter call returns without throwing. Reads run a SupportSQLiteQuery supplied by the
 * superclass with a cancellation signal. They turn the cursor into either one nullable Integer or
 * a list of entities built by __entityFromCursor.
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
public final class MediaAmplitudeDao_Impl extends MediaAmplitudeDao {
  // Database shared by the three adapters and every query; its begin, success and end calls are
  // what make each write all-or-nothing.
  private final RoomDatabase db;

  private final EntityInsertionAdapter<MediaAmplitude> insertionAdapterOfMediaAmplitude;

  private final EntityDeletionOrUpdateAdapter<MediaAmplitude> deletionAdapterOfMediaAmplitude;

  private final EntityDeletionOrUpdateAdapter<MediaAmplitude> updateAdapterOfMediaAmplitude;

  public MediaAmplitudeDao_Impl(RoomDatabase db) {
    this.db = db;
    // Insert adapter: nullif(?, 0) sends an id of 0 as NULL instead of 0, while a nonzero id is
    // written as given. OR REPLACE makes a conflicting existing row give way to the new one rather
    // than failing the insert.
    this.insertionAdapterOfMediaAmplitude = new EntityInsertionAdapter<MediaAmplitude>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MediaAmplitude` (`id`,`mediaId`,`data0`,`data1`,`data2`,`data3`,`data4`,`data5`,`data6`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaAmplitude value) {
        // Slot order follows the column list above: 1 id, 2 mediaId, then data0 to data6 in slots
        // 3 to 9. Changing either side alone would shift values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMediaId());
        // A null string has to go through bindNull, since bindString does not take null; the same
        // check repeats for every data column.
        if (value.getData0() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getData0());
        }
        if (value.getData1() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getData1());
        }
        if (value.getData2() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getData2());
        }
        if (value.getData3() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getData3());
        }
        if (value.getData4() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getData4());
        }
        if (value.getData5() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getData5());
        }
        if (value.getData6() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getData6());
        }
      }
    };
    // Delete adapter matches on id alone, so only getId() of the passed entity matters and its
    // other fields are ignored.
    this.deletionAdapterOfMediaAmplitude = new EntityDeletionOrUpdateAdapter<MediaAmplitude>(db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `MediaAmplitude` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaAmplitude value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter rewrites every column of the row whose id matches; OR ABORT makes a
    // constraint violation throw and undo this statement instead of replacing or skipping.
    this.updateAdapterOfMediaAmplitude = new EntityDeletionOrUpdateAdapter<MediaAmplitude>(db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `MediaAmplitude` SET `id` = ?,`mediaId` = ?,`data0` = ?,`data1` = ?,`data2` = ?,`data3` = ?,`data4` = ?,`data5` = ?,`data6` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaAmplitude value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMediaId());
        if (value.getData0() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getData0());
        }
        if (value.getData1() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getData1());
        }
        if (value.getData2() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getData2());
        }
        if (value.getData3() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getData3());
        }
        if (value.getData4() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getData4());
        }
        if (value.getData5() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getData5());
        }
        if (value.getData6() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getData6());
        }
        // Slot 10 feeds the WHERE clause with the same id as slot 1, so an update never moves a
        // row to a new key: for id 7 it runs SET id = 7 ... WHERE id = 7.
        stmt.bindLong(10, value.getId());
      }
    };
  }

  // Inserts one entity and returns the row id SQLite reports for the inserted row.
  @Override
  public Object insert(final MediaAmplitude obj, Continuation<? super Long> $completion) {
    // The true flag tells CoroutinesRoom that the block is transactional, which decides the
    // dispatcher it runs on.
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // If the adapter throws, setTransactionSuccessful is skipped, and endTransaction in
        // finally rolls the insert back before the exception propagates.
        db.beginTransaction();
        try {
          long _result = insertionAdapterOfMediaAmplitude.insertAndReturnId(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts every entity in one transaction and returns their row ids in array order. If one
  // insert throws, none of them remain; an empty array yields an empty list.
  @Override
  public Object insert(final MediaAmplitude[] objs, Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          List<Long> _result = insertionAdapterOfMediaAmplitude.insertAndReturnIdsList(objs);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Collection form of the batch insert; the ids follow the collection's iteration order.
  @Override
  public Object insert(final Collection<? extends MediaAmplitude> objs,
      Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          List<Long> _result = insertionAdapterOfMediaAmplitude.insertAndReturnIdsList(objs);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the row with the entity's id and returns the number of rows the DELETE removed, 0 when
  // no row has that id.
  @Override
  public Object delete(final MediaAmplitude obj, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          _total +=deletionAdapterOfMediaAmplitude.handle(obj);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes each entity's row inside one transaction and sums the counts. A duplicate runs the
  // DELETE again and adds 0, so [id 3, id 3] with row 3 present returns 1.
  @Override
  public Object delete(final MediaAmplitude[] objs, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          _total +=deletionAdapterOfMediaAmplitude.handleMultiple(objs);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Collection form of the batch delete, with the same summing and the same rollback if any delete
  // throws.
  @Override
  public Object delete(final Collection<? extends MediaAmplitude> objs,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          _total +=deletionAdapterOfMediaAmplitude.handleMultiple(objs);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Overwrites the stored row that has the entity's id and returns the rows changed. If the id is
  // absent it returns 0 and nothing is inserted.
  @Override
  public Object update(final MediaAmplitude obj, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          _total +=updateAdapterOfMediaAmplitude.handle(obj);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates each entity in turn inside one transaction and returns the sum of the per-entity
  // counts, so three entities of which one has no row return 2.
  @Override
  public Object update(final MediaAmplitude[] objs, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          _total +=updateAdapterOfMediaAmplitude.handleMultiple(objs);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Collection form of the batch update; one failing statement rolls back all earlier updates in
  // the batch.
  @Override
  public Object update(final Collection<? extends MediaAmplitude> objs,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          _total +=updateAdapterOfMediaAmplitude.handleMultiple(objs);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the superclass's query outside a transaction, cancellable through the signal, and reads
  // only the first column of the first row as an Integer.
  @Override
  protected Object doDeleteAll(final SupportSQLiteQuery sqlQuery,
      Continuation<? super Integer> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, sqlQuery, false, null);
        try {
          final Integer _result;
          // Both no row and a NULL first column yield null rather than 0, so the caller receives a
          // nullable Integer.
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
          // Closing in finally releases the cursor even when reading a value throws.
          _cursor.close();
        }
      }
    }, $completion);
  }

  // Runs the superclass's query and maps every row to an entity; a query matching nothing returns
  // an empty list, not null.
  @Override
  protected Object doFindAll(final SupportSQLiteQuery sqlQuery,
      Continuation<? super List<? extends MediaAmplitude>> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<? extends MediaAmplitude>>() {
      @Override
      public List<? extends MediaAmplitude> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, sqlQuery, false, null);
        try {
          // getCount sizes the list once, then rows are added in cursor order.
          final List<MediaAmplitude> _result = new ArrayList<MediaAmplitude>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MediaAmplitude _item;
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

  // Returns an empty list, so no type converters are used: each column maps straight to a long or
  // a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Builds an entity from the cursor's current row, so the caller must position the cursor first.
  // Columns are looked up by name, so a query may select them in any order or leave some out. A
  // missing column (index -1) gives 0 for id and mediaId and null for a data string.
  private MediaAmplitude __entityFromCursor(final Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfMediaId = _cursor.getColumnIndex("mediaId");
    final int _cursorIndexOfData0 = _cursor.getColumnIndex("data0");
    final int _cursorIndexOfData1 = _cursor.getColumnIndex("data1");
    final int _cursorIndexOfData2 = _cursor.getColumnIndex("data2");
    final int _cursorIndexOfData3 = _cursor.getColumnIndex("data3");
    final int _cursorIndexOfData4 = _cursor.getColumnIndex("data4");
    final int _cursorIndexOfData5 = _cursor.getColumnIndex("data5");
    final int _cursorIndexOfData6 = _cursor.getColumnIndex("data6");
    final long _tmpId;
    // id and mediaId have no isNull check, so a NULL in either is read straight through getLong.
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
    final String _tmpData0;
    // The -1 test comes first, so isNull is only ever called with a real column index.
    if (_cursorIndexOfData0 == -1 || _cursor.isNull(_cursorIndexOfData0)) {
      _tmpData0 = null;
    } else {
      _tmpData0 = _cursor.getString(_cursorIndexOfData0);
    }
    final String _tmpData1;
    if (_cursorIndexOfData1 == -1 || _cursor.isNull(_cursorIndexOfData1)) {
      _tmpData1 = null;
    } else {
      _tmpData1 = _cursor.getString(_cursorIndexOfData1);
    }
    final String _tmpData2;
    if (_cursorIndexOfData2 == -1 || _cursor.isNull(_cursorIndexOfData2)) {
      _tmpData2 = null;
    } else {
      _tmpData2 = _cursor.getString(_cursorIndexOfData2);
    }
    final String _tmpData3;
    if (_cursorIndexOfData3 == -1 || _cursor.isNull(_cursorIndexOfData3)) {
      _tmpData3 = null;
    } else {
      _tmpData3 = _cursor.getString(_cursorIndexOfData3);
    }
    final String _tmpData4;
    if (_cursorIndexOfData4 == -1 || _cursor.isNull(_cursorIndexOfData4)) {
      _tmpData4 = null;
    } else {
      _tmpData4 = _cursor.getString(_cursorIndexOfData4);
    }
    final String _tmpData5;
    if (_cursorIndexOfData5 == -1 || _cursor.isNull(_cursorIndexOfData5)) {
      _tmpData5 = null;
    } else {
      _tmpData5 = _cursor.getString(_cursorIndexOfData5);
    }
    final String _tmpData6;
    if (_cursorIndexOfData6 == -1 || _cursor.isNull(_cursorIndexOfData6)) {
      _tmpData6 = null;
    } else {
      _tmpData6 = _cursor.getString(_cursorIndexOfData6);
    }
    // Arguments follow the order id, mediaId, data0 to data6. Swapping two data values here would
    // still compile but fill the wrong fields.
    return new MediaAmplitude(_tmpId,_tmpMediaId,_tmpData0,_tmpData1,_tmpData2,_tmpData3,_tmpData4,_tmpData5,_tmpData6);
  }
}
