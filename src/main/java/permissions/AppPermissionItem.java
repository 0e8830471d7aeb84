/*
 * One scanned app with its risky permissions, plus UI flags for row selection and expansion.
 */
package permissions;

import app.items.AppInfo;

import java.io.Serializable;
import java.util.ArrayList;

public final class AppPermissionItem implements Serializable {
    public AppInfo app;
    public boolean expanded;
    public ArrayList permissions;
    public boolean selected;
}
