/*
 * Holds one looked-up word: its source and target languages, input, output, translation and date,
 * linked to the favourites table by its input text. isFavorite and setFavorite query the
 * FavoriteWord table through the application's DAO session on every call, so this object never
 * caches a word's favourite state.
 */
package fuck;

import com.selvodor.toeicguru.ToeicGuruApplication;
import com.selvodor.toeicguru.domainmodel.FavoriteWordDao;

/**
 * Entity mapped to table HistoryWord.
 */
public class HistoryWord {

    private Long id;
    private String sourceLanguage;
    private String targetLanguage;
    private String input;
    private String output;
    private String translation;
    private java.util.Date date;

    public HistoryWord() {
    }

    public HistoryWord(Long id) {
        this.id = id;
    }

    public HistoryWord(Long id, String sourceLanguage, String targetLanguage, String input, String output, String translation, java.util.Date date) {
        this.id = id;
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
        this.input = input;
        this.output = output;
        this.translation = translation;
        this.date = date;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSourceLanguage() {
        return sourceLanguage;
    }

    public void setSourceLanguage(String sourceLanguage) {
        this.sourceLanguage = sourceLanguage;
    }

    public String getTargetLanguage() {
        return targetLanguage;
    }

    public void setTargetLanguage(String targetLanguage) {
        this.targetLanguage = targetLanguage;
    }

    public String getInput() {
        return input;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public String getOutput() {
        return output;
    }

    public void setOutput(String output) {
        this.output = output;
    }

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public java.util.Date getDate() {
        return date;
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }

    /** A word is a favourite while the FavoriteWord table holds a row with its input. */
    public boolean isFavorite() {
        // Counts the FavoriteWord rows with the same input, so a row for the same input saved from
        // a different lookup also makes this word a favourite.
        return ToeicGuruApplication.getInstance().getSession().getFavoriteWordDao().queryBuilder()
                .where(FavoriteWordDao.Properties.Input.eq(input)).count() > 0;
    }

    public void setFavorite(boolean favorite) {
        FavoriteWordDao favoriteWordDao = ToeicGuruApplication.getInstance().getSession().getFavoriteWordDao();
        // Every existing row with this input is deleted first, so setFavorite(true) leaves exactly
        // one row and setFavorite(false) leaves none, even if duplicates existed.
        favoriteWordDao.deleteInTx(favoriteWordDao.queryBuilder().where(FavoriteWordDao.Properties.Input.eq(input)).list());
        if (favorite) {
            // The new row copies this word's current output and translation with the current time,
            // so saving again moves the word to the top of the newest-first word book.
            favoriteWordDao.insert(new FavoriteWord(null, input, output, translation, new java.util.Date()));
        }
    }
}
