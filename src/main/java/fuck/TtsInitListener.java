/*
 * Finishes TranslatorClient's text-to-speech setup: once the engine reports startup, it checks US
 * English and records in the client's ttsReady flag whether speak may use the engine.
 */
package fuck;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

final class TtsInitListener implements TextToSpeech.OnInitListener {
    final TranslatorClient owner;

    TtsInitListener(TranslatorClient owner) {
        this.owner = owner;
    }

    @Override
    public final void onInit(int status) {
        // On ERROR the flag is left untouched, so it keeps its initial false and speak keeps
        // downloading sound files.
        if (status != TextToSpeech.ERROR) {
            int result = owner.tts.isLanguageAvailable(Locale.US);
            boolean ttsError = (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED);
            if (!ttsError) {
                owner.ttsReady = true;
                owner.tts.setLanguage(Locale.US);
            } else {
                owner.ttsReady = false;
            }
        }
    }
}
