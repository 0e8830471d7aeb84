package matcher;

import java.util.ArrayList;
import java.util.List;

import org.ahocorasick.trie.PayloadEmit;
import org.ahocorasick.trie.PayloadTrie;

/**
 * The full test's signature matcher: nameTrie holds the app-name trie and packageTrie the package
 * trie, both built by matcher.KeywordMatcherBuilder with signature.SignatureEntry payloads.
 */
public final class SignatureMatcher {
    public final int variant;
    public final boolean flag;
    public PayloadTrie nameTrie;
    public PayloadTrie packageTrie;

    public SignatureMatcher(int variant, boolean flag) {
        this.variant = variant;
        this.flag = flag;
    }

    /**
     * The payloads of the keywords found in text: kind 1 searches the name trie, any other kind
     * the package trie. With firstOnly just the first match is returned.
     */
    public List find(int kind, String text, boolean firstOnly) {
        // Kind 1 picks the name trie and every other kind the package trie. The chosen trie must
        // be set before find() is called.
        PayloadTrie trie = kind == 1 ? nameTrie : packageTrie;
        ArrayList found = new ArrayList();
        // firstOnly yields zero or one payload.
        if (firstOnly) {
            PayloadEmit first = trie.firstMatch(text);
            if (first != null) {
                found.add(first.getPayload());
            }
        } else {
            // Every match is kept, so a keyword found twice in the text adds its payload twice.
            for (Object emit : trie.parseText(text)) {
                found.add(((PayloadEmit) emit).getPayload());
            }
        }
        return found;
    }
}
