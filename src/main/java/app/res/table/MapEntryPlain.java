/*
 * Subclass of TableEntry with no fields of its own; it only forwards the chunk type and sizes.
 */
package app.res.table;

import resdata.TableEntry;

public final class MapEntryPlain extends TableEntry {
   public MapEntryPlain(int chunkType, int headerSize, long chunkSize) {
      super(chunkType, headerSize, chunkSize);
   }

}
