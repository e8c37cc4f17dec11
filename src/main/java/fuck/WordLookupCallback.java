/*
 * Handles the translation response for one word requested by a DictionaryWidget. Parsed text
 * becomes a HistoryWord that is stored in the database and shown in the widget. Parse failures,
 * empty results and failed requests show the widget's failed state. When onFileReady delivers an
 * image file, it opens an answer dialog whose buttons hand the answer or cancellation back to the
 * widget.
 */
package fuck;

import android.app.AlertDialog;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvodor.toeicguru.R;
import com.selvodor.toeicguru.ToeicGuruApplication;
import com.selvodor.toeicguru.domainmodel.HistoryWordDao;

import de.greenrobot.dao.DbUtils;

import java.io.File;
import java.util.Date;

final class WordLookupCallback extends ResponseCallback {
	final DictionaryWidget widget;
	private final String word;

	WordLookupCallback(DictionaryWidget dictionaryWidget, String word) {
		widget = dictionaryWidget;
		this.word = word;
	}

	@Override
	public final void onTextReady(String text) {
		Gson gson = new Gson();
		TranslationResult result = null;
		try {
			result = gson.fromJson(text, TranslationResult.class);
		} catch (Exception e) {
			widget.showFailure();
			return;
		}
		// A parsed result with no sentences is treated as a failure, because sentences[0] is read
		// below.
		if (result == null || result.sentences == null
				|| result.sentences.length <= 0) {
			widget.showFailure();
			return;
		}
		HistoryWord historyWord = new HistoryWord(null, "en",
				widget.language, word, text, result.sentences[0].trans,
				new Date());
		// Set before the database writes, so the favorite buttons act on this same object.
		widget.currentWord = historyWord;
		HistoryWordDao historyWordDao = ToeicGuruApplication.getInstance()
				.getSession().getHistoryWordDao();
		// Rows with the same input are deleted first, so a word appears in history only once, with
		// its newest date.
		historyWordDao.deleteInTx(historyWordDao.queryBuilder()
				.where(HistoryWordDao.Properties.Input.eq(word)).build().list());
		// keep only the 100 most recent history entries
		String pruneSql = String.format(
				"delete from %s where id not in (select id from %s order by date desc limit 100)",
				historyWordDao.getTablename(), historyWordDao.getTablename());
		// The pruning runs before the insert, so the table can hold 101 rows right after it.
		DbUtils.executeSqlStatements(historyWordDao.getDatabase(), new String[] { pruneSql });
		historyWordDao.insert(historyWord);
		if (historyWord.isFavorite()) {
			widget.favoriteButton.setImageResource(R.drawable.ic_star_active);
		} else {
			widget.favoriteButton.setImageResource(R.drawable.ic_star_inactive);
		}
		String orig = result.sentences[0].orig;
		String joinedMeaning = result.getJoinedMeaning();
		// Shows the word as returned by the response, not the text that was typed.
		widget.sourceWordText.setText(orig);
		widget.meaningText.setText(joinedMeaning);
		// Switches from loading to content only after the database writes and text updates are
		// done.
		widget.loadingView.setVisibility(View.GONE);
		widget.contentView.setVisibility(View.VISIBLE);
		widget.failedView.setVisibility(View.GONE);
	}

	@Override
	public final void onFailure() {
		widget.showFailure();
	}

	@Override
	public final void onFileReady(File file) {
		// Builds the dialog from the widget's context, since this callback has no context of its
		// own.
		LayoutInflater inflater = LayoutInflater.from(widget.parent
				.getContext());
		@SuppressWarnings("deprecation")
		View dialogView = inflater
				.inflate(R.layout.dialog_capcha, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(widget.parent
				.getContext());
		builder.setView(dialogView);
		ImageView captchaView = (ImageView) dialogView
				.findViewById(R.id.dialog_capcha_image);
		EditText answerView = (EditText) dialogView
				.findViewById(R.id.dialog_capcha_answer);
		// Only OK sends the typed answer. Cancel and back just start the widget's hide animation.
		builder.setPositiveButton("OK",
				new CaptchaSubmitListener(this,
						answerView));
		builder.setNegativeButton("Cancel",
				new CaptchaNegativeListener(this));
		builder.setOnCancelListener(new CaptchaCancelListener(this));
		String fileUri = Uri.fromFile(file).toString();
		// The image is loaded from the local file through a file URI.
		ImageLoader.getInstance().displayImage(fileUri, captchaView);
		AlertDialog dialog = builder.create();
		dialog.show();
	}
}
