/*
 * Covers GetWord and the results list. On GetWord, an empty word raises an alert, while a typed
 * word shows a progress dialog and starts SearchedList_Matn for a result. The results list is
 * filled from questions or answers that contain the word. When a result comes back, whatever its
 * code, the progress dialog must be gone. Result rows are read and tapped through the MenuTest
 * helpers, and the tapped answer is opened with AnswerTest's helper to check it belongs to the
 * same question.
 */
package net.renraria.SobheBidari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The search screen and its results. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest
{
	static Activity results(String word) throws Exception
	{
		// SearchedList_Matn takes the word from the "SearchWord" extra.
		return Start.open(new Intent(RuntimeEnvironment.getApplication(), SearchedList_Matn.class).putExtra("SearchWord", word));
	}

	@Test
	public void emptyWordShowsAnAlertWithAMessage() throws Exception
	{
		Activity search = Start.open(new Intent(RuntimeEnvironment.getApplication(), GetWord.class));
		search.findViewById(R.id.Button0000).performClick();
		// With no word typed, the alert carries the prompt and nothing is started.
		assertEquals("لطفا کلمه ای وارد کنید", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertNull(shadowOf(search).getNextStartedActivity());
	}

	@Test
	public void wordShowsProgressStartsResultsAndTheResultHidesTheDialog() throws Exception
	{
		Activity search = Start.open(new Intent(RuntimeEnvironment.getApplication(), GetWord.class));
		((TextView) search.findViewById(R.id.EditText1)).setText("خدا");
		search.findViewById(R.id.Button0000).performClick();
		Dialog progress = ShadowDialog.getLatestDialog();
		// The dialog stays showing while the results screen runs.
		assertTrue(progress instanceof ProgressDialog && progress.isShowing());
		ShadowActivity.IntentForResult started = shadowOf(search).getNextStartedActivityForResult();
		// Request code 3 ties the returning result to this search.
		assertEquals(3, started.requestCode);
		assertEquals(SearchedList_Matn.class.getName(), started.intent.getComponent().getClassName());
		assertEquals("خدا", started.intent.getStringExtra("SearchWord"));
		// A cancelled result is enough to dismiss the dialog.
		shadowOf(search).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
		assertFalse(progress.isShowing());
	}

	@Test
	public void resultsHoldTheWordInQuestionOrAnswerAndATapOpensTheAnswer() throws Exception
	{
		Activity results = results("خدا");
		// A set is used, so the check does not depend on the order of the results.
		HashSet<String> rows = new HashSet<String>();
		for (int i = 0; i < MenuTest.rows(results).getCount(); i++)
			rows.add(MenuTest.row(results, i));
		assertEquals(new HashSet<String>(Arrays.asList("خدا کیست؟", "چرا جهان آفریننده دارد؟",
				"پیامبران چه کسانی هستند؟", "چرا امام از سوی خدا برگزیده می شود؟")), rows);
		String question = MenuTest.row(results, 0);
		Intent answer = MenuTest.tap(results, 0);
		assertEquals(ExplainActivity.class.getName(), answer.getComponent().getClassName());
		assertEquals("خدا", answer.getStringExtra("search"));
		// The answer opened from the tapped row shows that row's question followed by two spaces.
		Activity shown = AnswerTest.answer(answer.getIntExtra("father", -1), "خدا");
		assertEquals(question + "  ", AnswerTest.part(shown, 0).getText().toString());
	}

	@Test
	public void quoteInTheWordStaysInsideTheQuery() throws Exception
	{
		// A word ending in an apostrophe yields an empty list, and the screen still opens.
		assertEquals(0, MenuTest.rows(results("خدا'")).getCount());
	}
}
