/*
 * Groups the spec, the configuration and the decoded entry found for one resource id.
 */
package app.res.table;

import entries.ResourceEntry;

public final class ResourceMatch {
   public ResourceTypeSpec typeSpec;
   public ResourceType type;
   public ResourceEntry entry;
}
