/*
 * Platform types with fixed numbers returned by getNumber, from 0 for unknown to 3 for web.
 */
package app.messaging;

import encoding.NumberedEnum;

public enum PlatformType implements NumberedEnum {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final int value;

    PlatformType(int number) {
        this.value = number;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
