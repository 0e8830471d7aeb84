/*
 * Subclass of TableEntry that adds a data count plus offset and size fields, which callers fill in
 * after construction.
 */
package app.res.table;

import resdata.TableEntry;

public final class MapEntryValued extends TableEntry {
   public int dataCount;
   public int dataOffset;
   public int dataSize;

   public MapEntryValued(int chunkType, int headerSize, long chunkSize) {
      super(chunkType, headerSize, chunkSize);
   }

}
