package analytics;

/** Looks up a ChannelType by its character; unknown characters give UNINITIALIZED. */
public final class ChannelTypes {
    private ChannelTypes() {
    }

    public static ChannelType fromChar(char code) {
        for (ChannelType type : ChannelType.values()) {
            if (type.code == code) {
                return type;
            }
        }
        return ChannelType.UNINITIALIZED;
    }
}
