/*
 * Binds a list of strings to rows whose layout is a single TextView, passing each row's text
 * through ArabicUtilities under the stored preference and giving it one font that is loaded when
 * the adapter is built.
 */
package Adapters;

import Algorithm.ArabicUtilities;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of the menu, subject, question and result lists: the given layout is one TextView, which
 * shows its row reshaped as the stored "isfarsi" asks, in the BNazanin font.
 */
public class listAdapter extends ArrayAdapter<String>
{
	Typeface font;
	public listAdapter(Context context, int resource, ArrayList<String> rows)
	{
		super(context, resource, rows);
		// The typeface is loaded once per adapter and reused for every row, not once per getView
		// call.
		font = Typeface.createFromAsset(context.getAssets(), "fonts/BNazanin.ttf");
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		TextView row = (TextView) super.getView(position, convertView, parent);
		// ArrayAdapter has already set the plain item text on the row, and this line replaces it,
		// so the row shows reshaped text whenever "isfarsi" is stored as false.
		row.setText(ArabicUtilities.reshape(getItem(position), getContext()));
		row.setTypeface(font);
		return row;
	}
}
