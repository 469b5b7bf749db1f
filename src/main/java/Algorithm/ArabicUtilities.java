/*
 * Converts Arabic-script text into joined presentation forms. ICU's ArabicShaping does most of the
 * work, then a pass over the original text replaces each Persian letter that ICU left plain with
 * the form its neighbours call for. The one-argument reshape does the conversion, and the
 * two-argument one checks the stored preference first and may return the text untouched. beside
 * gives the joining type of a letter's neighbours, skipping transparent marks.
 */
package Algorithm;

import android.content.Context;
import android.icu.lang.UCharacter;
import android.icu.lang.UCharacter.JoiningType;
import android.icu.lang.UProperty;
import android.icu.text.ArabicShaping;
import android.icu.text.ArabicShapingException;
import android.preference.PreferenceManager;

/**
 * Shapes Arabic and Persian letters into their joined presentation forms, for screens that would
 * otherwise draw them apart.
 */
public class ArabicUtilities
{
	/** The Persian letters that ArabicShaping leaves plain, and the first (isolated) of their forms. */
	static final String PERSIAN = "\u067e\u0686\u0698\u06a9\u06af\u06cc";
	/**
	 * ISOLATED is indexed by a letter's position in PERSIAN, so both must list the letters in the
	 * same order, and each letter's four forms are taken as consecutive values starting at its
	 * entry here.
	 */
	static final char[] ISOLATED = { '\ufb56', '\ufb7a', '\ufb8a', '\ufb8e', '\ufb92', '\ufbfc' };

	public static String reshape(String text)
	{
		String shaped;
		try
		{
			shaped = new ArabicShaping(ArabicShaping.LETTERS_SHAPE).shape(text);
		}
		catch (ArabicShapingException e)
		{
			// If ICU rejects the text it comes back unshaped, Persian letters included.
			return text;
		}
		// ArabicShaping keeps the Persian letters in place and in order, joining their neighbours to
		// them, so each is found again in shaped after the one before it.
		StringBuilder out = new StringBuilder(shaped);
		int at = 0;
		for (int i = 0; i < text.length(); i++)
		{
			int letter = PERSIAN.indexOf(text.charAt(i));
			if (letter < 0)
				continue;
			// The search starts just past the previous replacement, so two equal letters never
			// land on the same position.
			at = shaped.indexOf(text.charAt(i), at);
			int before = beside(text, i, -1), after = beside(text, i, 1);
			boolean dual = UCharacter.getIntPropertyValue(text.charAt(i), UProperty.JOINING_TYPE) == JoiningType.DUAL_JOINING;
			// The four forms run isolated, final, initial, medial.
			int form = (before == JoiningType.DUAL_JOINING || before == JoiningType.JOIN_CAUSING ? 1 : 0)
					+ (dual && (after == JoiningType.DUAL_JOINING || after == JoiningType.RIGHT_JOINING
							|| after == JoiningType.JOIN_CAUSING) ? 2 : 0);
			// Example: a dual-joining letter with a joining letter on each side gets 1 + 2 = 3,
			// the medial form. At a word start with a joining letter after it, it gets 0 + 2 = 2,
			// the initial form. Only dual-joining letters can take the +2.
			out.setCharAt(at++, (char) (ISOLATED[letter] + form));
		}
		return out.toString();
	}
	/** The joining type of the nearest letter before (step -1) or after (step 1) i, past any marks. */
	static int beside(String text, int i, int step)
	{
		int type;
		do
		{
			i += step;
			// Running off either end counts as non-joining, so a letter at the edge of the string
			// joins only toward the inside.
			if (i < 0 || i >= text.length())
				return JoiningType.NON_JOINING;
			type = UCharacter.getIntPropertyValue(text.charAt(i), UProperty.JOINING_TYPE);
		}
		while (type == JoiningType.TRANSPARENT);
		return type;
	}
	/**
	 * The stored "isfarsi" (true by default) says the screen joins Persian letters itself, so the
	 * text is left as it is; otherwise it is reshaped.
	 */
	public static String reshape(String text, Context context)
	{
		// The default is true, so reshaping runs only once "isfarsi" has been stored as false.
		if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isfarsi", true))
			return text;
		return reshape(text);
	}
}
