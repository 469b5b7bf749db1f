/*
 * Opens the Setting preference screen with an "Activity" extra that decides where the back key
 * returns: 1000 leads to the menu with father 0, and other values lead to the answer with that
 * value as father. The font-size and checkbox summaries are checked both as first shown and after
 * a change. With "isfarsi" stored as false, the font-size title and summary come back reshaped.
 */
package net.renraria.SobheBidari;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import Algorithm.ArabicUtilities;

import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings screen: summaries that follow the stored values, and where a key returns. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class SettingTest
{
	static Setting setting(int activity) throws Exception
	{
		return (Setting) Start.open(new Intent(RuntimeEnvironment.getApplication(), Setting.class).putExtra("Activity", activity));
	}

	static Intent back(Setting setting)
	{
		// Only the key-down event is sent, and the next screen must already be started by then.
		setting.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		return shadowOf(setting).getNextStartedActivity();
	}

	@Test
	public void summariesFollowTheChosenSizeAndTheCheckBoxAndAKeyReturnsToTheMenu() throws Exception
	{
		Setting setting = setting(1000);
		ListPreference size = (ListPreference) setting.findPreference("fontSize");
		CheckBoxPreference farsi = (CheckBoxPreference) setting.findPreference("isfarsi");
		// With nothing stored, the size summary shows the medium label and the checkbox reads
		// "on".
		assertEquals("متوسط", size.getSummary());
		assertEquals("on", farsi.getSummary());
		size.setValue("28");
		farsi.setChecked(false);
		// Setting "28" switches the summary to the largest label and stores the value at once.
		assertEquals("خیلی بزرگ", size.getSummary());
		// After a change, the checkbox summary is "Off" with a capital, while a stored false read
		// at opening gives lowercase "off".
		assertEquals("Off", farsi.getSummary());
		assertEquals("28", PreferenceManager.getDefaultSharedPreferences(setting).getString("fontSize", null));
		Intent menu = back(setting);
		assertEquals(KhorshideNeinavaActivity.class.getName(), menu.getComponent().getClassName());
		assertEquals(0, menu.getIntExtra("father", -1));
	}

	@Test
	public void withReshapingTheSizeIsReshapedAndAKeyReturnsToTheAnswer() throws Exception
	{
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("isfarsi", false).commit();
		Setting setting = setting(5);
		ListPreference size = (ListPreference) setting.findPreference("fontSize");
		// The summary and the title both pass through ArabicUtilities.reshape, because isfarsi is
		// false.
		assertEquals(ArabicUtilities.reshape("متوسط"), size.getSummary());
		assertEquals(ArabicUtilities.reshape("اندازه قلم"), size.getTitle());
		assertEquals("off", setting.findPreference("isfarsi").getSummary());
		Intent answer = back(setting);
		assertEquals(ExplainActivity.class.getName(), answer.getComponent().getClassName());
		assertEquals(5, answer.getIntExtra("father", -1));
	}
}
