/*
 * Turns one Play Billing subscription offer into display strings. The constructor walks the
 * offer's pricing phases once. A free phase is kept as the intro period, and a paid phase as the
 * price, currency and billing period. The getters then read only those fields and the Resources
 * captured at construction. Each getter picks the largest non-zero unit of its period (years, then
 * months, weeks, days), and getUnitPrice and getUnit have to stay in step so that the amount and
 * its unit agree.
 */
package app.billing;

import android.content.Context;
import android.content.res.Resources;

import app.util.AnimationUtils2;

import com.android.billingclient.api.ProductDetails;

import billing.PriceFormatter;

import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public final class SkuPriceInfo
{
    /**
     * Null when the offer has no free phase; getTrialPeriod then reports a zero-day count instead
     * of an empty string.
     */
    public BillingPeriod introPeriod;
    /**
     * Price in whole currency units, converted from micros; stays 0.0 if the offer has no paid
     * phase.
     */
    public double price;
    public final Resources resources;
    /**
     * Null when no paid phase was seen, in which case getPeriod, getUnit and getUnitPrice all
     * return an empty string.
     */
    public BillingPeriod period;
    public String currencyCode;
    
    public SkuPriceInfo(final ProductDetails.SubscriptionOfferDetails offer) {
        // AnimationUtils2.application must be set before any instance is built; if it is null,
        // getResources throws here.
        final Context app = AnimationUtils2.application;
        final Resources resources = app.getResources();
        this.resources = resources;
        // This default is kept only when no paid phase supplies its own currency code.
        this.currencyCode = "USD";
        final List<ProductDetails.PricingPhase> list = offer.getPricingPhases().getPricingPhaseList();
        // Phases are taken in list order and later phases overwrite earlier ones, so with two paid
        // phases the last one's price, currency and period win.
        for (final ProductDetails.PricingPhase phase : list) {
            final long micros = phase.getPriceAmountMicros();
            final String billingPeriod = phase.getBillingPeriod();
            if (micros == 0L) {
                // A free phase describes the intro period.
                final Pattern pattern = BillingPeriod.PATTERN;
                this.introPeriod = BillingPeriod.parse(billingPeriod);
            }
            else {
                // Micros are millionths of the currency unit, so 4990000 becomes 4.99.
                this.price = micros / 1000000.0;
                final String code = phase.getPriceCurrencyCode();
                this.currencyCode = code;
                final Pattern pattern = BillingPeriod.PATTERN;
                this.period = BillingPeriod.parse(billingPeriod);
            }
        }
    }
    
    /**
     * Joins the currency code and the formatted amount with a single space, for example USD
     * followed by the formatted 4.99.
     */
    public final String getPrice() {
        final StringBuilder sb = new StringBuilder();
        sb.append(this.currencyCode);
        sb.append(" ");
        sb.append(PriceFormatter.formatAmount(this.price));
        return sb.toString();
    }
    
    public final String getPeriod() {
        final BillingPeriod period = this.period;
        if (period == null) {
            return "";
        }
        final int years = period.years;
        final Resources resources = this.resources;
        String text;
        // Only the largest non-zero unit is shown, so a period of 1 year and 6 months yields the
        // year string alone. The count is passed both to pick the plural form and as the format
        // argument.
        if (years > 0) {
            text = resources.getQuantityString(2131755013, years, new Object[] { years });
        }
        else {
            final int months = period.months;
            if (months > 0) {
                text = resources.getQuantityString(2131755010, months, new Object[] { months });
            }
            else {
                final int weeks = period.weeks;
                if (weeks > 0) {
                    text = resources.getQuantityString(2131755012, weeks, new Object[] { weeks });
                }
                else {
                    final int days = period.days;
                    if (days > 0) {
                        text = resources.getQuantityString(2131755008, days, new Object[] { days });
                    }
                    else {
                        text = "";
                    }
                }
            }
        }
        return text;
    }
    
    // Unit in which getUnitPrice expresses the price.
    public final String getUnit() {
        final BillingPeriod period = this.period;
        if (period == null) {
            return "";
        }
        final int years = period.years;
        final Resources resources = this.resources;
        String text;
        // Year and week periods both read this string, and month and day periods read the other
        // one, which matches the divisions in getUnitPrice. The text is lowercased with the
        // default locale.
        if (years > 0) {
            final String name = resources.getString(2131886419);
            final Locale locale = Locale.getDefault();
            text = name.toLowerCase(locale);
        }
        else {
            if (period.months > 0) {
                final String name = resources.getString(2131886594);
                final Locale locale = Locale.getDefault();
                return name.toLowerCase(locale);
            }
            if (period.weeks > 0) {
                final String name = resources.getString(2131886419);
                final Locale locale = Locale.getDefault();
                return name.toLowerCase(locale);
            }
            if (period.days > 0) {
                final String name = resources.getString(2131886594);
                final Locale locale = Locale.getDefault();
                text = name.toLowerCase(locale);
            }
            else {
                text = "";
            }
        }
        return text;
    }
    
    /**
     * The divisor depends on the largest unit, and 4.35 is used as weeks per month. For example,
     * 60 over 1 year gives 5 per month, and 10 over 1 month gives about 2.30 per week. Also, 2
     * over 1 week gives 8.70 per month, and 3 over 3 days gives 7 per week. These match the units
     * chosen by getUnit.
     */
    public final String getUnitPrice() {
        final BillingPeriod period = this.period;
        String text = "";
        if (period == null) {
            return "";
        }
        final int years = period.years;
        final double price = this.price;
        double unitPrice;
        // The multiplication happens before the division, so 2 years turns a price of 120 into 120
        // / 24 = 5.
        if (years > 0) {
            unitPrice = price / (years * 12);
        }
        else {
            final int months = period.months;
            if (months > 0) {
                unitPrice = price / (months * 4.35);
            }
            else {
                final int weeks = period.weeks;
                double scaledPrice = 0.0;
                if (weeks > 0) {
                    unitPrice = price * 4.35 / weeks;
                }
                else {
                    final int days = period.days;
                    if (days > 0) {
                        scaledPrice = price * 7.0;
                        unitPrice = scaledPrice / days;
                    }
                    else {
                        unitPrice = 0.0;
                    }
                }
            }
        }
        // Nothing is shown unless the unit price is positive; a period with every unit at zero
        // leaves it at 0.0 and yields an empty string.
        if (unitPrice > 0.0) {
            final String amount = PriceFormatter.formatAmount(unitPrice);
            final StringBuilder sb = new StringBuilder();
            sb.append(this.currencyCode);
            sb.append(" ");
            sb.append(amount);
            text = sb.toString();
        }
        return text;
    }
    
    /**
     * Describes the free intro period with the same plural resources that getPeriod uses.
     */
    public final String getTrialPeriod() {
        final Resources resources = this.resources;
        final BillingPeriod introPeriod = this.introPeriod;
        // With no free phase, the days resource is formatted with quantity 0 rather than an empty
        // string being returned.
        if (introPeriod == null) {
            final String quantityString = resources.getQuantityString(2131755008, 0, new Object[] { 0 });
            return quantityString;
        }
        // Same unit precedence as getPeriod: years, then months, weeks, days.
        final int years = introPeriod.years;
        if (years > 0) {
            final String quantityString = resources.getQuantityString(2131755013, years, new Object[] { years });
            return quantityString;
        }
        final int months = introPeriod.months;
        if (months > 0) {
            final String quantityString = resources.getQuantityString(2131755010, months, new Object[] { months });
            return quantityString;
        }
        final int weeks = introPeriod.weeks;
        if (weeks > 0) {
            final String quantityString = resources.getQuantityString(2131755012, weeks, new Object[] { weeks });
            return quantityString;
        }
        final int days = introPeriod.days;
        if (days > 0) {
            final String quantityString = resources.getQuantityString(2131755008, days, new Object[] { days });
            return quantityString;
        }
        // Reached only when the intro period parsed with every unit at zero.
        return "";
    }
}
