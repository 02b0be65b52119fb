/*
 * Stores and reads MediaItem rows through Room, implementing the abstract MediaItemDao with
 * suspend-style methods that hand a Callable and the caller's Continuation to
 * CoroutinesRoom.execute. The constructor creates one insert, one delete and one update adapter on
 * the shared RoomDatabase. Every write wraps its adapter call in its own transaction that commits
 * only on normal return. Reads run a SupportSQLiteQuery built by the superclass, cancellable
 * through a signal, and map the cursor to a nullable Integer or to MediaItem objects via
 * __entityFromCursor. The two boolean fields are written as 1 or 0 and read back as nonzero tests.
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
public final class MediaItemDao_Impl extends MediaItemDao {
  // Shared by all adapters and queries; writes rely on its transaction calls to stay
  // all-or-nothing.
  private final RoomDatabase db;

  private final EntityInsertionAdapter<MediaItem> insertionAdapterOfMediaItem;

  private final EntityDeletionOrUpdateAdapter<MediaItem> deletionAdapterOfMediaItem;

  private final EntityDeletionOrUpdateAdapter<MediaItem> updateAdapterOfMediaItem;

  public MediaItemDao_Impl(RoomDatabase db) {
    this.db = db;
    // Insert adapter: nullif(?, 0) sends an id of 0 as NULL, while any other id is written as
    // given. OR REPLACE replaces a conflicting existing row instead of failing.
    this.insertionAdapterOfMediaItem = new EntityInsertionAdapter<MediaItem>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MediaItem` (`id`,`userId`,`path`,`name`,`mimeType`,`suffix`,`duration`,`size`,`progress`,`isLocal`,`netIdentify`,`isFolder`,`parentId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaItem value) {
        // Slots follow the column list: 1 id, 2 userId, 3 path, 4 name, 5 mimeType, 6 suffix, 7
        // duration, 8 size, 9 progress, 10 isLocal, 11 netIdentify, 12 isFolder, 13 parentId.
        stmt.bindLong(1, value.getId());
        // Null strings must be bound with bindNull because bindString does not accept null; every
        // nullable text column repeats this check.
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPath());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getMimeType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMimeType());
        }
        if (value.getSuffix() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSuffix());
        }
        // duration, size and progress are primitive longs, so they are bound directly with no null
        // branch.
        stmt.bindLong(7, value.getDuration());
        stmt.bindLong(8, value.getSize());
        stmt.bindLong(9, value.getProgress());
        // Booleans are stored as integers: a folder that is not local binds 0 in slot 10 and 1 in
        // slot 12.
        final int _tmp;
        _tmp = value.isLocal() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getNetIdentify() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNetIdentify());
        }
        final int _tmp_1;
        _tmp_1 = value.isFolder() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        // parentId is a nullable String here, unlike the numeric id, so it is bound as text.
        if (value.getParentId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getParentId());
        }
      }
    };
    // Delete adapter matches on id only, so only the entity's id affects which row goes.
    this.deletionAdapterOfMediaItem = new EntityDeletionOrUpdateAdapter<MediaItem>(db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `MediaItem` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaItem value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter rewrites all thirteen columns of the row with the matching id. OR ABORT makes
    // a constraint violation throw and undo this statement.
    this.updateAdapterOfMediaItem = new EntityDeletionOrUpdateAdapter<MediaItem>(db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `MediaItem` SET `id` = ?,`userId` = ?,`path` = ?,`name` = ?,`mimeType` = ?,`suffix` = ?,`duration` = ?,`size` = ?,`progress` = ?,`isLocal` = ?,`netIdentify` = ?,`isFolder` = ?,`parentId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaItem value) {
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPath());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getMimeType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMimeType());
        }
        if (value.getSuffix() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSuffix());
        }
        stmt.bindLong(7, value.getDuration());
        stmt.bindLong(8, value.getSize());
        stmt.bindLong(9, value.getProgress());
        // Same 1/0 encoding as the insert adapter, so both statements store identical values for a
        // given entity.
        final int _tmp;
        _tmp = value.isLocal() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getNetIdentify() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNetIdentify());
        }
        final int _tmp_1;
        _tmp_1 = value.isFolder() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        if (value.getParentId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getParentId());
        }
        // Slot 14 binds the id again for the WHERE clause, so the key never changes: id 12 gives
        // SET id = 12 ... WHERE id = 12.
        stmt.bindLong(14, value.getId());
      }
    };
  }

  // Inserts one item and returns the row id SQLite reports for the new row.
  @Override
  public Object insert(final MediaItem obj, Continuation<? super Long> $completion) {
    // The true flag marks the block as transactional for CoroutinesRoom, which chooses its
    // dispatcher from it.
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // An exception from the adapter skips setTransactionSuccessful, so endTransaction in
        // finally rolls the insert back before the exception propagates.
        db.beginTransaction();
        try {
          long _result = insertionAdapterOfMediaItem.insertAndReturnId(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts all items in one transaction and returns their row ids in array order. A failure keeps
  // none of them, and an empty array gives an empty list.
  @Override
  public Object insert(final MediaItem[] objs, Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          List<Long> _result = insertionAdapterOfMediaItem.insertAndReturnIdsList(objs);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Collection form of the batch insert; ids come back in iteration order.
  @Override
  public Object insert(final Collection<? extends MediaItem> objs,
      Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          List<Long> _result = insertionAdapterOfMediaItem.insertAndReturnIdsList(objs);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the row whose id matches and returns the count removed, 0 when that id is not stored.
  @Override
  public Object delete(final MediaItem obj, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          _total +=deletionAdapterOfMediaItem.handle(obj);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes every item's row in one transaction and sums the counts. Listing the same stored item
  // twice returns 1, since the second DELETE finds nothing.
  @Override
  public Object delete(final MediaItem[] objs, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          _total +=deletionAdapterOfMediaItem.handleMultiple(objs);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Collection form of the batch delete, summed and rolled back the same way.
  @Override
  public Object delete(final Collection<? extends MediaItem> objs,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          _total +=deletionAdapterOfMediaItem.handleMultiple(objs);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Overwrites the stored row with the item's id and returns the rows changed. An absent id
  // returns 0 and inserts nothing.
  @Override
  public Object update(final MediaItem obj, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          _total +=updateAdapterOfMediaItem.handle(obj);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates each item inside one transaction and sums the counts, so four items of which one is
  // not stored return 3.
  @Override
  public Object update(final MediaItem[] objs, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          _total +=updateAdapterOfMediaItem.handleMultiple(objs);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Collection form of the batch update; any failing statement undoes the earlier updates in the
  // batch.
  @Override
  public Object update(final Collection<? extends MediaItem> objs,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          _total +=updateAdapterOfMediaItem.handleMultiple(objs);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the superclass's query without a transaction, cancellable through the signal, and reads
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
          // An empty result and a NULL first column both produce null, never 0.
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
          // Closing in finally frees the cursor even if reading throws.
          _cursor.close();
        }
      }
    }, $completion);
  }

  // Runs the superclass's query and maps each row to a MediaItem; no matching rows gives an empty
  // list, not null.
  @Override
  protected Object doFindAll(final SupportSQLiteQuery sqlQuery,
      Continuation<? super List<? extends MediaItem>> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<? extends MediaItem>>() {
      @Override
      public List<? extends MediaItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, sqlQuery, false, null);
        try {
          // The list is sized from getCount, then filled in cursor order.
          final List<MediaItem> _result = new ArrayList<MediaItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MediaItem _item;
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

  // Returns an empty list, so no type converters are used: every column is a long, a String or a
  // boolean kept as an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Builds an item from the cursor's current row, which the caller must have positioned. Columns
  // are found by name, so any column order or subset works. A missing column (index -1) falls back
  // to 0, false or null according to its type.
  private MediaItem __entityFromCursor(final Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfUserId = _cursor.getColumnIndex("userId");
    final int _cursorIndexOfPath = _cursor.getColumnIndex("path");
    final int _cursorIndexOfName = _cursor.getColumnIndex("name");
    final int _cursorIndexOfMimeType = _cursor.getColumnIndex("mimeType");
    final int _cursorIndexOfSuffix = _cursor.getColumnIndex("suffix");
    final int _cursorIndexOfDuration = _cursor.getColumnIndex("duration");
    final int _cursorIndexOfSize = _cursor.getColumnIndex("size");
    final int _cursorIndexOfProgress = _cursor.getColumnIndex("progress");
    final int _cursorIndexOfIsLocal = _cursor.getColumnIndex("isLocal");
    final int _cursorIndexOfNetIdentify = _cursor.getColumnIndex("netIdentify");
    final int _cursorIndexOfIsFolder = _cursor.getColumnIndex("isFolder");
    final int _cursorIndexOfParentId = _cursor.getColumnIndex("parentId");
    final long _tmpId;
    // Numeric columns skip the isNull check, so a NULL there is read directly through getLong.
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
    final String _tmpPath;
    if (_cursorIndexOfPath == -1 || _cursor.isNull(_cursorIndexOfPath)) {
      _tmpPath = null;
    } else {
      _tmpPath = _cursor.getString(_cursorIndexOfPath);
    }
    final String _tmpName;
    if (_cursorIndexOfName == -1 || _cursor.isNull(_cursorIndexOfName)) {
      _tmpName = null;
    } else {
      _tmpName = _cursor.getString(_cursorIndexOfName);
    }
    final String _tmpMimeType;
    if (_cursorIndexOfMimeType == -1 || _cursor.isNull(_cursorIndexOfMimeType)) {
      _tmpMimeType = null;
    } else {
      _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
    }
    final String _tmpSuffix;
    if (_cursorIndexOfSuffix == -1 || _cursor.isNull(_cursorIndexOfSuffix)) {
      _tmpSuffix = null;
    } else {
      _tmpSuffix = _cursor.getString(_cursorIndexOfSuffix);
    }
    // duration, size and progress each default to 0 when the query did not select them.
    final long _tmpDuration;
    if (_cursorIndexOfDuration == -1) {
      _tmpDuration = 0;
    } else {
      _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
    }
    final long _tmpSize;
    if (_cursorIndexOfSize == -1) {
      _tmpSize = 0;
    } else {
      _tmpSize = _cursor.getLong(_cursorIndexOfSize);
    }
    final long _tmpProgress;
    if (_cursorIndexOfProgress == -1) {
      _tmpProgress = 0;
    } else {
      _tmpProgress = _cursor.getLong(_cursorIndexOfProgress);
    }
    // Any nonzero integer reads as true, so a stored 2 also yields true; a missing column yields
    // false.
    final boolean _tmpIsLocal;
    final int _tmp;
    if (_cursorIndexOfIsLocal == -1) {
      _tmp = 0;
    } else {
      _tmp = _cursor.getInt(_cursorIndexOfIsLocal);
    }
    _tmpIsLocal = _tmp != 0;
    final String _tmpNetIdentify;
    if (_cursorIndexOfNetIdentify == -1 || _cursor.isNull(_cursorIndexOfNetIdentify)) {
      _tmpNetIdentify = null;
    } else {
      _tmpNetIdentify = _cursor.getString(_cursorIndexOfNetIdentify);
    }
    final boolean _tmpIsFolder;
    final int _tmp_1;
    if (_cursorIndexOfIsFolder == -1) {
      _tmp_1 = 0;
    } else {
      _tmp_1 = _cursor.getInt(_cursorIndexOfIsFolder);
    }
    _tmpIsFolder = _tmp_1 != 0;
    final String _tmpParentId;
    // Checking -1 first means isNull is only called with a real column index.
    if (_cursorIndexOfParentId == -1 || _cursor.isNull(_cursorIndexOfParentId)) {
      _tmpParentId = null;
    } else {
      _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
    }
    // Argument order must match the MediaItem constructor. Two adjacent String or long values
    // swapped here would compile yet land in the wrong fields.
    return new MediaItem(_tmpId,_tmpUserId,_tmpPath,_tmpName,_tmpMimeType,_tmpSuffix,_tmpDuration,_tmpSize,_tmpProgress,_tmpIsLocal,_tmpNetIdentify,_tmpIsFolder,_tmpParentId);
  }
}
