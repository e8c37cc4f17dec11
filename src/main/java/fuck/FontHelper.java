/*
 * Applies a custom typeface named by the CustomFont font attribute to a TextView, loading it from
 * the assets fonts folder. Typefaces are cached in a static map by name, so each font file is read
 * once per process.
 */
package fuck;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.selvodor.toeicguru.R;

import java.util.HashMap;

public class FontHelper {
	private static final String TAG = FontHelper.class.getSimpleName();
	private static HashMap<String, Typeface> fontCache = new HashMap<String, Typeface>();

	public static void applyFont(TextView textView, Context context, AttributeSet set, int defStyle) {
		if (textView == null) {
			Log.w(TAG, "The TextView provided is null !");
			return;
		}

		// Skipped in the layout editor's preview mode.
		if (!textView.isInEditMode()) {
			TypedArray attr = null;
			try {
				attr = context.obtainStyledAttributes(set, R.styleable.CustomFont, defStyle, 0);
				String fontName = attr.getString(R.styleable.CustomFont_font);
				Typeface typeface = null;
				// When no font attribute is set, the view keeps its current typeface and paint
				// flags.
				if (!TextUtils.isEmpty(fontName)) {
					if (context == null) {
						Log.w(TAG, "The Context is null");
					} else if (TextUtils.isEmpty(fontName)) {
						Log.w(TAG, "Bad font name provided");
					} else {
						typeface = fontCache.get(fontName);
						if (typeface == null) {
							typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
							fontCache.put(fontName, typeface);
						}
					}
					textView.setTypeface(typeface);
					textView.setPaintFlags(textView.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
				}
			} finally {
				if (attr != null) {
					attr.recycle();
				}
			}
		}
	}
}
