package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

import org.ahocorasick.trie.PayloadEmit;
import org.ahocorasick.trie.PayloadTrie;

/**
 * The full test's signature matcher (the build filed it under this name; it is not a Play
 * Services class). i holds the app-name trie and j the package trie, both built by
 * matcher.KeywordMatcherBuilder with signature.SignatureEntry payloads.
 */
public final class J1_2 {
    public final int variant;
    public final boolean flag;
    public PayloadTrie i;
    public PayloadTrie j;

    public J1_2(int variant, boolean flag) {
        this.variant = variant;
        this.flag = flag;
    }

    /**
     * The payloads of the keywords found in text: kind 1 searches the name trie, any other kind
     * the package trie. With firstOnly just the first match is returned.
     */
    public List r(int kind, String text, boolean firstOnly) {
        PayloadTrie trie = kind == 1 ? i : j;
        ArrayList found = new ArrayList();
        if (firstOnly) {
            PayloadEmit first = trie.firstMatch(text);
            if (first != null) {
                found.add(first.getPayload());
            }
        } else {
            for (Object emit : trie.parseText(text)) {
                found.add(((PayloadEmit) emit).getPayload());
            }
        }
        return found;
    }
}
