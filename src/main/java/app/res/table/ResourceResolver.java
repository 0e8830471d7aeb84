/*
 * Resolves a 32-bit resource id to each configuration that defines it, decoding entries from the
 * raw type data reached through packages. findEntries splits the id into package, type and entry
 * index, looks up the package's TypeChunk, then walks that type's ResourceType list. For each one
 * it seeks to the entry offset and reads either one value or a run of maps. Matches come back as
 * ResourceMatch objects, and styleNames is a separate table loaded once from a classpath file.
 */
package app.res.table;

import entries.ResourceEntry;

import helpers.BufferUtils;

import maps.ResourceTableMap;

import resdata.ReferenceValue;
import resdata.ResValue;

import support.ValueReader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ResourceResolver {
   // Style ids mapped to style names, read from "name=id" lines.
   public static final HashMap styleNames;
   /**
    * Maps package id to TypeChunk. Keys must be boxed Short values, because findEntries looks them
    * up with a Short and an Integer key would never match.
    */
   public final HashMap packages = new HashMap();

   static {
      HashMap names = new HashMap();

      // This runs once at class initialization. An IOException is rethrown unchecked, so a read
      // failure or a non-numeric id passed to Integer.valueOf fails the class load.
      try (BufferedReader reader = new BufferedReader(new InputStreamReader(ResourceResolver.class.getResourceAsStream("/r_styles.ini")))) {
         String line;
         while((line = reader.readLine()) != null) {
            String[] parts = line.trim().split("=");
            // Lines without exactly one '=' are skipped, such as a blank line, "a=" or "a=b=c". If
            // an id repeats, the last name read for it wins.
            if (parts.length != 2) {
               continue;
            }

            names.put(Integer.valueOf(parts[1].trim()), parts[0].trim());
         }
      } catch (IOException e) {
         throw new RuntimeException(e);
      }

      styleNames = names;
   }

   public final List findEntries(long resourceId) {
      // The id layout is 0xPPTTEEEE. For 0x7f030001 this gives package 0x7f, type 3 and entry
      // index 1.
      short typeId = (short)((int)(resourceId >> 16 & 255L));
      int entryIndex = (int)(resourceId & 65535L);
      TypeChunk chunk = (TypeChunk)this.packages.get((short)((int)(resourceId >> 24 & 255L)));
      // An unknown package, a missing spec or type list, or an entry index past the spec's offsets
      // all return an immutable empty list, never null.
      if (chunk == null) {
         return Collections.emptyList();
      } else {
         ResourceTypeSpec spec = (ResourceTypeSpec)chunk.typeSpecs.get(typeId);
         List types = (List)chunk.typeEntries.get(typeId);
         if (spec != null && types != null) {
            if (entryIndex < spec.offsets.length) {
               ArrayList matches = new ArrayList();
               Iterator iterator = types.iterator();

               // Each ResourceType is one configuration of this type. A type whose offset table is
               // shorter than the index, or that marks the entry missing, adds nothing to the
               // result.
               while(iterator.hasNext()) {
                  ResourceType type = (ResourceType)iterator.next();
                  long[] entryOffsets = type.entryOffsets;
                  ResourceEntry entry = null;
                  if (entryIndex < entryOffsets.length) {
                     long offset = entryOffsets[entryIndex];
                     if (offset != 4294967295L) {
                        // The buffer position is shared state, so each read starts with an
                        // absolute seek. start is recorded so the entry's declared size can be
                        // applied from its beginning.
                        BufferUtils.seek(type.data, offset);
                        long start = type.data.position();
                        entry = new ResourceEntry();
                        entry.size = BufferUtils.readUShort(type.data);
                        entry.flags = BufferUtils.readUShort(type.data);
                        long keyIndex = (long)type.data.getInt();
                        String[] keys = (String[])type.keyPool.delegate;
                        // A key index outside the key pool drops only this configuration, and the
                        // loop moves on to the next type.
                        if (keyIndex < 0L || keyIndex >= (long)keys.length) {
                           continue;
                        }

                        entry.key = keys[(int)keyIndex];
                        // Flag bit 0x1 marks a complex entry holding maps instead of a single
                        // value.
                        if ((entry.flags & 1) != 0) {
                           // Complex entry: parent and count follow the key, the maps follow the header.
                           ResourceMapEntry mapEntry = new ResourceMapEntry();
                           mapEntry.size = entry.size;
                           mapEntry.flags = entry.flags;
                           mapEntry.key = entry.key;
                           mapEntry.parent = BufferUtils.readUInt(type.data);
                           mapEntry.count = BufferUtils.readUInt(type.data);
                           // This skips whatever header bytes remain beyond parent and count, so
                           // reading resumes where the maps begin for any declared header size.
                           BufferUtils.seek(type.data, start + (long)entry.size);
                           // Each map starts with a 4-byte name, so the count cannot exceed what is left of the data.
                           if (mapEntry.count < 0L || mapEntry.count > (long)(type.data.remaining() / 4)) {
                              continue;
                           }

                           ResourceTableMap[] maps = new ResourceTableMap[(int)mapEntry.count];

                           for(int i = 0; (long)i < mapEntry.count; ++i) {
                              ResourceTableMap map = new ResourceTableMap(4);
                              map.name = BufferUtils.readUInt(type.data);
                              map.value = ValueReader.read(type.data, type.valuePool);
                              maps[i] = map;
                           }

                           mapEntry.values = maps;
                           entry = mapEntry;
                        } else {
                           // A simple entry gets the same skip past its header, after which
                           // exactly one value is read.
                           BufferUtils.seek(type.data, start + (long)entry.size);
                           entry.value = ValueReader.read(type.data, type.valuePool);
                        }
                     }
                  }

                  if (entry == null) {
                     continue;
                  }

                  // Skip entries without a value and entries that reference themselves.
                  ResValue value = (ResValue)entry.value;
                  // The reference id is masked to an unsigned 32-bit value so it compares
                  // correctly with resourceId even when its top bit is set, as with 0x80000001
                  // read as a negative int.
                  if (value != null && (!(value instanceof ReferenceValue) || resourceId != (((ReferenceValue)value).id & 4294967295L))) {
                     ResourceMatch match = new ResourceMatch();
                     match.typeSpec = spec;
                     match.type = type;
                     match.entry = entry;
                     matches.add(match);
                  }
               }

               return matches;
            } else {
               return Collections.emptyList();
            }
         } else {
            return Collections.emptyList();
         }
      }
   }
}
