/*
 * Mutable per-row state pairing an installed app with its icon, child entries and expansion flag.
 */
package app.trackers;

import app.installed.InstalledApp;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public final class ItemState {

  public final ArrayList children = new ArrayList<>();
  public InstalledApp item;
  public Drawable     icon;
  public boolean      expanded;
}
