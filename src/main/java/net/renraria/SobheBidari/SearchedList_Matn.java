/*
 * Searches the bank table of enghelab.db for rows whose question or answer contains the word
 * passed in the SearchWord extra, and lists the matching questions. onCreate reads the word and
 * calls search, which fills two parallel lists: question texts for display and row ids at the same
 * positions. Tapping a row opens ExplainActivity with that position's id as father plus the search
 * word, so the same index must stay valid in both lists.
 */
package net.renraria.SobheBidari;

import Adapters.listAdapter;

import DBs.DBclass;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

public class SearchedList_Matn extends Activity implements AdapterView.OnItemClickListener
{
	
	ArrayList<String> list = new ArrayList<String>();
	ArrayList<Integer> Id = new ArrayList<Integer>();
	ListView listView;
	Button button;
	Dialog progress;
	String word;
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		Bundle arg = getIntent().getExtras();
		// String.valueOf turns a missing SearchWord into the text "null", which is then searched
		// for as it stands.
		word = String.valueOf(arg.get("SearchWord"));

		search();
		if (list != null) {
			listView = (ListView) findViewById(R.id.listView1);
			listView.setOnItemClickListener(this);

			listAdapter adapter = new listAdapter(this, R.layout.sideitem, list);
			listView.setAdapter(adapter);
			listView.setFooterDividersEnabled(false);
			listView.setHeaderDividersEnabled(false);

		}

	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (parent.getId() == R.id.listView1) {
			Intent intent = new Intent(getApplicationContext(),
					ExplainActivity.class);
			intent.putExtra("father", Id.get(position));
			intent.putExtra("search", word);
			startActivity(intent);
		}

	}

	public void search() {

		DBclass mydb = new DBclass(this, getDatabasePath("enghelab.db").getParent() + "/", "enghelab.db", true, "bank");
		mydb.openDataBase();

		Cursor cur;
		String[] col = { "id", "question" };
		// escape single quotes so the search word stays inside the SQL literal
		String safeWord = word.replace("'", "''");
		// Each LIKE pattern wraps the word in %, so it matches anywhere in the column; for the
		// word ab the condition reads question like '%ab%' or answer like '%ab%'.
		cur = mydb.Select("question like '%" + safeWord + "%' or answer like '%"
				+ safeWord + "%'", col);
		// Each row adds its id and question together, keeping both lists aligned; with no match
		// both stay empty and the list shows nothing.
		if (cur.moveToFirst()) {
			Id.add(cur.getInt(0));
			list.add(cur.getString(1));
			while (cur.moveToNext()) {
				Id.add(cur.getInt(0));
				list.add(cur.getString(1));

			}
		}
		cur.close();
		mydb.close();
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 3) {
			progress.hide();
		}
	}
}
