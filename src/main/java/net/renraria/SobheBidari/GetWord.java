/*
 * Asks for a search word and hands it to SearchedList_Matn, showing a progress dialog until that
 * activity returns. onCreate sets the reshaped labels and the empty-input message; onClick either
 * shows that message or starts the search for a result with request code 3, which onActivityResult
 * matches to hide the dialog.
 */
package net.renraria.SobheBidari;

import Algorithm.ArabicUtilities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class GetWord extends Activity implements View.OnClickListener
{
    String word;
    String[]list;
    String[] Page;
   	int Matn_Trans;
   	String Item20, Item21;
   	int count;
   	Dialog progress;
   	TextView textView1;
   	Button button;
   	TextView editTextView1;
    public void onCreate(Bundle savedInstanceState) 
    {    
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.getword);
        textView1=(TextView)findViewById(R.id.textview1);
        textView1.setText(ArabicUtilities.reshape("\u06a9\u0644\u0645\u0647 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0631\u0627 \u062c\u0647\u062a \u062c\u0633\u062a\u062c\u0648 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f", this));
        Typeface font=Typeface.createFromAsset(getAssets(), "fonts/BNazanin.ttf");
        textView1.setTypeface(font);
        textView1.setTextSize(20);
        editTextView1=(TextView)findViewById(R.id.EditText1);
        editTextView1.setInputType(InputType.TYPE_CLASS_TEXT);
        button=(Button)findViewById(R.id.Button0000);
        button.setOnClickListener(this);
        button.setText(ArabicUtilities.reshape("\u062c\u0633\u062a\u062c\u0648", this));
        // Item20 is built once here and shown by onClick whenever the field is empty.
        Item20=ArabicUtilities.reshape("\u0644\u0637\u0641\u0627 \u06a9\u0644\u0645\u0647 \u0627\u06cc \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f", this);
    }
	public void onClick(View v)
	{
		if(v.getId() == R.id.Button0000)
		{
			word = editTextView1.getText().toString();
			// Only an exactly empty string is refused; spaces alone still start a search.
			if(word.equals(""))
			{
				AlertDialog alertDialog;
				alertDialog = new AlertDialog.Builder(GetWord.this).create();	
				alertDialog.setMessage(Item20);
				alertDialog.show();
			}
			else
			{
			String MessageDialog = ArabicUtilities.reshape("\u0644\u0637\u0641\u0627 \u0645\u0646\u062a\u0638\u0631 \u0628\u0645\u0627\u0646\u06cc\u062f...", this);
			String TitleDialog = ArabicUtilities.reshape("\u062f\u0631 \u062d\u0627\u0644 \u067e\u0631\u062f\u0627\u0632\u0634 \u0627\u0637\u0644\u0627\u0639\u0627\u062a", this);
			// The dialog is kept in progress so onActivityResult can hide it once the search
			// screen returns.
			progress = ProgressDialog.show(GetWord.this, TitleDialog, MessageDialog);
	        Intent myIntent = new Intent(GetWord.this.getApplicationContext(), SearchedList_Matn.class);
	        myIntent.putExtra("SearchWord", word);
		    startActivityForResult(myIntent, 3);
			}
		}
	}
	public void onBackPressed()
	{
		finish();
	}
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
    	if(requestCode == 3)
    	{
		    // progress is set just before the only start that uses request code 3, so it exists
		    // when this runs.
		    progress.hide();
    	}
	}
	
}
