/*
 * Checks that the launcher activity is Splash, that it starts the menu with father 0, and that it
 * then finishes.
 */
package net.renraria.SobheBidari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	@Test
	public void launcherSplashStartsTheMenuWithFatherZeroAndFinishes() throws Exception
	{
		Context app = RuntimeEnvironment.getApplication();
		Activity splash = Start.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		assertEquals(Splash.class, splash.getClass());
		// The intent is polled for, since the hand-over may come from a background thread after
		// open returns.
		Intent next = Start.next(splash);
		assertEquals(KhorshideNeinavaActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(0, next.getIntExtra("father", -1));
		assertTrue(splash.isFinishing());
	}
}
