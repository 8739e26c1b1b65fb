/*
 * Stores and loads ScreenData rows through Room, using the RoomDatabase passed to the constructor.
 * The constructor builds an insertion adapter once. insertScreens pushes a whole list through that
 * adapter inside one transaction. getScreens reads every row back and rebuilds each ScreenData
 * from its five columns.
 */
package ru.zenlelix.topcontrol.data.repositories.room.navigation;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import ru.zenlelix.topcontrol.data.repositories.room.navigation.models.ScreenData;

public final class NavigationDao_Impl implements NavigationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfScreenData;

  public NavigationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScreenData = new EntityInsertionAdapter<ScreenData>(__db) {
      @Override
      public String createQuery() {
        // If a row clashes with an existing row on a unique key, the existing row is replaced and
        // the insert does not fail.
        return "INSERT OR REPLACE INTO `ScreenData`(`id`,`name`,`description`,`title`,`platform`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScreenData value) {
        // Parameters are 1-based and follow the column order in createQuery. id is bound without a
        // null check, while each string binds SQL NULL when it is absent.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getPlatform() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlatform());
        }
      }
    };
  }

  @Override
  public void insertScreens(final List<ScreenData> screens) {
    // One transaction makes the list all-or-nothing: if any row throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back every row.
    __db.beginTransaction();
    try {
      __insertionAdapterOfScreenData.insert(screens);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ScreenData> getScreens() {
    final String _sql = "SELECT * FROM screendata";
    // The query has no placeholders, so it takes zero arguments. The pooled statement must be
    // released after use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Indexes are resolved by name once, before the loop; a missing column throws.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfPlatform = _cursor.getColumnIndexOrThrow("platform");
      // An empty table yields an empty list, never null.
      final List<ScreenData> _result = new ArrayList<ScreenData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScreenData _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpPlatform;
        _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        _item = new ScreenData(_tmpId,_tmpName,_tmpDescription,_tmpTitle,_tmpPlatform);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Running this in finally frees the cursor and statement even when a lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
