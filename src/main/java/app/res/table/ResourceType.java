package app.res.table;

import app.billing.InputContentHolder;

import java.nio.ByteBuffer;
import java.util.Locale;

/**
 * One configuration of a resource type. Entries are decoded from data at entryOffsets, and their
 * keys are looked up in keyPool.
 */
public final class ResourceType {
   // Entry offsets into data; 0xFFFFFFFF marks a missing entry.
   public long[] entryOffsets;
   public short typeId;
   public String name;
   public int entryCount;
   /**
    * Printed by toString to tell configurations of the same type apart.
    */
   public Locale locale;
   // Key strings of the entries.
   public InputContentHolder keyPool;
   public InputContentHolder valuePool;
   public ByteBuffer data;

   @Override
   public final String toString() {
      String name = this.name;
      int id = this.typeId;
      Locale locale = this.locale;
      return "Type{name='" + name + "', id=" + id + ", locale=" + locale + "}";
   }
}
