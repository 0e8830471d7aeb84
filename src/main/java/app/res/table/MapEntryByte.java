/*
 * Subclass of TableEntry that adds a byte flag and an int value and forwards the chunk header
 * arguments unchanged.
 */
package app.res.table;

import resdata.TableEntry;

public final class MapEntryByte extends TableEntry {
   public byte flag;
   public int intValue;

    public MapEntryByte(int chunkType, int headerSize, long chunkSize) {
      super(chunkType, headerSize, chunkSize);
   }

}
