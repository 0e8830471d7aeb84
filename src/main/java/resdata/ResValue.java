package resdata;

/** A typed value of the binary resource table (Res_value: data type and 32-bit data). */
public class ResValue {
    public final int dataType;
    public final int data;
    /** The string of a string value (type 3), taken from the table's value pool; else null. */
    public final String text;

    public ResValue(int dataType, int data, String text) {
        this.dataType = dataType;
        this.data = data;
        this.text = text;
    }

    @Override
    public String toString() {
        // Values without text print data in hex, unsigned. Data 16 prints "0x10" and -1 prints
        // "0xffffffff".
        return this.text != null ? this.text : "0x" + Integer.toHexString(this.data);
    }
}
