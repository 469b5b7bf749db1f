/*
 * Shows the splash layout for about one second, then opens KhorshideNeinavaActivity with father 0
 * and closes itself.
 */
package net.renraria.SobheBidari;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;

public class Splash extends Activity {

	SharedPreferences FarsiPrefs;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash);

		Thread welcomeThread = new Thread() {
			int wait = 0;

			@Override
			public void run() {
				try {
					super.run();
					// Ten sleeps of 100 ms make about 1000 ms; the finally block starts the next
					// screen even if a sleep throws.
					while (wait < 1000) {
						sleep(100);
						wait += 100;
					}
				} catch (Exception e) {
					System.out.println("EXc=" + e);
				} finally {
					Intent i = new Intent(Splash.this,
							KhorshideNeinavaActivity.class);
					i.putExtra("father", 0);
					startActivity(i);
					finish();

				}
			}
		};
		welcomeThread.start();
		
	}
}
