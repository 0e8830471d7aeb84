package app.billing;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An ISO-8601 billing period such as "P1W", "P3D" or "P1Y6M" as Play Billing gives it. Weeks stay
 * weeks: "P1W" is one week, not seven days (java.time.Period would fold weeks into days).
 */
public final class BillingPeriod {

    /**
     * The pattern is anchored. Every part is optional but must come in Y, M, W, D order. "P" alone
     * matches and gives all zeros, while time parts such as "PT1H" never match.
     */
    public static final Pattern PATTERN = Pattern.compile("^P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)W)?(?:(\\d+)D)?$");

    public final int years;
    public final int months;
    public final int weeks;
    public final int days;

    public BillingPeriod(int years, int months, int weeks, int days) {
        this.years = years;
        this.months = months;
        this.weeks = weeks;
        this.days = days;
    }

    /** The parsed period, or null when text is null or not of the form P[nY][nM][nW][nD]. */
    public static BillingPeriod parse(String text) {
        if (text == null) {
            return null;
        }
        Matcher matcher = PATTERN.matcher(text);
        if (!matcher.matches()) {
            return null;
        }
        // Example: "P1Y6M" gives years 1, months 6, weeks 0, days 0.
        return new BillingPeriod(number(matcher.group(1)), number(matcher.group(2)),
                number(matcher.group(3)), number(matcher.group(4)));
    }

    private static int number(String group) {
        // Groups hold digits only, so there is no sign. A number beyond int range makes parseInt
        // throw NumberFormatException, which parse does not catch.
        return group == null ? 0 : Integer.parseInt(group);
    }
}
