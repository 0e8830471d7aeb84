package profile;

import java.io.Serializable;

/** Told the result of a baseline-profile install and of its diagnostics (profileinstaller's DiagnosticsCallback). */
public interface InstallResultCallback {
    /**
     * resultCode names the outcome; data carries extra detail for it.
     */
    void onInstallResult(int resultCode, Serializable data);

    void onDiagnostic();
}
