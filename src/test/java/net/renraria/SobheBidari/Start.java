/*
 * Launches the app in Robolectric and provides helpers the other tests share. open builds an
 * activity from an intent's component and runs it to resumed with the main looper drained. next
 * polls for the intent an activity starts, and print walks a view tree. The start test chains
 * these from the launcher activity to the screen it hands over to.
 */
package net.renraria.SobheBidari;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, run by the README's start command (surefire leaves it out otherwise): opens the
 * manifest's launcher activity in Robolectric, lets Splash hand over, opens the activity it
 * started and prints the texts on that screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
	@Test
	public void start() throws Exception
	{
		Context app = RuntimeEnvironment.getApplication();
		Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		print(open(next(splash)).getWindow().getDecorView());
	}

	/** Opens the activity that the intent names, as the system would. */
	static Activity open(Intent intent) throws Exception
	{
		// The class is looked up by name from the intent's component, so the intent must name one
		// explicitly.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup takes the activity through create, start and resume, with the given intent as its
		// own.
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		// Running the main looper's queued tasks lets work posted during startup finish before the
		// caller inspects the screen.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** The intent that the activity starts, waiting a few seconds for a background thread. */
	static Intent next(Activity activity) throws InterruptedException
	{
		// 50 tries 100 ms apart wait at most about five seconds. If nothing has started by then,
		// the result is null.
		for (int i = 0; i < 50; i++)
		{
			Intent intent = shadowOf(activity).getNextStartedActivity();
			if (intent != null)
				return intent;
			Thread.sleep(100);
		}
		return null;
	}

	static void print(View view)
	{
		// A TextView prints its text, and a ViewGroup passes the walk on to each child in order.
		if (view instanceof TextView)
			System.out.println(((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
