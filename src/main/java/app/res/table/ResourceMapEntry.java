/*
 * Complex resource entry built by ResourceResolver.findEntries when an entry's flags mark it as a
 * map. It holds the parent id, the map count and an array of ResourceTableMap values read from the
 * type data. The count always equals the array length there, and toString prints all three.
 */
package app.res.table;

import entries.ResourceEntry;

import maps.ResourceTableMap;

import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

public final class ResourceMapEntry extends ResourceEntry {
   public long parent;
   public long count;
   public ResourceTableMap[] values;

   @Override
   public final String localize(ResourceResolver res, Locale desired) {
      ResourceTableMap[] maps = this.values;
      if (maps.length > 0) {
         ResourceTableMap first = maps[0];
         Objects.requireNonNull(first);
      }

      return null;
   }

   @Override
   public final String toString() {
      long parent = this.parent;
      long count = this.count;
      String maps = Arrays.toString(this.values);
      return "ResourceMapEntry{parent=" + parent + ", count=" + count + ", resourceTableMaps=" + maps + "}";
   }
}
