/*
 * Exercises DBclass in three ways. It opens the bundled database, which is copied into the app's
 * database folder on first use. It builds a new table from column names and types, then inserts
 * and edits rows. It downloads from a port with nothing listening. The copy test relies on the
 * database file being absent when the test starts.
 */
package net.renraria.SobheBidari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import DBs.DBclass;

import android.content.Context;
import android.database.Cursor;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBclassTest
{
	static DBclass open(Context app)
	{
		// Every open goes through this same path and name, so later opens find the copy made by
		// the first.
		DBclass db = new DBclass(app, app.getDatabasePath("enghelab.db").getParent() + "/", "enghelab.db", true, "bank");
		db.openDataBase();
		return db;
	}

	static int count(DBclass db)
	{
		// Rows are counted by reading only the id column with no selection, and the cursor is
		// closed before the count is returned.
		Cursor rows = db.Select1(null, new String[] { "id" });
		int count = rows.getCount();
		rows.close();
		return count;
	}

	@Test
	public void firstOpenCopiesTheAssetAndLaterOpensReuseTheCopy()
	{
		Context app = RuntimeEnvironment.getApplication();
		File copy = app.getDatabasePath("enghelab.db");
		assertFalse(copy.exists());
		DBclass first = open(app);
		assertTrue(copy.exists());
		assertEquals(8, count(first));
		first.Delete(new String[] { "1" }, "id=?");
		first.close();
		// Deleting id 1 and then seeing 7 rows after reopening shows that the second open reuses
		// the copy and does not copy the asset again.
		assertEquals(7, count(open(app)));
	}

	@Test
	public void aNewTableTakesInsertedAndEditedRows()
	{
		DBclass db = new DBclass(RuntimeEnvironment.getApplication(), "notes.db", null,
				new String[] { "id", "note" }, new String[] { "INTEGER", "TEXT" }, "notes", false);
		db.Insert(new String[] { "1", "first" });
		db.Insert(new String[] { "2", "second" });
		// The where clause "id=2" limits the edit to the second row, so the row count stays 2.
		db.Edit(new String[] { "2", "changed" }, "id=2");
		Cursor rows = db.Select1(null, new String[] { "id", "note" });
		assertEquals(2, rows.getCount());
		rows.moveToLast();
		assertEquals(2, rows.getInt(0));
		assertEquals("changed", rows.getString(1));
		rows.close();
	}

	@Test(expected = IOException.class)
	public void aFailedDownloadIsThrown() throws Exception
	{
		// Port 0 lets the system pick a free port, and closing the socket at once leaves that port
		// with no listener, so the download fails with IOException.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		Context app = RuntimeEnvironment.getApplication();
		new DBclass(app, app.getDatabasePath("enghelab.db").getParent() + "/", "enghelab.db", true, "bank")
				.DownloadDataBase("http://localhost:" + closed.getLocalPort() + "/enghelab.db");
	}
}
