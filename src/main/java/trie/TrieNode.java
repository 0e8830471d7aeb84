package trie;

import java.util.HashMap;
import java.util.TreeSet;

/**
 * Trie node; only the depth-0 node points root at itself.
 */
public final class TrieNode {
    public final HashMap children;
    public final int depth;
    public TreeSet suffixes;
    public TrieNode parent;
    public final TrieNode root;

    public TrieNode(int depth) {
        this.children = new HashMap();
        this.depth = depth;
        this.root = depth == 0 ? this : null;
    }

    public final TrieNode getChild(Character ch, boolean noRootFallback) {
        TrieNode trieNode = (TrieNode) this.children.get(ch);
        // On a missing child, a root node returns itself unless noRootFallback is set; other nodes return null.
        return (noRootFallback || trieNode != null || this.root == null) ? trieNode : this.root;
    }
}
