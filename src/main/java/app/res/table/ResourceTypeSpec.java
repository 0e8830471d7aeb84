/*
 * Per-type spec whose offsets length bounds the entry indices that findEntries accepts; toString
 * prints its name and id.
 */
package app.res.table;

public final class ResourceTypeSpec {
   public long[] offsets;
   public String name;
   public short typeId;

   @Override
   public final String toString() {
      String name = this.name;
      int id = this.typeId;
      return "TypeSpec{name='" + name + "', id=" + id + "}";
   }
}
