/*
 * Dialog that shows a word's translation, either parsed from a saved JSON reply or fetched through
 * TranslatorClient for the word given to setWord. onCreate binds the views and listeners, then
 * either shows the saved reply or starts lookupWord, whose result comes back through a
 * SearchResultCallback. A ViewSwitcher flips between the current-word label and an edit field, and
 * closeInput and submitSearch both flip back with showPrevious. saveEntry builds the HistoryWord
 * kept in currentEntry, writes it to the history table when saving is on, and sets the favourite
 * star, so favoriteButton must be bound before it runs.
 */
package fuck;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.google.gson.Gson;
import com.selvodor.toeicguru.R;
import com.selvodor.toeicguru.ToeicGuruApplication;
import com.selvodor.toeicguru.domainmodel.HistoryWordDao;
import com.selvodor.toeicguru.domainmodel.HistoryWordDao.Properties;
import com.selvodor.toeicguru.ui.customview.MaxHeightScrollView;

import de.greenrobot.dao.DbUtils;

import java.util.Date;
import java.util.List;

public final class DictionaryDialog extends Dialog {
	/**
	 * Stays empty unless setWord runs before the dialog is created, and onCreate reads it only
	 * once.
	 */
	private String word = "";
	private View enterButton;
	TextView currentWordView;
	EditText wordInput;
	ViewSwitcher switcher;
	private ViewGroup failedContainer;
	private View loadingView;
	private ViewGroup contentContainer;
	private TextView sourceWordView;
	private TextView meaningView;
	private View speakerButton;
	/**
	 * Set by saveEntry to the entry for the word now shown, and null until the first save.
	 */
	HistoryWord currentEntry;
	TranslatorClient service;
	private MaxHeightScrollView contentScroll;

	/**
	 * Only the single-argument constructor leaves this true; the other two constructors turn it
	 * off.
	 */
	private boolean saveHistory = true;

	/**
	 * savedReply is parsed as JSON into a TranslationResult in onCreate, so no network lookup
	 * runs. History saving is off.
	 */
	public DictionaryDialog(Context context, String reply) {
		super(context);
		saveHistory = false;
		this.savedReply = reply;
		this.initService();
	}

	/**
	 * The byte parameter only selects this overload. It turns history saving off and leaves
	 * savedReply null, so onCreate looks up the word set by setWord.
	 */
	public DictionaryDialog(Context context, byte unused) {
		super(context);
		saveHistory = false;
		this.initService();
	}

	public DictionaryDialog(Context context) {
		super(context);
		this.initService();
	}

	private void initService() {
		this.service = new TranslatorClient();
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// It must be requested before setContentView, or the platform throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.view_dictionary_dialog);
		this.switcher = (ViewSwitcher) this.findViewById(R.id.switcher);
		this.enterButton = this.findViewById(R.id.dict_btn_enter_word);
		this.currentWordView = (TextView) this
				.findViewById(R.id.dict_current_word);
		this.wordInput = (EditText) this.findViewById(R.id.dict_edit_view_word);
		this.failedContainer = (ViewGroup) this
				.findViewById(R.id.dictionary_content_failed);
		this.loadingView = this.findViewById(R.id.dictionary_loading_view);
		this.contentContainer = (ViewGroup) this
				.findViewById(R.id.dictionary_content_view);
		this.sourceWordView = (TextView) this
				.findViewById(R.id.dictionary_source_word);
		this.meaningView = (TextView) this.findViewById(R.id.dictionary_meaning);
		this.speakerButton = this.findViewById(R.id.dictionary_speaker);
		this.contentScroll = (MaxHeightScrollView) this
				.findViewById(R.id.dict_main_content_scrollview);
		this.favoriteButton = (ImageButton) this
				.findViewById(R.id.dictionary_favorite);
		// The word label and the enter button share one listener.
		this.currentWordView.setOnClickListener(this.enterClickListener);
		this.enterButton.setOnClickListener(this.enterClickListener);
		this.speakerButton.setOnClickListener(this.speakerClickListener);
		this.contentScroll.setMaxHeight();
		this.meaningView.setOnClickListener(this.meaningClickListener);
		// Starts as the word given to setWord, and showEntry later replaces it with the source
		// text from the reply.
		this.currentWordView.setText(this.word);
		this.wordInput.setOnEditorActionListener(this.editorActionListener);
		this.favoriteButton.setOnClickListener(new FavoriteToggleListener(this));
		// A saved reply takes priority: it is parsed with Gson, saved and shown without any
		// lookup. Any exception during parsing shows the failure panel and ends onCreate early.
		if (!TextUtils.isEmpty(this.savedReply)) {
			TranslationResult result;
			try {
				Gson converter = new Gson();
				result = converter.fromJson(savedReply,
						TranslationResult.class);
			} catch (Exception e) {
				showFailed();
				return;
			}
			// saveEntry runs before showEntry, so currentEntry and the star are ready when the
			// content appears. The input it records is this.word, not text taken from the reply.
			saveEntry(word, savedReply, result);
			showEntry(result);
			showContent();
		} else {
			this.lookupWord(this.word);
		}
	}

