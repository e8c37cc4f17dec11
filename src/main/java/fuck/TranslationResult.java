/*
 * Holds a parsed translation response and joins its main translation with the first dictionary
 * entry's terms into one comma-separated string.
 */
package fuck;

import android.text.TextUtils;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Locale;

public class TranslationResult {
    public int server_time;
    public Sentence[] sentences;
    public DictEntry[] dict;
    public String src;

    public String getJoinedMeaning() {
        ArrayList<String> meanings = new ArrayList<String>();
        // sentences must hold at least one entry; a null or empty array throws here.
        meanings.add(sentences[0].trans);
        if (dict != null && dict.length > 0) {
            DictEntry firstEntry = dict[0];
            addNotDuplicateFirstWord(meanings, firstEntry);
        }
        return TextUtils.join(", ", meanings);
    }

    private void addNotDuplicateFirstWord(ArrayList<String> alreadyHave, DictEntry entry) {
        // Never true when called from getJoinedMeaning, since the first translation is always
        // added before this call.
        if (alreadyHave.size() == 0) return;
        String firstWordCompare = alreadyHave.get(0);

        Collator collator = Collator.getInstance(Locale.US);
        // PRIMARY strength ignores case and accents, so with first word "Cafe" the term "café" is
        // skipped while "coffee" is appended.
        collator.setStrength(Collator.PRIMARY);

        for (String term : entry.terms) {
            // A null first translation lets every term through; only terms equal to the first
            // translation are dropped, and repeats among the terms themselves are kept.
            boolean add = (firstWordCompare == null)
                || (firstWordCompare != null && collator.compare(term, firstWordCompare) != 0);
            if (add) { alreadyHave.add(term); }
        }
    }
}
