/*
 * Subclass of TableEntry that adds one int count and only forwards the chunk header values.
 */
package app.res.table;

import resdata.TableEntry;

public final class MapEntryFlag extends TableEntry {
   public int count;

   public MapEntryFlag(int chunkType, int headerSize, long chunkSize) {
      super(chunkType, headerSize, chunkSize);
   }

}
