package net.renraria.SobheBidari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import DBs.DBclass;

import android.content.Context;
import android.database.Cursor;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBclassTest
{
	static DBclass open(Context app)
	{
		DBclass db = new DBclass(app, app.getDatabasePath("enghelab.db").getParent() + "/", "enghelab.db", true, "bank");
		db.openDataBase();
		return db;
	}

	static int count(DBclass db)
	{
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
		assertEquals(7, count(open(app)));
	}
}
