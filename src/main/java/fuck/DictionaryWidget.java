/*
 * Builds and drives a slide-down panel that shows the translation of one word. The constructor
 * only keeps the parent and language and creates a TranslatorClient, so initView must run before
 * lookup, hide or any click. lookup switches the panel to its loading state and starts an
 * asynchronous translate call. The WordLookupCallback created for that call later fills the
 * content or shows the failed state, and it reads this object's package-private views directly.
 * Clicks on the panel and its buttons go to small listener classes that call back into this
 * widget.
 */
package fuck;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import com.selvodor.toeicguru.R;

public final class DictionaryWidget {
	private ViewGroup root;
	String language;
	ViewGroup parent;
	public ViewGroup dictionaryView;
	ViewGroup failedView;
	View loadingView;
	ViewGroup contentView;
	TextView sourceWordText;
	ImageButton favoriteButton;
	private View speakerButton;
	TextView meaningText;
	private View closeButton;
	public ImageButton historyButton;
	private Animation hideAnimation;
	private Animation showAnimation;
	/**
	 * A tap anywhere on the inflated root opens a search dialog seeded with the currently shown
	 * word.
	 */
	private View.OnClickListener openSearchListener = new ShowSearchDialogListener(
			this);
	TranslatorClient dictionaryClient;
	private LayoutInflater inflater;
	HistoryWord currentWord;

	public DictionaryWidget(ViewGroup parent, String language) {
		this.parent = parent;
		this.language = language;
		inflater = LayoutInflater.from(parent.getContext());
		// Each widget owns its own client, so answer state held on the client is not shared
		// between widgets.
		dictionaryClient = new TranslatorClient();
	}

	/**
	 * Inflates with attachToRoot false, so the root is not added to parent here. Every later
	 * method relies on the views looked up below.
	 */
	public final void initView() {
		root = (ViewGroup) inflater.inflate(
				R.layout.view_dictionary_widget, parent, false);
		root.setOnClickListener(openSearchListener);
		dictionaryView = (ViewGroup) root
				.findViewById(R.id.dictionary_view);
		failedView = (ViewGroup) root
				.findViewById(R.id.dictionary_content_failed);
		loadingView = root.findViewById(R.id.dictionary_loading_view);
		contentView = (ViewGroup) root
				.findViewById(R.id.dictionary_content_view);
		sourceWordText = (TextView) root
				.findViewById(R.id.dictionary_source_word);
		meaningText = (TextView) root.findViewById(R.id.dictionary_meaning);
		speakerButton = root.findViewById(R.id.dictionary_speaker);
		closeButton = root.findViewById(R.id.dictionary_close);
		favoriteButton = (ImageButton) root
				.findViewById(R.id.dictionary_favorite);
		historyButton = (ImageButton) root
				.findViewById(R.id.dictionary_history);
		HideAnimationListener hideAnimationListener = new HideAnimationListener(
				this);
		ShowViewAnimationListener showAnimationListener = new ShowViewAnimationListener(
				this);
		// Both animations are loaded once and reused for every show and hide.
		hideAnimation = AnimationUtils.loadAnimation(parent
				.getContext(), R.anim.slide_top_up);
		hideAnimation.setAnimationListener(hideAnimationListener);
		showAnimation = AnimationUtils.loadAnimation(parent
				.getContext(), R.anim.slide_top_down);
		showAnimation.setAnimationListener(showAnimationListener);
		closeButton.setOnClickListener(new CloseClickListener(this));
		speakerButton.setOnClickListener(new LookupClickListener(this));
		favoriteButton.setOnClickListener(new FavoriteClickListener(this));
		historyButton.setOnClickListener(new HistoryClickListener(this));
	}

	/**
	 * Every call moves the panel to the loading state first. A stale meaning or failure message
	 * therefore never stays visible while a new word loads.
	 */
	public final void lookup(String sourceWord) {
		loadingView.setVisibility(View.VISIBLE);
		contentView.setVisibility(View.GONE);
		failedView.setVisibility(View.GONE);
		// The slide-in runs only when the panel is hidden, so repeated lookups while it is open do
		// not replay the animation.
		if (dictionaryView.getVisibility() != View.VISIBLE) {
			dictionaryView.setVisibility(View.VISIBLE);
			dictionaryView.startAnimation(showAnimation);
		}
		// A new callback is made for each lookup and carries its own word. A late response
		// therefore records and shows the word it was requested for.
		dictionaryClient.translate(language, sourceWord, new WordLookupCallback(
				this, sourceWord));
	}

	/**
	 * Shows only the failed view. The failure branches in WordLookupCallback call it for
	 * unparsable, empty or failed responses.
	 */
	protected final void showFailure() {
		loadingView.setVisibility(View.GONE);
		contentView.setVisibility(View.GONE);
		failedView.setVisibility(View.VISIBLE);
	}

	/**
	 * Only starts the slide-up. Visibility is not changed here, and the end of the animation is
	 * passed to the HideAnimationListener set in initView.
	 */
	public final void hide() {
		dictionaryView.startAnimation(hideAnimation);
	}
}
