/*
 * Checks that reshape turns the sample words into the expected joined forms, and that the
 * preference-aware reshape leaves them unchanged until "isfarsi" is stored as false.
 */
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
	// beh heh meem, then keheh farsi-yeh, zain farsi-yeh, peh jeh gaf: each letter in its form
	static final String TEXT = "\u0628\u0647\u0645 \u06a9\u06cc \u0632\u06cc \u067e\u0698\u06af";
	static final String SHAPED = "\ufe91\ufeec\ufee2 \ufb90\ufbfd \ufeaf\ufbfc \ufb58\ufb8b\ufb92";

	@Test
	public void lettersTakeTheirJoinedFormsOnlyWhenFarsiIsOff()
	{
		Context app = RuntimeEnvironment.getApplication();
		assertEquals(SHAPED, ArabicUtilities.reshape(TEXT));
		// With nothing stored, "isfarsi" defaults to true and the text passes through.
		assertEquals(TEXT, ArabicUtilities.reshape(TEXT, app));
		// commit writes synchronously, so the very next call already sees false.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("isfarsi", false).commit();
		assertEquals(SHAPED, ArabicUtilities.reshape(TEXT, app));
	}
}