	/**
	 * Field initialisers run before each constructor body, so these listener objects, which hold
	 * this dialog, already exist when onCreate attaches them.
	 */
	private View.OnClickListener speakerClickListener = new SearchClickListener(
			this);

	ImageButton favoriteButton;
	/**
	 * Although declared below the constructors, this initialiser runs before their bodies, so the
	 * reply constructor's assignment is not overwritten.
	 */
	private String savedReply = null;

	/**
	 * Only has an effect if called before onCreate runs.
	 */
	public final void setWord(String word) {
		this.word = word;
	}

	private View.OnClickListener enterClickListener = new ShowNextClickListener(
			this);
	private View.OnClickListener meaningClickListener = new FlipperClickListener(this);

	private android.widget.TextView.OnEditorActionListener editorActionListener = new SearchEditorActionListener(
			this);

	/**
	 * Discards the edit: the field is reset to the label's text, the switcher returns to the
	 * label, and the soft keyboard is hidden for the field's window.
	 */
	protected final void closeInput() {
		this.wordInput.setText(this.currentWordView.getText());
		this.switcher.showPrevious();
		((InputMethodManager) this.getContext().getSystemService(
				Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
				this.wordInput.getWindowToken(), 0);
	}

	/**
	 * Copies the typed text to the label, flips back and looks the text up. Unlike closeInput, it
	 * does not hide the keyboard itself.
	 */
	protected final void submitSearch() {
		this.currentWordView.setText(this.wordInput.getText());
		this.switcher.showPrevious();
		this.lookupWord(this.wordInput.getText().toString());
	}

	/**
	 * Leaves only the loading view visible, then asks the service to translate into the target
	 * language from AppSettings. The callback receives the looked-up word.
	 */
	private void lookupWord(String word) {
		this.loadingView.setVisibility(View.VISIBLE);
		this.contentContainer.setVisibility(View.GONE);
		this.failedContainer.setVisibility(View.GONE);
		String language = AppSettings.getTargetLanguage();
		this.service.translate(language, word, new SearchResultCallback(this,
				word));
	}

	/**
	 * Uses only the first sentence, so sentences must be non-empty. For each dict entry it adds a
	 * coloured part-of-speech heading, then each term on its own indented line. For example, pos
	 * noun with terms a and b gives a heading line, then four spaces plus a, then four spaces plus
	 * b, each ending in a break.
	 */
	protected final void showEntry(TranslationResult translation) {
		String completeMeaning = "";
		Sentence sentence = translation.sentences[0];
		sourceWordView.setText(sentence.orig);
		if (translation.dict != null) {
			String indent = "&nbsp;&nbsp;&nbsp;&nbsp;";
			for (DictEntry entry : translation.dict) {
				completeMeaning += String.format(
						"<br/><font color=\"#0ea3f9\" size='18'>%s</font><br/>",
						entry.pos);
				for (String term : entry.terms) {
					completeMeaning += String.format("%s%s<br/>", indent, term);
				}
			}
		}
		// Covers both a null dict and an empty one: the indented sentence translation is used
		// instead.
		if (completeMeaning.length() == 0) {
			completeMeaning = "&nbsp;&nbsp;&nbsp;&nbsp;" + sentence.trans;
		}
		// Strips one trailing break tag, exactly five characters, so the text does not end in a
		// blank line.
		completeMeaning = completeMeaning.endsWith("<br/>") ? completeMeaning
				.substring(0, completeMeaning.length() - 5) : completeMeaning;
		this.currentWordView.setText(sentence.orig);
		this.meaningView.setText(Html.fromHtml(completeMeaning));
	}

	/**
	 * showFailed and showContent each leave exactly one of the three panels visible, while
	 * lookupWord leaves only loading.
	 */
	protected final void showFailed() {
		this.loadingView.setVisibility(View.GONE);
		this.contentContainer.setVisibility(View.GONE);
		this.failedContainer.setVisibility(View.VISIBLE);
	}

	final void showContent() {
		this.loadingView.setVisibility(View.GONE);
		this.contentContainer.setVisibility(View.VISIBLE);
		this.failedContainer.setVisibility(View.GONE);
	}
	
	/**
	 * Records source language en, the current target language, the input, the raw reply and the
	 * first sentence's translation, stamped with the current time.
	 */
	final void saveEntry(String input, String reply, TranslationResult result) {
		Sentence sentence = result.sentences[0];
		HistoryWord wordResult = new HistoryWord(null, "en",
				AppSettings.getTargetLanguage(), input,
				reply, sentence.trans, new Date());
		this.currentEntry = wordResult;
		// With saving on, rows with the same input are deleted first, so each input is stored
		// once. Raw SQL then trims the table to the 100 newest rows by date. The insert comes
		// after the trim, so up to 101 rows can exist until the next save.
		if (saveHistory) {
			HistoryWordDao dao = ToeicGuruApplication.getInstance().getSession()
					.getHistoryWordDao();
			// delete dup records first
			List<HistoryWord> records = dao.queryBuilder().where(Properties.Input.eq(input)).build().list();
			dao.deleteInTx(records);
			// keep only the 100 newest entries
			String query = String
					.format("delete from %s where id not in (select id from %s order by date desc limit 100)",
							dao.getTablename(), dao.getTablename());
			DbUtils.executeSqlStatements(dao.getDatabase(), new String[]{query});
			// insert new one
			dao.insert(wordResult);
		}
		// The star icon follows isFavorite on the newly built entry.
		if (wordResult.isFavorite()) {
			this.favoriteButton.setImageResource(R.drawable.ic_star_active);
		} else {
			this.favoriteButton.setImageResource(R.drawable.ic_star_inactive);
		}
	}

	/**
	 * The entry writes the FavoriteWord table; the icon follows.
	 */
	static void markFavorite(DictionaryDialog dialog, HistoryWord entry) {
		entry.setFavorite(true);
		dialog.favoriteButton.setImageResource(R.drawable.ic_star_active);
	}

	/**
	 * Mirror of markFavorite: it clears the flag on the entry and then shows the inactive star.
	 */
	static void unmarkFavorite(DictionaryDialog dialog, HistoryWord entry) {
		entry.setFavorite(false);
		dialog.favoriteButton.setImageResource(R.drawable.ic_star_inactive);
	}

	/**
	 * SHOW_IMPLICIT marks the request as not explicitly made by the user, so the system may choose
	 * not to show the keyboard.
	 */
	static void showKeyboard(DictionaryDialog dialog) {
		((InputMethodManager) dialog.getContext().getSystemService(
				Context.INPUT_METHOD_SERVICE)).showSoftInput(dialog.wordInput, InputMethodManager.SHOW_IMPLICIT);
	}
}
