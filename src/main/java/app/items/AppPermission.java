/*
 * Permission entry that holds the raw name, a threat level and a readable display name built in
 * the constructor.
 */
package app.items;

import java.io.Serializable;

public final class AppPermission implements Serializable {
  public final String rawName;
  public final int threatLevel;
  public String displayName;

  public AppPermission(final int id, final String rawName, final String displayName) {
    this.rawName = rawName;
    this.displayName = displayName;
    this.threatLevel = id;
    try {
      // A display name that differs from the raw name is only capitalized. One equal to the raw
      // name is rebuilt from its last dotted part, so "android.permission.READ_SMS" becomes "Read
      // sms".
      if (!displayName.equals(rawName))
        this.displayName = displayName.substring(0, 1).toUpperCase() + displayName.substring(1);
      else {
        if (displayName.contains(".")) this.displayName = displayName.substring(displayName.lastIndexOf('.') + 1);
        
        this.displayName = this.displayName.replace("_", " ").toLowerCase();
        this.displayName = this.displayName.substring(0, 1).toUpperCase() + this.displayName.substring(1);
      }
    } catch (final StringIndexOutOfBoundsException e) {
      this.displayName = this.rawName;
    }

  }
}
