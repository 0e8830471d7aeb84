/*
 * One breach row: text fields filled from the lookup JSON, plus the expanded flag the list
 * toggles.
 */
package app.emailcheck;

import java.io.Serializable;

public final class BreachEntry implements Serializable {
    public String details;
    public boolean expanded;
    public String imageUrl;
    public String subtitle;
    public String title;
}
