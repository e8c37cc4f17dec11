/*
 * Builds and drives the on-screen form of one question. The constructor inflates a detached root
 * view, and render fills it with the question's content items in order, an answer block and one
 * nested view per sub-question, then sets rendered. Later calls such as validate, markAnswers,
 * clearState, showExplanations, play, pause and release act on what render built and recurse into
 * the collected sub-question views. Sound players and image items made during render are kept in
 * lists that play, pause and release walk. Subclasses change the root layout, text items and
 * answer view by overriding the factory methods.
 */
package fuck;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvodor.toeicguru.R;
import com.selvodor.toeicguru.ui.customview.ExpandableHeightListView;
import com.selvodor.toeicguru.ui.customview.ValidateLinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

public class QuestionView implements QuestionNode {
    protected LayoutInflater inflater;
    protected Question question;
    /**
     * Stays null until render finds at least one answer; clearState, markAnswers and validate skip
     * it while null.
     */
    public QuestionView2 answerView;
    /**
     * Players created by render for SOUND items, in content order; play, pause and release iterate
     * them.
     */
    protected List<QuestionMediaPlayer> soundViews = new ArrayList<QuestionMediaPlayer>();
    protected List<SubQuestionView> subQuestionViews = new ArrayList<SubQuestionView>();
    protected ViewGroup view;
    private ViewGroup contentContainer;
    private View separatorView;
    /**
     * Set to true only as the last step of render.
     */
    public boolean rendered = false;
    /**
     * Rebuilt by each validate call from this view and any sub-question views that lack a
     * selection.
     */
    public ArrayList<QuestionView> invalidQuestions = new ArrayList<QuestionView>();
    /**
     * Image items added by render, kept so release can recycle their bitmaps.
     */
    private List<ImageItem> imageItems = new ArrayList<ImageItem>();
    protected ViewGroup container;
    private ViewGroup outerHeader;
    private ViewGroup outerFooter;

    /**
     * inflater is assigned before inflateView runs because overrides such as SubQuestionView's use
     * it during construction.
     */
    public QuestionView(Question question, ViewGroup container) {
        this.question = question;
        this.container = container;
        inflater = LayoutInflater.from(container.getContext());
        view = inflateView(this.container);
    }
    
    public final List<QuestionMediaPlayer> getSoundViews() {
        return soundViews;
    }

    public final LayoutInflater getInflater() {
        return inflater;
    }

