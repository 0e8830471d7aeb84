/*
 * Static pass-through helpers for newer platform APIs; createParamsBuilder returns a new params
 * builder, while checkProtection and buildParams make their call and discard the returned value.
 */
package app.compat;

import android.content.pm.PermissionInfo;
import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class TextCompat {
    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static void checkProtection(PermissionInfo permissionInfo) {
        permissionInfo.getProtection();
    }

    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }
}
