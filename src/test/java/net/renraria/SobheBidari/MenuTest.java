/*
 * Tests KhorshideNeinavaActivity, whose list depends on its "father" extra: the menu at 0, the
 * subjects at 888, a subject's questions at that subject's id, and otherwise an empty list. On
 * first run it shows a choice between plain and reshaped text instead. Row texts are read through
 * the adapter's own getView, so they carry whatever reshaping the stored preference asks for. Taps
 * are simulated with performItemClick and checked through the next started intent. Every test that
 * wants the list itself first stores "question" as false, which skips the first-run choice.
 */
package net.renraria.SobheBidari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Algorithm.ArabicUtilities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first-run choice, the menu, the subjects and the questions of one subject. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest
{
	/**
	 * These preferences are read after each click, so they show what the activity committed.
	 */
	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	static Activity list(int father) throws Exception
	{
		return Start.open(new Intent(RuntimeEnvironment.getApplication(), KhorshideNeinavaActivity.class).putExtra("father", father));
	}

	static ListView rows(Activity activity)
	{
		return (ListView) activity.findViewById(R.id.listView1);
	}

	static String row(Activity activity, int position)
	{
		ListView list = rows(activity);
		// Asking the adapter for a fresh view with a null convertView gives the text exactly as
		// listAdapter set it.
		return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
	}

	static Intent tap(Activity activity, int position)
	{
		// The clicked view is null and the id is 0; only the position matters to these lists.
		rows(activity).performItemClick(null, position, 0);
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void firstRunPlainChoiceKeepsFarsiAndLaterStartsOpenTheMenu() throws Exception
	{
		Activity first = list(0);
		TextView plain = (TextView) first.findViewById(R.id.textq1);
		TextView shaped = (TextView) first.findViewById(R.id.textq2);
		// The second choice shows the first choice's text reshaped, so the two can be compared on
		// screen.
		assertEquals(ArabicUtilities.reshape(plain.getText().toString()), shaped.getText().toString());
		plain.performClick();
		// Choosing plain stores isfarsi as true and question as false, and the same activity then
		// shows the six menu rows.
		assertTrue(prefs.getBoolean("isfarsi", false));
		assertFalse(prefs.getBoolean("question", true));
		assertEquals(6, rows(first).getCount());
		// A second open shows the menu directly, because the choice is already stored.
		assertEquals(6, rows(list(0)).getCount());
	}

	@Test
	public void firstRunShapedChoiceStoresReshapingAndTheMenuRowsAreReshaped() throws Exception
	{
		Activity first = list(0);
		first.findViewById(R.id.textq2).performClick();
		assertFalse(prefs.getBoolean("isfarsi", true));
		assertFalse(prefs.getBoolean("question", true));
		String subjects = first.getResources().getStringArray(R.array.first_list)[0];
		// Choosing reshaped stores isfarsi as false, so each row comes back reshaped.
		assertEquals(ArabicUtilities.reshape(subjects), row(first, 0));
	}

	@Test
	public void menuRowsLeadWhereTheSwitchSends() throws Exception
	{
		prefs.edit().putBoolean("question", false).commit();
		Activity menu = list(0);
		String[] names = menu.getResources().getStringArray(R.array.first_list);
		assertEquals(6, rows(menu).getCount());
		for (int i = 0; i < names.length; i++)
			assertEquals(names[i], row(menu, i));
		// Row 0 opens the subjects with father 888, rows 1 and 2 open pages 14 and 13, row 3 opens
		// search, and row 4 opens settings with 1000 as the way back.
		assertEquals(888, tap(menu, 0).getIntExtra("father", -1));
		Intent page = tap(menu, 1);
		assertEquals(explain.class.getName(), page.getComponent().getClassName());
		assertEquals(14, page.getIntExtra("id", -1));
		assertEquals(13, tap(menu, 2).getIntExtra("id", -1));
		assertEquals(GetWord.class.getName(), tap(menu, 3).getComponent().getClassName());
		Intent setting = tap(menu, 4);
		assertEquals(Setting.class.getName(), setting.getComponent().getClassName());
		assertEquals(1000, setting.getIntExtra("Activity", -1));
		assertTrue(menu.isFinishing());
		// Opening settings finished the old menu, so a new one is opened to test row 5, which only
		// finishes the activity.
		Activity exit = list(0);
		tap(exit, 5);
		assertTrue(exit.isFinishing());
	}

	@Test
	public void subjectsListEachSubjectOnceAndOpenItsQuestions() throws Exception
	{
		prefs.edit().putBoolean("question", false).commit();
		Activity subjects = list(888);
		// Three subjects are listed, each once. The second row's subject has id 2, which becomes
		// the next father.
		assertEquals(3, rows(subjects).getCount());
		assertEquals("نبوت", row(subjects, 1));
		Intent questions = tap(subjects, 1);
		assertEquals(KhorshideNeinavaActivity.class.getName(), questions.getComponent().getClassName());
		assertEquals(2, questions.getIntExtra("father", -1));
	}

	@Test
	public void questionsOfASubjectOpenTheirAnswer() throws Exception
	{
		prefs.edit().putBoolean("question", false).commit();
		Activity questions = list(2);
		// Subject 2 has two questions, and tapping the second opens its answer with father 4.
		assertEquals(2, rows(questions).getCount());
		assertEquals("معجزه چیست؟", row(questions, 1));
		Intent answer = tap(questions, 1);
		assertEquals(ExplainActivity.class.getName(), answer.getComponent().getClassName());
		assertEquals(4, answer.getIntExtra("father", -1));
	}

	@Test
	public void fatherOutsideTheThreeLevelsLeavesTheListEmpty() throws Exception
	{
		prefs.edit().putBoolean("question", false).commit();
		// 20 is none of the known levels, and the list opens with no rows instead of failing.
		assertEquals(0, rows(list(20)).getCount());
	}
}
