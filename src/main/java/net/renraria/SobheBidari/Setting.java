/*
 * Shows the preference screen from R.xml.setting and keeps the summaries of its font-size list and
 * check boxes in step with the stored values. Whether Farsi is on is read once in onCreate from
 * the isfarsi preference, default true; when it is off, texts pass through ArabicUtilities.reshape
 * before display. The change listener is registered in onResume and removed in onPause, which also
 * finishes the activity. A key press finishes the screen and starts the activity chosen by the
 * Activity extra.
 */
package net.renraria.SobheBidari;

import Algorithm.ArabicUtilities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

public class Setting extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
	SharedPreferences FarsiShare;
	boolean isFarsi;
	int activity;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		// The Activity extra decides where onKeyDown goes next; getInt gives 0 when the key is
		// absent, which leads to ExplainActivity with father 0.
		activity = extras.getInt("Activity");
		FarsiShare = PreferenceManager.getDefaultSharedPreferences(this);
		isFarsi = FarsiShare.getBoolean("isfarsi", true);
		// Passing false applies the XML defaults only if they have not been applied before, so
		// stored user choices are kept.
		PreferenceManager.setDefaultValues(this, R.xml.setting, false);
		addPreferencesFromResource(R.xml.setting);
		Preference fontSize = findPreference("fontSize");

		// set title for font size
		if (isFarsi)
			fontSize.setTitle("اندازه قلم");
		else
			fontSize.setTitle(ArabicUtilities.reshape("اندازه قلم"));

		// set summary for font size
		ListPreference listPref = (ListPreference) fontSize;
		// The summary shows the readable entry for the stored value, not the raw value.
		if (fontSize.getKey().equals("fontSize")) {
			if (isFarsi)
				fontSize.setSummary(listPref.getEntry().toString());
			else
				fontSize.setSummary(ArabicUtilities.reshape(listPref.getEntry()
						.toString()));
		}

		// set summary for farsi setting
		CheckBoxPreference farsiPref = (CheckBoxPreference) findPreference("isfarsi");
		if (farsiPref.isChecked())
			farsiPref.setSummary("on");
		else
			farsiPref.setSummary("off");
	}



	@Override
	protected void onPause() {
		getPreferenceScreen().getSharedPreferences()
				.unregisterOnSharedPreferenceChangeListener(this);
		this.finish();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		getPreferenceScreen().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);
	}

	/**
	 * isFarsi is not reread here, so the font-size summary keeps the form chosen when the screen
	 * was created.
	 */
	public void onSharedPreferenceChanged(
			SharedPreferences sharedPreferences, String key) {
		Preference pref = findPreference(key);
		if (pref instanceof CheckBoxPreference) {
			CheckBoxPreference checkPref = (CheckBoxPreference) pref;
			if (checkPref.isChecked())
				pref.setSummary("On");
			else
				pref.setSummary("Off");

		}
		else if (pref instanceof ListPreference) {
			ListPreference listPref = (ListPreference) pref;
			if (pref.getKey().equals("fontSize")) {
				if (isFarsi)
					pref.setSummary(listPref.getEntry().toString());
				else
					pref.setSummary(ArabicUtilities.reshape(listPref.getEntry()
							.toString()));
			}
		}
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Any key, not only Back, closes this screen and starts the next one. 1000 opens
		// KhorshideNeinavaActivity with father 0; any other value opens ExplainActivity with that
		// value as father.
		finish();
		Intent intent = new Intent();
		if(activity==1000){
			intent.setClass(getApplicationContext(), KhorshideNeinavaActivity.class);
			intent.putExtra("father", 0);
		}
		
		else {
			intent.setClass(getApplicationContext(), ExplainActivity.class);
			intent.putExtra("father", activity);
		}
		startActivity(intent);
		return super.onKeyDown(keyCode, event);
	}
}
