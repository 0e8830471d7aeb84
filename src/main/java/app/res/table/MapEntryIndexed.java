/*
 * Subclass of TableEntry that adds one int index, which callers set after the constructor forwards
 * the header values.
 */
package app.res.table;

import resdata.TableEntry;

public final class MapEntryIndexed extends TableEntry {
   public int index;

   public MapEntryIndexed(int chunkType, int headerSize, long chunkSize) {
      super(chunkType, headerSize, chunkSize);
   }

}
