/*
 * Base for item list providers; by default it returns an immutable empty list.
 */
package app.base;

import java.util.Collections;
import java.util.List;

public abstract class ListProvider {
  public List getItems() {
    return Collections.emptyList();
  }
}
