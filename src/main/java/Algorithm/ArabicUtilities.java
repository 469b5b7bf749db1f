package Algorithm;

import android.content.Context;
import android.icu.text.ArabicShaping;
import android.icu.text.ArabicShapingException;
import android.preference.PreferenceManager;

/**
 * Shapes Arabic and Persian letters into their joined presentation forms, for screens that would
 * otherwise draw them apart.
 */
public class ArabicUtilities
{
	public static String reshape(String text)
	{
		try
		{
			return new ArabicShaping(ArabicShaping.LETTERS_SHAPE).shape(text);
		}
		catch (ArabicShapingException e)
		{
			return text;
		}
	}
	/**
	 * The stored "isfarsi" (true by default) says the screen joins Persian letters itself, so the
	 * text is left as it is; otherwise it is reshaped.
	 */
	public static String reshape(String text, Context context)
	{
		if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isfarsi", true))
			return text;
		return reshape(text);
	}
}
