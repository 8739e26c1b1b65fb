/*
 * Caches the support projects. insert overwrites rows in one transaction, the three get forms read
 * by a list of ids, by one id or the whole table, and delete clears the table. All reads go
 * through __query, which maps the rows, closes the cursor and releases the query.
 */
package ru.zenlelix.topcontrol.data.repositories.room.support;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import ru.zenlelix.topcontrol.data.repositories.room.support.models.SupportProject;

/**
 * Reads and writes SupportProject rows (id, name, position, deletedAt).
 */
@SuppressWarnings("unchecked")
public final class SupportProjectDao_Impl implements SupportProjectDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSupportProject;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public SupportProjectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // REPLACE on conflict: a project sent again replaces the stored row, including a changed
    // position or deletedAt.
    this.__insertionAdapterOfSupportProject = new EntityInsertionAdapter<SupportProject>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SupportProject`(`id`,`name`,`position`,`deletedAt`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SupportProject value) {
        // id and position are plain ints and are never bound as NULL. name and deletedAt are
        // nullable and are written as NULL when absent.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getPosition());
        // A null deletedAt is stored as NULL and read back as null, not as 0.
        if (value.getDeletedAt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDeletedAt());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With foreign keys on, the link rows of SupportProjectTopic go with their parents.
        final String _query = "DELETE FROM SupportProject";
        return _query;
      }
    };
  }

  /**
   * One transaction covers the whole list, so a failure on any row rolls back the earlier rows as
   * well.
   */
  @Override
  public void insert(final List<SupportProject> items) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSupportProject.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Example: ids [5, 8, 9] build "WHERE id IN (?,?,?)" with an argument count of 3 and bind 5, 8
   * and 9 to placeholders 1 to 3. Duplicate ids return their row only once, because IN is a set
   * test.
   */
  @Override
  public List<SupportProject> get(final List<Integer> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM SupportProject WHERE id IN (");
    // A null list is taken as empty: "IN ()" matches no row.
    final int _inputSize = ids == null ? 0 : ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    if (ids != null) {
      for (Integer _item : ids) {
        // A null element still takes its placeholder, as NULL, so the later ids keep their index;
        // NULL matches no id.
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex ++;
      }
    }
    return __query(_statement);
  }

  /**
   * __query reads every matching row and only the first is kept; the result is null when none
   * match.
   */
  @Override
  public SupportProject get(final int id) {
    final String _sql = "SELECT * FROM SupportProject WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    final List<SupportProject> _list = __query(_statement);
    return _list.isEmpty() ? null : _list.get(0);
  }

  /**
   * Reads every project without ORDER BY, so the position column is returned but not used for
   * ordering here.
   */
  @Override
  public List<SupportProject> get() {
    final String _sql = "SELECT * FROM SupportProject";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __query(_statement);
  }

  /**
   * Clears all projects in a transaction and releases the shared statement in finally so the next
   * delete can reuse it.
   */
  @Override
  public void delete() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Shared by the three get forms. It runs the query, maps each row, and then closes the cursor
   * and releases the query, so callers must not use _statement afterwards.
   */
  private List<SupportProject> __query(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfDeletedAt = _cursor.getColumnIndexOrThrow("deletedAt");
      final List<SupportProject> _result = new ArrayList<SupportProject>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final Long _tmpDeletedAt;
        // deletedAt is read as a Long after a NULL check, because getLong alone would report NULL
        // as 0.
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmpDeletedAt = null;
        } else {
          _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        _result.add(new SupportProject(_tmpId,_tmpName,_tmpPosition,_tmpDeletedAt));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
