/*
 * Serializable row holding a file, its detail text and checkbox selection.
 */
package app.result;

import java.io.File;
import java.io.Serializable;

public final class FileEntry implements Serializable {
    public File file;
    public String name;
    public boolean selected;
}
