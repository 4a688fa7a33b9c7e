/*
 * Decides whether a word is banned and exposes the word list as a lazy string. Presets.EMPTY bans
 * nothing and lazily yields "" through EmptyString.
 */
package app.filter2;

import kotlin.Lazy;
import kotlin.LazyKt;

public interface WordFilter {

    Presets presets = Presets.INSTANCE;

    public static final class Presets {
        public static final Presets INSTANCE = new Presets();

        // A filter that bans nothing and observes an empty word list
        public static final WordFilter EMPTY = new WordFilter() {
            // Computed once, on first access.
            public final Lazy<String> words = LazyKt.lazy(EmptyString.INSTANCE);

            @Override
            public Lazy<String> observeWords() {
                return this.words;
            }

            @Override
            public boolean isBanned(String word) {
                return false;
            }
        };
    }

    boolean isBanned(String word);

    Lazy<String> observeWords();
}
