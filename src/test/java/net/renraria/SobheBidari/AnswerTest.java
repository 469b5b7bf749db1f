/*
 * Drives the answer screen and the two fixed pages through Robolectric, opening each with the
 * intent extras the app uses and reading the resulting views and spans. Helpers open an answer by
 * father id and an optional search word, pick the question or answer TextView from the screen's
 * layout, convert sp to pixels and check for a single bold dark-red span. The font-size preference
 * must be committed before the activity opens, because the screen reads it while starting.
 */
package net.renraria.SobheBidari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

/** One answer, with and without a search word, and the two pages of the menu. */
@RunWith(RobolectricTestRunner.class)
public class AnswerTest
{
	/**
	 * The source name that each page must show highlighted. It is matched as one whole string, so
	 * every character must agree.
	 */
	static final String SOURCE = "\u0645\u0631\u06a9\u0632 \u0645\u0637\u0627\u0644\u0639\u0627\u062a \u0648 \u067e\u0627\u0633\u062e \u06af\u0648\u064a\u064a \u0628\u0647 \u0634\u0628\u0647\u0627\u062a \u062d\u0648\u0632\u0647 \u0639\u0644\u0645\u064a\u0647 \u0642\u0645";

	static Activity answer(int id, String search) throws Exception
	{
		return Start.open(new Intent(RuntimeEnvironment.getApplication(), ExplainActivity.class)
				.putExtra("father", id).putExtra("search", search));
	}

	/**
	 * Child 0 of the layout is the question and child 1 is the answer text.
	 */
	static TextView part(Activity activity, int index)
	{
		return (TextView) ((LinearLayout) activity.findViewById(R.id.linearLayout1)).getChildAt(index);
	}

	static float sp(Activity activity, int size)
	{
		// Multiplying by scaledDensity gives pixels the way TextView stores sizes, so sp(activity,
		// 24) equals the size of text set to 24sp on that display.
		return size * activity.getResources().getDisplayMetrics().scaledDensity;
	}

	/** Whether the text is bold and dark red exactly from start to end. */
	static boolean marked(Spanned text, int start, int end)
	{
		// getSpans returns every span that overlaps the range, so requiring exactly one of each
		// rules out a second highlight nearby. Only the bold span's bounds are compared with start
		// and end.
		StyleSpan[] bold = text.getSpans(start, end, StyleSpan.class);
		ForegroundColorSpan[] red = text.getSpans(start, end, ForegroundColorSpan.class);
		return bold.length == 1 && bold[0].getStyle() == Typeface.BOLD && red.length == 1
				&& red[0].getForegroundColor() == Color.rgb(130, 0, 0)
				&& text.getSpanStart(bold[0]) == start && text.getSpanEnd(bold[0]) == end;
	}

	@Test
	public void answerShowsQuestionLargerAndGreenInTheChosenSizeAndItsMenuOpensSettings() throws Exception
	{
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("fontSize", "24").commit();
		Activity activity = answer(4, null);
		TextView question = part(activity, 0), text = part(activity, 1);
		assertEquals("معجزه چیست؟  ", question.getText().toString());
		assertTrue(text.getText().toString().startsWith("معجزه کاری است"));
		assertEquals(Color.parseColor("#008000"), question.getCurrentTextColor());
		// The question is drawn 5 sp above the chosen size: with "24" stored, that is 29 sp for
		// the question and 24 sp for the answer.
		assertEquals(sp(activity, 29), question.getTextSize(), 0.01);
		assertEquals(sp(activity, 24), text.getTextSize(), 0.01);

		// The options menu is built by hand. Its first item opens Setting with the current father
		// id as "Activity", and the answer screen finishes.
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		MenuItem settings = menu.getItem(0);
		activity.onOptionsItemSelected(settings);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(Setting.class.getName(), next.getComponent().getClassName());
		assertEquals(4, next.getIntExtra("Activity", -1));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void searchWordIsBoldAndRedWhereverItStands() throws Exception
	{
		Activity activity = answer(6, "مردم");
		Spanned text = (Spanned) part(activity, 1).getText();
		int at = text.toString().indexOf("مردم");
		// The search word is four characters long, so the highlight must run from at to at + 4
		// exactly.
		assertTrue(marked(text, at, at + 4));
		assertEquals("زیرا تنها او از درون مردم آگاه است.  ", text.toString());
	}

	@Test
	public void pagesHighlightTheSourceAndLinkTheThreeDomains() throws Exception
	{
		// Ids 14 and 13 are the two pages opened by the menu's second and third rows.
		for (int id : new int[] { 14, 13 })
		{
			Activity page = Start.open(new Intent(RuntimeEnvironment.getApplication(), explain.class).putExtra("id", id));
			Spanned text = (Spanned) ((TextView) page.findViewById(R.id.textView1)).getText();
			int at = text.toString().indexOf(SOURCE);
			// Requiring at > 0 also shows that other text comes before the source.
			assertTrue(at > 0);
			assertTrue(marked(text, at, at + SOURCE.length()));
			URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
			// Exactly three links, expected in this order.
			assertEquals(3, links.length);
			assertEquals("http://qa-center.example", links[0].getURL());
			assertEquals("http://mc.publisher.example", links[1].getURL());
			assertEquals("http://www.publisher.example", links[2].getURL());
		}
	}
}
