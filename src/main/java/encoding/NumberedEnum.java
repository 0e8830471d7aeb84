package encoding;

/** An enum constant with a fixed wire number (as firebase-encoders-proto's ProtoEnum). */
public interface NumberedEnum {
    /**
     * The number written to the wire, independent of declaration order.
     */
    int getNumber();
}
