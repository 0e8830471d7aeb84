/*
 * Message kinds with fixed numbers returned by getNumber, from 0 for unknown to 3 for display
 * notifications.
 */
package app.messaging;

import encoding.NumberedEnum;

public enum MessageKind implements NumberedEnum {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int value;

    MessageKind(int number) {
        this.value = number;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
