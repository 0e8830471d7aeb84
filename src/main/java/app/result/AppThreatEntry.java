/*
 * Serializable row pairing an installed app with its displayed subtitle.
 */
package app.result;

import app.installed.InstalledApp;

import java.io.Serializable;

public final class AppThreatEntry implements Serializable {
    public InstalledApp info;
    public String label;
}
