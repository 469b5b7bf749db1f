/*
 * Shows one question and its answer from the bank table, chosen by the id in the father extra, and
 * highlights each match of an optional search word. onCreate reads the font size setting, loads
 * both texts through DBclass, reshapes them with ArabicUtilities, and builds two TextViews whose
 * text BoldWord appends piece by piece. The menu's single item closes this screen and opens
 * Setting with the question id.
 */
package net.renraria.SobheBidari;

import Algorithm.ArabicUtilities;

import DBs.DBclass;

import android.app.Activity;
import android.content.Intent;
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
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class ExplainActivity extends Activity 
{
    ListView links;
    String Word;
    int id;
    SharedPreferences FarsiShare;
    int fontSize;
    /** Called when the activity is first created. */
    public void onCreate(Bundle savedInstanceState) 
    {    
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text);
        FarsiShare = PreferenceManager.getDefaultSharedPreferences(this);
    	// The setting is stored as a string, so it is parsed here; with nothing stored the size is
    	// 20.
    	fontSize = Integer.valueOf(FarsiShare.getString("fontSize", "20"));
        LinearLayout linearLayout=(LinearLayout)findViewById(R.id.linearLayout1);
        Intent intent = getIntent();
        Bundle result = intent.getExtras();   
        // getInt gives 0 when father is missing; search may be absent, leaving Word null so
        // nothing is highlighted.
        id=result.getInt("father");
        Word=result.getString("search");
        // The text below is reshaped as isfarsi asks, so the word is too, or it would never match.
        if(Word != null)
        	Word=ArabicUtilities.reshape(Word, this);
        DBclass dbclass=new DBclass(this, getDatabasePath("enghelab.db").getParent() + "/", "enghelab.db" , true  ,"bank");
	    dbclass.openDataBase(); 
		String[] CursorField={"question","answer"}; 
    	// The id goes into the WHERE text; moveToFirst takes the first matching row, whose columns
    	// 0 and 1 follow CursorField order.
    	Cursor r=dbclass.Select("id="+id, CursorField); 
    	r.moveToFirst();
    	String question;
        question=r.getString(0);
        question=ArabicUtilities.reshape(question, this);
        String answer;
    	answer=r.getString(1);
    	r.close();
    	// Both strings are already read out, so the cursor and helper are closed before layout.
    	dbclass.close();
    	answer=ArabicUtilities.reshape(answer, this);
        TextView textViewquestion=new TextView(this);
        // Releases whose version string starts with 3 get LEFT gravity and all others RIGHT, for
        // both views.
        if(Build.VERSION.RELEASE.startsWith("3"))
        	textViewquestion.setGravity(Gravity.LEFT);
        else
        	textViewquestion.setGravity(Gravity.RIGHT);
        Typeface font=Typeface.createFromAsset(getAssets(), "fonts/BNazanin.ttf");
        textViewquestion.setTypeface(font);
        // The question is five units larger than the answer: with the default 20, that is 25
        // against 20.
        textViewquestion.setTextSize(5+fontSize);
        textViewquestion.setPadding(0, 0, 10, 0);
		textViewquestion.setTextColor(Color.parseColor("#008000"));
        BoldWord(textViewquestion,question , Word);
        linearLayout.addView(textViewquestion);
        TextView textView=new TextView(this);
        textView.setTypeface(font);
        textView.setTextSize(fontSize);
        textView.setTextColor(Color.BLACK);
        textView.setPadding(0, 0, 10, 0);
        textView.setLineSpacing(0,1.5f);
        if(Build.VERSION.RELEASE.startsWith("3"))
        	textView.setGravity(Gravity.LEFT);
        else
            textView.setGravity(Gravity.RIGHT);
        BoldWord(textView, answer, Word);
        linearLayout.addView(textView);
  	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		menu.add(0,1,0,ArabicUtilities.reshape("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a", this)).setIcon(
				R.drawable.ic_menu_preferences);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == 1)
		{
			// finish comes first, so this screen leaves the back stack before Setting opens with
			// id as the Activity extra.
			finish();
			Intent myIntent = new Intent(getApplicationContext(), Setting.class);
			myIntent.putExtra("Activity", id);
			startActivity(myIntent);
		}
		return true;
	}
    /**
     * Appends text chunk by chunk, colouring and bolding each match of word.
     */
    private void BoldWord(TextView textview, String text, String word)
	{
    	// Two trailing spaces let the one extra character taken after a match stay in range. For
    	// text "ab" and word "b", temp is "ab  ", the chunk is "ab " with span 1..2, and the
    	// remainder is " ".
    	String temp=text+"  ";
		if(word != null)
		{
			// Each pass appends the text up to one character past the first match, with spans over
			// the match only, then cuts that piece off; the loop ends when the rest holds no
			// match.
			while(temp.indexOf(word) != -1)
			{
					SpannableStringBuilder sb= new SpannableStringBuilder(temp.substring(0,temp.indexOf(word) + word.length() + 1));
					ForegroundColorSpan fcs = new ForegroundColorSpan(Color.rgb(130, 0, 0));
					StyleSpan bss = new StyleSpan(Typeface.BOLD);
					sb.setSpan(fcs, temp.indexOf(word), temp.indexOf(word) + word.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
					sb.setSpan(bss, temp.indexOf(word), temp.indexOf(word) + word.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
					textview.append(sb);
					temp = temp.substring(temp.indexOf(word) + word.length() + 1);
			}
			// The leftover, with any unused trailing spaces, is appended unstyled.
			textview.append(temp);
		}
		else
		{
			// Without a word the whole text, with its two added spaces, replaces the view's text.
			textview.setText(temp);
		}
	}	
}
