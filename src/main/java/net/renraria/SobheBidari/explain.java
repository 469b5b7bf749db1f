/*
 * Shows one question and its answer from the bank table, picked by matching the id extra against
 * subjectID, in a text view sized from the fontSize preference and set in a font from the assets.
 * The text is reshaped with ArabicUtilities, a fixed source name inside it is coloured and bolded,
 * and three fixed site names become links. Reshaping happens before the name is searched so both
 * strings share the same form, and linking runs only after all text is appended, since Linkify
 * scans the view's current text.
 */
package net.renraria.SobheBidari;

import Algorithm.ArabicUtilities;

import DBs.DBclass;

import android.app.Activity;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class explain extends Activity {
	TextView text;
	SharedPreferences FarsiShare;
	int fontSize;
	boolean isFarsi;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.explain);
		Bundle extras = getIntent().getExtras();

		int id = extras.getInt("id");

		FarsiShare = PreferenceManager.getDefaultSharedPreferences(this);

		// Font size is stored as a string; 20 is used when unset, and a value that is not a number
		// makes Integer.valueOf throw.
		fontSize = Integer.valueOf(FarsiShare.getString("fontSize",
				"20"));

		text = (TextView) findViewById(R.id.textView1);
		text.setTextSize(fontSize);
		
		String temp;

		// Releases whose version text starts with 3 get left gravity; all others get right
		// gravity.
		if (Build.VERSION.RELEASE.startsWith("3"))
			text.setGravity(Gravity.LEFT);
		else
			text.setGravity(Gravity.RIGHT);

		Typeface font = Typeface.createFromAsset(getAssets(),
				"fonts/BNazanin.ttf");
		text.setTypeface(font);

		 text.setPadding(0, 0, 10, 0);

		DBclass mydb = new DBclass(this, getDatabasePath("enghelab.db").getParent() + "/", "enghelab.db", true,
				"bank");
		mydb.openDataBase();
		Cursor cursor = mydb.Select("subjectID=" + id, new String[]{"question","answer"});
		// Only the first matching row is shown, with question and answer joined by a newline.
		cursor.moveToFirst();
		temp = cursor.getString(0) + "\n" + cursor.getString(1);
		cursor.close();
		mydb.close();
		temp= ArabicUtilities.reshape(temp, this);
		
		// the source name is highlighted in the text
		String k = "\u0645\u0631\u06a9\u0632 \u0645\u0637\u0627\u0644\u0639\u0627\u062a \u0648 \u067e\u0627\u0633\u062e \u06af\u0648\u064a\u064a \u0628\u0647 \u0634\u0628\u0647\u0627\u062a \u062d\u0648\u0632\u0647 \u0639\u0644\u0645\u064a\u0647 \u0642\u0645";
		// The name is reshaped the same way as temp so that indexOf can find it in the reshaped
		// text.
		k = ArabicUtilities.reshape(k, this);
		int beginIndex = temp.indexOf(k);
		int length = k.length();

		if (beginIndex != -1) {
			// end reaches one character past the name, clamped to the text length; for a name of
			// length 10 at index 5 in a 100-character text, end is 16, so the first 16 characters
			// form the styled part and the remaining 84 are appended plain.
			int end = Math.min(beginIndex + length + 1, temp.length());
			SpannableStringBuilder str = new SpannableStringBuilder(temp.substring(0, end));
			ForegroundColorSpan colorSpan = new ForegroundColorSpan(
					Color.rgb(130, 0, 0));
			StyleSpan style = new StyleSpan(Typeface.BOLD);
			// Both spans cover only the name itself, from beginIndex to beginIndex + length,
			// leaving the extra character after it unstyled.
			str.setSpan(colorSpan, beginIndex, beginIndex + length,
					Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			str.setSpan(style, beginIndex, beginIndex + length,
					Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			text.append(str);
			temp=temp.substring(end);
		}

		text.append(temp);

		// regex Pattern to specify what you want to linkify
		Pattern paternAndishe = Pattern.compile("www.qa-center.example");
		Pattern paternMc = Pattern.compile("mc.publisher.example");
		Pattern paternTeb = Pattern.compile("www.publisher.example");
	
		// Each filter ignores the matched text and returns a fixed address, so every match of its
		// pattern links to the same page.
		Linkify.TransformFilter filterAndishe = new Linkify.TransformFilter() {
	        	public String transformUrl(final Matcher match, String url) {
	              return "http://qa-center.example";
	           }
	        };
	        
	        Linkify.TransformFilter filterMc = new Linkify.TransformFilter() {
	           public String transformUrl(final Matcher match, String url) {
	              return "http://mc.publisher.example";
	           }
	        };
	        Linkify.TransformFilter filterTeb = new Linkify.TransformFilter() {
		           public String transformUrl(final Matcher match, String url) {
		              return "http://www.publisher.example";
		           }
		        };
	        Linkify.addLinks(text, paternAndishe, null, null, filterAndishe);
	        Linkify.addLinks(text, paternMc, null, null, filterMc);
	        Linkify.addLinks(text, paternTeb, null, null, filterTeb);
		
	}
}
