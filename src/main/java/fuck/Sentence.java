/*
 * Holds one sentence of a TranslationResult: its translation, original text and transliterations;
 * getJoinedMeaning reads trans.
 */
package fuck;

public final class Sentence {
    public String trans;
    public String orig;
    public String translit;
    public String src_translit;
    final TranslationResult owner;

    public Sentence(TranslationResult owner) {
        this.owner = owner;
    }
}
