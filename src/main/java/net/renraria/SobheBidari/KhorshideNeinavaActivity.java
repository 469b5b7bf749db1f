/*
 * Serves a menu whose level comes from the father extra: 0 shows the fixed first_list items, 888
 * lists subjects from the bank table, and 1 to 14 lists that subject's questions. Tapping a row
 * opens the next level, ExplainActivity, another screen, or this activity again with a new father.
 * While the question preference is true, onCreate first offers a choice between raw and reshaped
 * text, stores it as isfarsi and clears question before building the list.
 */
package net.renraria.SobheBidari;

import Adapters.listAdapter;

import Algorithm.ArabicUtilities;

import DBs.DBclass;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class KhorshideNeinavaActivity extends Activity 
{

    ListView list;
 	 int father;
 	/**
 	 * Row ids kept in list order, so a clicked position maps straight to its subject or question
 	 * id; only the two database levels fill it.
 	 */
 	ArrayList<Integer> IDs = new ArrayList<Integer>();
    public void onCreate(Bundle savedInstanceState) 
    {    
        super.onCreate(savedInstanceState);
        FarsiPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        isFarsi = FarsiPrefs.getBoolean("isfarsi", true);
        FarsiQuestion = FarsiPrefs.getBoolean("question", true);
        if(FarsiQuestion)
        {
        	setContentView(R.layout.farsi_setting);
        	TextView text1 = (TextView)findViewById(R.id.textq1);
        	TextView text2 = (TextView)findViewById(R.id.textq2);
        	text1.setText("\u0627\u06cc\u0646 \u0645\u062a\u0646 \u0635\u062d\u06cc\u062d \u0627\u0633\u062a.");
        	// Both views hold the same text, one raw and one reshaped; tapping the first stores
        	// isfarsi true, the second false.
        	text2.setText(ArabicUtilities.reshape("\u0627\u06cc\u0646 \u0645\u062a\u0646 \u0635\u062d\u06cc\u062d \u0627\u0633\u062a."));
        	text1.setOnClickListener(new View.OnClickListener()
        	{
				@Override
				public void onClick(View v)
				{
					SharedPreferences.Editor editor = FarsiPrefs.edit();
					editor.putBoolean("isfarsi", true);
					editor.putBoolean("question", false);
					// Both keys are written before the list is built, so later launches skip the
					// choice.
					editor.commit();
					SetDefaultPage();
				}
        	
        	});
        	text2.setOnClickListener(new View.OnClickListener()
        	{
				@Override
				public void onClick(View v)
				{
					SharedPreferences.Editor editor = FarsiPrefs.edit();
					editor.putBoolean("isfarsi", false);
					editor.putBoolean("question", false);
					editor.commit();
					SetDefaultPage();
				}
        	
        	});
        }
        else
        SetDefaultPage();
	}

	    public void SetDefaultPage()
	    {
	        setContentView(R.layout.main);
	        Intent intent = getIntent();
	       	Bundle result = intent.getExtras();
	         father=  result.getInt("father");
	         list = (ListView) findViewById(R.id.listView1);
	         ArrayList<String> scores = new ArrayList<String>();
	        // A father outside 0, 888 and 1 to 14 matches no branch and leaves the list empty.
	        if(father == 0)
	          scores = firstActivity();
	        if(father == 888)
	             scores = middleActivity(father);
			if(father > 0 && father < 15)
			   scores = lastActivity(father);
				 listAdapter adapter = new listAdapter(this,R.layout.sideitem, scores);
				 list.setAdapter(adapter);	
			list.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{

			 public void onItemClick(AdapterView<?> parent, View view,int item_selected, long rowId)
			 {
			    if(father>0 && father<15)
			    {
			    	 Intent i = new Intent();
			         i.setClass(getApplicationContext(), ExplainActivity.class);
			         i.putExtra("father", IDs.get(item_selected));
			         startActivity(i);
			    }
		        else if(father == 0)
		        {
					// Positions follow first_list order: 0 opens the subject level, 1 and 2 open
					// explain with fixed ids, 3 opens the word search, 4 opens Setting and 5
					// closes this screen.
					switch (item_selected)
					{
						case 0:
					         Intent i = new Intent();
					         i.setClass(getApplicationContext(), KhorshideNeinavaActivity.class);
					         i.putExtra("father", 888);
					         startActivity(i);
							break;
						case 1:
							 Intent j = new Intent();
					         j.setClass(getApplicationContext(), explain.class);
					         j.putExtra("id", 14);
					         startActivity(j);
							break;
						case 2:
							Intent z = new Intent();
					        z.setClass(getApplicationContext(), explain.class);
					        z.putExtra("id", 13);
					        startActivity(z);
							break;
						case 3:
							Intent myIntent = new Intent(getApplicationContext(), GetWord.class);
							startActivity(myIntent);
							break;
						case 4:
							finish();
							// Setting receives 1000 in the Activity extra here, where
							// ExplainActivity sends a question id.
							Intent myIntent1 = new Intent(getApplicationContext(), Setting.class);
							myIntent1.putExtra("Activity", 1000);
							startActivity(myIntent1);
							break;
						case 5:
							finish();
							break;
					}
		        }
		        else if(father == 888)
		        {
		        	Intent l = new Intent();
			        l.setClass(getApplicationContext(), KhorshideNeinavaActivity.class);
			        // The subject id becomes the new father, so the next screen takes the question
			        // branch when the id lies in 1 to 14.
			        l.putExtra("father", IDs.get(item_selected));
			        startActivity(l);
		        }
			    }

			});

	    }

	@SuppressWarnings("deprecation")
	private ArrayList<String> lastActivity(int fIndex) 
	{
		ArrayList<String> scores = new ArrayList<String>();
         DBclass dbclass=new DBclass(this, getDatabasePath("enghelab.db").getParent() + "/", "enghelab.db" , true  ,"bank");
	     dbclass.openDataBase(); 
	     String[] CursorField={"id","question"};
	     // Rows are read in cursor order, each question into scores and its id into IDs at the
	     // same index.
	     Cursor r=dbclass.Select("subjectID="+fIndex, CursorField); 
	     while(r.moveToNext())
	     {
	           scores.add(r.getString(1));
	           IDs.add(r.getInt(0));
	     }
	     r.close();
	     dbclass.close();
		return scores;
	}
    @SuppressWarnings("deprecation")
	private ArrayList<String> middleActivity(int Father)
    {
		ArrayList<String> subjects = new ArrayList<String>();
    	 DBclass dbclass=new DBclass(this, getDatabasePath("enghelab.db").getParent() + "/", "enghelab.db" , true  ,"bank");
	     dbclass.openDataBase(); 
	     String[] CursorField={"SubjectID","subject"};
	     // Select adds DISTINCT, so a subject shared by many question rows comes back once: three
	     // questions with SubjectID 2 and the same subject text give one row.
	     Cursor r=dbclass.Select("subjectID<12", CursorField); 
	     while(r.moveToNext())
	     {
	           subjects.add(r.getString(1));
	           IDs.add(r.getInt(0));
	     }
	     r.close();
	     dbclass.close();
    	return subjects;
    }
	private ArrayList<String> firstActivity()
	{
		String[] string_scores = getResources().getStringArray(R.array.first_list);
		ArrayList<String> list_scores = new ArrayList<String>();
		for(int i = 0; i < string_scores.length; i++)
			list_scores.add(string_scores[i]);
		return list_scores;
	}
	SharedPreferences FarsiPrefs;
	boolean isFarsi , FarsiQuestion; 
}
