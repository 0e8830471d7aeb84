/*
 * Plain holder pairing a type id with a type string and an entry name string.
 */
package app.res.table;

public final class ResourceEntryName {
   public short typeId;
   public String type;
   public String name;
}
