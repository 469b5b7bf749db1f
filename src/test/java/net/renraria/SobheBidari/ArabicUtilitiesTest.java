package net.renraria.SobheBidari;

import static org.junit.Assert.assertEquals;

import Algorithm.ArabicUtilities;

import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ArabicUtilitiesTest
{
	@Test
	public void lettersTakeTheirJoinedFormsOnlyWhenFarsiIsOff()
	{
		Context app = RuntimeEnvironment.getApplication();
		// beh, heh, meem: initial, medial and final forms
		assertEquals("\ufe91\ufeec\ufee2", ArabicUtilities.reshape("\u0628\u0647\u0645"));
		assertEquals("\u0628\u0647\u0645", ArabicUtilities.reshape("\u0628\u0647\u0645", app));
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("isfarsi", false).commit();
		assertEquals("\ufe91\ufeec\ufee2", ArabicUtilities.reshape("\u0628\u0647\u0645", app));
	}
}
