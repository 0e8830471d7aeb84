package resdata;

/** A value that refers to another resource by id (Res_value TYPE_REFERENCE). */
public final class ReferenceValue extends ResValue {
    public final int id;

    public ReferenceValue(int dataType, int id) {
        // The id is also passed as the data, and there is no text.
        super(dataType, id, null);
        this.id = id;
    }

    @Override
    public String toString() {
        // For example, id 255 prints "@0xff".
        return "@0x" + Integer.toHexString(this.id);
    }
}
