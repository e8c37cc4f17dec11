/*
 * Plain data holder for one saved favourite word: its id, the looked-up input, the stored output
 * and translation, and the time it was saved. HistoryWord.setFavorite creates these with a null id
 * and the current date, and FavoriteWordAdapter lists them newest first by that date.
 */
package fuck;

/**
 * Entity mapped to table FavoriteWord.
 */
public class FavoriteWord {

    private Long id;
    private String input;
    private String output;
    private String translation;
    private java.util.Date date;

    public FavoriteWord() {
    }

    public FavoriteWord(Long id) {
        this.id = id;
    }

    /**
     * The id may be null for a row not yet inserted; HistoryWord passes null here when it builds
     * the row to insert.
     */
    public FavoriteWord(Long id, String input, String output, String translation, java.util.Date date) {
        this.id = id;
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
}
