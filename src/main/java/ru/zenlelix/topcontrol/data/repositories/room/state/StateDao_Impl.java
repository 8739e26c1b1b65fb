/*
 * Stores state rows per stage and picks one of them for a question. insert writes a batch with
 * REPLACE inside a single transaction. The first get builds its IN list at run time and returns
 * the top row of a query ordered by questionId, and the second get lists a whole stage. Both reads
 * pass their cursor to __readStateData and close the cursor and release the pooled query in
 * finally.
 */
package ru.zenlelix.topcontrol.data.repositories.room.state;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import ru.zenlelix.topcontrol.data.repositories.room.state.models.StateData;

/**
 * Reads and writes StateData rows, keyed by (value, questionId, stageId).
 */
@SuppressWarnings("unchecked")
public final class StateDao_Impl implements StateDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfStateData;

  public StateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With REPLACE, a stored row that has the same (value, questionId, stageId) is deleted and the
    // new one is inserted, so a state sent again updates its text and color instead of failing.
    this.__insertionAdapterOfStateData = new EntityInsertionAdapter<StateData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `StateData`(`value`,`questionId`,`stageId`,`text`,`color`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StateData value) {
        // Placeholders 1 to 5 follow the column list of the INSERT. The three ints are never NULL,
        // while text and color go through bindNull when absent, because bindString rejects a null.
        stmt.bindLong(1, value.getValue());
        stmt.bindLong(2, value.getQuestionId());
        stmt.bindLong(3, value.getStageId());
        if (value.getText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getText());
        }
        if (value.getColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getColor());
        }
      }
    };
  }

  @Override
  public void insert(final List<StateData> items) {
    // The whole list shares one transaction. Without setTransactionSuccessful, endTransaction
    // rolls back, so a failure on any row also discards the rows written before it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStateData.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Example: stageId 4, questionId 9 and values [1, 2] give "WHERE stageId = ? AND (questionId = ?
   * OR questionId = 0) AND value IN (?,?) ORDER BY questionId DESC", bound as 4, 9, 1, 2; a row
   * with questionId 9 then sorts above one with questionId 0.
   */
  @Override
  public StateData get(final int stageId, final int questionId, final List<Integer> intValues) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM StateData WHERE stageId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND (questionId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR questionId = 0) AND value IN (");
    // A null list is taken as empty: "IN ()" matches no row.
    final int _inputSize = intValues == null ? 0 : intValues.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY questionId DESC");
    final String _sql = _stringBuilder.toString();
    // There are two fixed arguments plus one per value. The pooled query is sized by this count,
    // which must equal the number of placeholders.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, stageId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, questionId);
    _argIndex = 3;
    if (intValues != null) {
      for (Integer _item : intValues) {
        // A null value binds NULL, and value IN (NULL) matches nothing because NULL equals no
        // value.
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex ++;
      }
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final List<StateData> _list = __readStateData(_cursor);
      // The question's own state sorts first; with none, the stage-wide one is returned.
      return _list.isEmpty() ? null : _list.get(0);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every state of the stage, across all questions and values, with no ordering.
   */
  @Override
  public List<StateData> get(final int stageId) {
    final String _sql = "SELECT * FROM StateData WHERE stageId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, stageId);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      return __readStateData(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up each column index once by name and then builds one StateData per row. A missing
   * column makes getColumnIndexOrThrow throw, and text and color come back null when their column
   * is NULL.
   */
  private List<StateData> __readStateData(final Cursor _cursor) {
    final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
    final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("questionId");
    final int _cursorIndexOfStageId = _cursor.getColumnIndexOrThrow("stageId");
    final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
    final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
    final List<StateData> _result = new ArrayList<StateData>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final int _tmpValue;
      _tmpValue = _cursor.getInt(_cursorIndexOfValue);
      final int _tmpQuestionId;
      _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
      final int _tmpStageId;
      _tmpStageId = _cursor.getInt(_cursorIndexOfStageId);
      final String _tmpText;
      _tmpText = _cursor.getString(_cursorIndexOfText);
      final String _tmpColor;
      _tmpColor = _cursor.getString(_cursorIndexOfColor);
      _result.add(new StateData(_tmpValue,_tmpQuestionId,_tmpStageId,_tmpText,_tmpColor));
    }
    return _result;
  }
}
