/*
 * Holds one dictionary entry of a TranslationResult; getJoinedMeaning reads the terms array of the
 * first entry.
 */
package fuck;

public final class DictEntry {
    public String pos;
    public String[] terms;
    public int pos_enum;
    final TranslationResult owner;

    public DictEntry(TranslationResult owner) {
        this.owner = owner;
    }
}
