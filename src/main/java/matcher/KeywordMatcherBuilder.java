package matcher;

import app.model.SyncFlags;

import java.util.AbstractMap;
import java.util.LinkedList;

import org.ahocorasick.trie.PayloadTrie;

/**
 * Collects (keyword, payload) pairs and builds an Aho-Corasick payload trie from them. config
 * holds the trie options: overlapping matches are allowed by default, and whole words only is off
 * by default.
 */
public final class KeywordMatcherBuilder {
    public final SyncFlags config = new SyncFlags();
    public final LinkedList<AbstractMap.SimpleEntry<String, Object>> keywords = new LinkedList<>();

    public KeywordMatcherBuilder() {
        // Overlaps stay on unless cleared before build(); whole words stay off unless set.
        config.allowOverlaps = true;
    }

    /**
     * Each call builds a new trie from the pairs collected so far.
     */
    public PayloadTrie<Object> build() {
        PayloadTrie.PayloadTrieBuilder<Object> builder = PayloadTrie.builder();
        // With overlaps off, only non-overlapping matches are reported.
        if (!config.allowOverlaps) {
            builder.ignoreOverlaps();
        }
        if (config.onlyWholeWords) {
            builder.onlyWholeWords();
        }
        // Pairs go into the trie in the order they were collected.
        for (AbstractMap.SimpleEntry<String, Object> keyword : keywords) {
            builder.addKeyword(keyword.getKey(), keyword.getValue());
        }
        return builder.build();
    }
}
