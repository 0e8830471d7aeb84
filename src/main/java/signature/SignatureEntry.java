package signature;

/**
 * One entry of assets/signatures/signatures.json: kind 1 = an app name, kind 2 = a package name.
 * name is what a finding reports; keyword is the text the matcher looks for.
 */
public final class SignatureEntry {
    public final int kind;
    public final String name;
    public final String keyword;

    public SignatureEntry(int kind, String name, String keyword) {
        this.kind = kind;
        this.name = name;
        this.keyword = keyword;
    }
}