    /**
     * The question content is reset before anything is read. The header and footer regions may be
     * absent from a layout, so each use checks them for null.
     */
    public final void render() {
        question.resetQuestionContent();
        contentContainer = (ViewGroup)view.findViewById(R.id.question_content_view);
        separatorView = view.findViewById(R.id.sub_question_content_answer_separator);
        outerHeader = (ViewGroup)view.findViewById(R.id.sub_question_view_outer_header);
        outerFooter = (ViewGroup)view.findViewById(R.id.sub_question_view_outer_footer);
        
        // A null content or item list skips straight to the separator, answers and sub-questions;
        // otherwise each item is handled in list order.
        if (question.getQuestionContent() != null && question.getQuestionContent().innerQuestionContents != null) {
            for (InnerQuestionContent content: question.getQuestionContent().innerQuestionContents) {
                switch(content.getQuestionType()) {
                    case TEXT:
                    {   
                        RawTextItem rawTextView = createTextView(contentContainer, content.content);
                        rawTextView.inflateView();
                        contentContainer.addView(rawTextView.view);
                    }
                    break;
                    case HTMLTEXT:
                    {   
                        HtmlTextItem htmlTextView = createHtmlText(contentContainer, content.content);
                        htmlTextView.inflateView();
                        // HTML text goes to the outer header when the layout has one, except when
                        // the category id is 11; then it stays inline in the content container.
                        if (outerHeader != null && question.getCategoryId().longValue() != 11L) {
                            outerHeader.addView(htmlTextView.itemView);
                        } else {
                            contentContainer.addView(htmlTextView.itemView);
                        }
                    }
                    break;
                    case FOOTERHTMLTEXT:
                    {
                        // Footer HTML is dropped when the layout has no footer region.
                        if (outerFooter != null) {
                            HtmlTextItem htmlTextView = createHtmlText(contentContainer, content.content);
                            htmlTextView.inflateView();
                            outerFooter.addView(htmlTextView.itemView);
                        }
                    }
                    break;
                    case RICHHTMLTEXT:
                        RichHtmlHolder richHtmlView = new RichHtmlHolder(this, contentContainer, content.content);
                        String html = richHtmlView.html;
                        // Wraps the HTML in a full page whose body background is the app's main
                        // color. For example, the color 0xFFF2F2F2 gives toHexString "fff2f2f2";
                        // substring(2) drops the alpha byte, which yields "#f2f2f2".
                        richHtmlView.document = "<!DOCTYPE html><html>"
                                + String.format("<head><meta name='viewport' content='width=device-width, height=device-height, user-scalable=no, initial-scale=1.0' /><meta charset='utf-8'/><title>Question</title><style type='text/css'> body { background-color: %s; }</style><link href='styles.css' rel='stylesheet' /><script src='android.js'></script></head>",
                                "#" + Integer.toHexString(richHtmlView.container.getResources().getColor(R.color.background_main))
                                .substring(2)) + "<body>" + html + "</body></html>";
                        // a placeholder view is added now; the listener handles it before the first draw
                        View placeholder = new View(richHtmlView.container.getContext());
                        richHtmlView.container.getViewTreeObserver().addOnPreDrawListener(new WebViewInjector(richHtmlView, placeholder));
                        contentContainer.addView(placeholder);
                    break;
                    case IMAGE:
                        ImageItem imageItem = new ImageItem(this, contentContainer, content.content);
                        imageItem.itemView = imageItem.inflater.inflate(R.layout.view_image, imageItem.container, false);
                        imageItem.imageView = (ImageView) imageItem.itemView.findViewById(R.id.question_content_image);
                        imageItem.imageView.setOnClickListener(imageItem.clickListener);
                        if (imageItem.path.startsWith("file://")) {
                            imageItem.path = imageItem.path.replace("file://", "file://" + CacheFiles.getCachePath("") + File.separator);
                        } else if (imageItem.path.startsWith("zip://")) {
                            imageItem.path = imageItem.path.replace("zip://",
                                    String.format("zip://%s/",
                                    imageItem.owner.question.getLesson().getPackageModel().getSlug() + ".zip"));
                            try {
                                imageItem.path = "file://" + CacheFiles.extractFromZip(imageItem.path);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // RGB_565 stores two bytes per pixel with no alpha, and the decoded image
                        // is cached in memory only, not on disk. EXIF orientation is applied when
                        // decoding.
                        DisplayImageOptions options = new DisplayImageOptions.Builder()
                                .imageScaleType(ImageScaleType.EXACTLY)
                                .bitmapConfig(Bitmap.Config.RGB_565)
                                .cacheInMemory(true)
                                .cacheOnDisk(false)
                                .considerExifParams(true)
                                .build();
                        // loadImageSync decodes on the calling thread before the view is added; if
                        // it returns null, the ImageView is simply given no bitmap.
                        Bitmap bitmap = ImageLoader.getInstance().loadImageSync(imageItem.path, options);
                        imageItem.imageView.setImageBitmap(bitmap);
                        imageItem.imageView.setVisibility(View.VISIBLE);
                        contentContainer.addView(imageItem.itemView);
                        imageItems.add(imageItem);
                    break;
                    case SOUND:
                        // Each player is initialised and given this view as its listener before
                        // its view is added.
                        QuestionMediaPlayer item = new QuestionMediaPlayer(this, contentContainer, content.content);
                        item.initPlayer();
                        item.setListener(this);
                        soundViews.add(item);
                        
                        contentContainer.addView(item.getView());
                    break;
                }
            }
        }
        // The separator shows only when content produced at least one child; the header and footer
        // likewise stay hidden while they are empty.
        if (contentContainer.getChildCount() > 0 && separatorView != null) {
            separatorView.setVisibility(View.VISIBLE);
        }
        
        if (outerHeader != null && outerHeader.getChildCount() > 0) {
            outerHeader.setVisibility(View.VISIBLE);
        }
        if (outerFooter != null && outerFooter.getChildCount() > 0) {
            outerFooter.setVisibility(View.VISIBLE);
        }
        
        // The answer block is built only for a non-empty answers array; otherwise answerView
        // remains null.
        if (question.getQuestionContent() != null && question.getQuestionContent().answers != null
                && question.getQuestionContent().answers.length != 0) {
            LinearLayout answerContainer = (LinearLayout) view.findViewById(R.id.question_answer_view);
            answerContainer.setVisibility(View.VISIBLE);
            answerView = createAnswerView(answerContainer);
            answerView.buildAnswers();
            answerContainer.addView(answerView.getView());
        }
        
        
        // Sub-questions are added after this question's content and answers, so they appear below
        // them.
        addSubQuestions();
        rendered = true;
        
    }

    protected ViewGroup inflateView(ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.view_question, container, false);
    }

    /**
     * Each sub-question is rendered at once and appended in list order. getSubQuestions must
     * return a non-null list, since size() is called on it.
     */
    private void addSubQuestions() {
        if (question.getSubQuestions().size() != 0) {
            LinearLayout subQuestionContainer = (LinearLayout) view.findViewById(R.id.question_sub_question);
            subQuestionContainer.setVisibility(View.VISIBLE);
            
            for (Question subQuestion: question.getSubQuestions()) {
                SubQuestionView subQuestionView = new SubQuestionView(subQuestion, subQuestionContainer);
                subQuestionView.render();
                subQuestionContainer.addView(subQuestionView.view);
                
                subQuestionViews.add(subQuestionView);
                
            }
        }
    }

    /**
     * Factory hook; SubQuestionView overrides it to return a SubAnswerView.
     */
    protected QuestionView2 createAnswerView(LinearLayout answerContainer) {
        return new QuestionView2(answerContainer, question);
    }
    
    private HtmlTextItem createHtmlText(ViewGroup container, String html) {
        return new HtmlTextItem(this, container, html);
    }
    
    /**
     * Factory hook for TEXT items; SubQuestionView overrides it with its own raw-text item.
     */
    protected RawTextItem createTextView(ViewGroup container, String content) {
    	return new RawTextItem(this, contentContainer, content);
    }

    /**
     * @return the view
     */
    public final View getView() {
        return view;
    }

    /**
     * @return the question
     */
    public final Question getQuestion() {
        return question;
    }
    
    /**
     * Reveals the correct answers and stops further answer clicks, then does the same for every
     * sub-question view.
     */
    public final void clearState() {
        if (answerView != null) {
            answerView.showCorrectAnswers();
            answerView.clearClickListeners();
        }
        for (SubQuestionView subQuestion: subQuestionViews) {
            subQuestion.clearState();
        }
    }
    
    /**
     * Each call with explanations present adds a new explanation list to the explanation
     * container.
     */
    public final void showExplanations() {
        if (question.getQuestionContent() != null && question.getQuestionContent().explanations != null 
                && question.getQuestionContent().explanations.length > 0) {
            ViewGroup explanationContainer = (ViewGroup) view.findViewById(R.id.question_explanation_view);
            explanationContainer.setVisibility(View.VISIBLE);
            
            ExplanationView explanationView = new ExplanationView(explanationContainer, question);
            explanationView.listView = (ExpandableHeightListView) explanationView.inflater.inflate(R.layout.view_explanations, explanationView.container, false);
            ExplanationAdapter adapter = new ExplanationAdapter(explanationView.explanations);
            explanationView.listView.setAdapter(adapter);
            explanationView.listView.setExpanded();
            explanationContainer.addView(explanationView.listView);
        }
        // Sub-questions get their explanations whether or not this question has any.
        for (SubQuestionView subQuestion: subQuestionViews) {
            subQuestion.showExplanations();
        }
    }
    
    /**
     * Shows the user's chosen answer and locks the choices, recursing into the sub-questions.
     */
    public final void markAnswers() {
        if (answerView != null) {
            answerView.showUserAnswer();
            answerView.clearClickListeners();
        }
        for (SubQuestionView subQuestion: subQuestionViews) {
            subQuestion.markAnswers();
        }
    }

    /**
     * Example: the main part is answered and one of two sub-questions is not. invalidQuestions
     * then holds only that sub-question, and only its region is marked invalid. Answered regions
     * are set back to valid, so a later run clears earlier marks.
     */
    public final void validate() {
        invalidQuestions.clear();
        if (answerView != null) {
            if (!answerView.hasSelection()) {
                invalidQuestions.add(this);
                ((ValidateLinearLayout)view.findViewById(R.id.sub_question_validate_region)).setInvalid(true);
            } else {
                ((ValidateLinearLayout)view.findViewById(R.id.sub_question_validate_region)).setInvalid(false);
            }
        }
        
        // The main question is checked only when it has an answer view, but every sub-question
        // view is checked.
        for (SubQuestionView subQuestion : subQuestionViews) {
            if (!subQuestion.answerView.hasSelection()) {
                invalidQuestions.add(subQuestion);
                ((ValidateLinearLayout)subQuestion.view.findViewById(R.id.sub_question_validate_region)).setInvalid(true);
            } else {
                ((ValidateLinearLayout)subQuestion.view.findViewById(R.id.sub_question_validate_region)).setInvalid(false);
            }
        }
        
    }
    

    /**
     * Only this view's validation region is reset; the sub-question regions keep their marks.
     */
    public final void clearValidation() {
        ((ValidateLinearLayout)view.findViewById(R.id.sub_question_validate_region)).setIndexQuestion();
    }
    
    /**
     * Starts this view's players, then the sub-question views, then posts PLAY through
     * dispatchPlayback.
     */
    public final void play() {
        for (final QuestionMediaPlayer item : soundViews) {
            item.play();
        }
        for (final QuestionView item : subQuestionViews) {
            item.play();
        }
        
        dispatchPlayback(PlaybackCommand.PLAY);
    }

    /**
     * Called when the question comes on screen: starts its sound as play does.
     */
    public final void onShown() {
        play();
    }
    
    /**
     * Releases the players, frees the image bitmaps, releases the sub-question views, posts STOP,
     * then asks CacheFiles to delete the image and sound sources.
     */
    public final void release() {
        for (final QuestionMediaPlayer item : soundViews) {
            item.release();
        }
        for (ImageItem imageItem: imageItems) {
            Drawable d = imageItem.imageView.getDrawable();
            // The bitmap is detached from the ImageView before recycle, so the view is not left
            // holding a recycled bitmap.
            imageItem.imageView.setImageBitmap(null);
            if (d != null && (d instanceof BitmapDrawable)) {
                Bitmap bm = ((BitmapDrawable) d).getBitmap();
                if (bm != null) {
                    bm.recycle();
                }
            }
            // Clearing the reference lets the ImageView and its drawable be collected even while
            // the item stays in imageItems.
            imageItem.imageView = null;
            System.gc();
        }
        for (final QuestionView item : subQuestionViews) {
            item.release();
        }
        
        dispatchPlayback(PlaybackCommand.STOP);
        
        //clear cached image and sound files
        ArrayList<String> filesToClear = new ArrayList<String>();
        // Content types are matched against the lowercase strings "image" and "sound"; type must
        // be non-null, since equals is called on it.
        if (question.getQuestionContent() != null && question.getQuestionContent().innerQuestionContents != null) {
            for (InnerQuestionContent content: question.getQuestionContent().innerQuestionContents) {
    			// For these types the content string is the item's zip:// or assets:// URL;
    			// removeCachedFiles drops its first six characters ("zip://") and deletes that path in the
    			// cache folder.
    			if (content.type.equals("image") || content.type.equals("sound")) {
                    filesToClear.add(content.content);
                }
    		}
        }
		CacheFiles.removeCachedFiles(filesToClear);
    }
    
    /**
     * Pauses the players and sub-question views in the same order as play, then posts PAUSE.
     */
    public final void pause() {
        for (final QuestionMediaPlayer item : soundViews) {
            item.pause();
        }
        for (final QuestionView item : subQuestionViews) {
            item.pause();
        }
        
        dispatchPlayback(PlaybackCommand.PAUSE);
    }
    
    /**
     * Posts only when this question's parent id is null; a sub-question view whose question has a
     * parent id posts nothing.
     */
    private void dispatchPlayback(PlaybackCommand command) {
        if (question.getParentId() == null) {
            EventBus.getDefault().post(new PlaybackEvent(command));
        }
    }


    /**
     * @return the subQuestionViews
     */
    public final List<SubQuestionView> getSubQuestionViews() {
        return subQuestionViews;
    }
}
