/*
 * Subclass of TableEntry that adds a data type byte, an offset and size pair, and a
 * ResourceEntryName value, all set after construction.
 */
package app.res.table;

import resdata.TableEntry;

public final class MapEntryBytes extends TableEntry {
   public byte dataType;
   public int dataOffset;
   public int dataSize;
   public ResourceEntryName value;

   public MapEntryBytes(int chunkType, int headerSize, long chunkSize) {
      super(chunkType, headerSize, chunkSize);
   }
}
