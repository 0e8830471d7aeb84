package app.res.table;

import app.billing.InputContentHolder;

import java.util.HashMap;

/**
 * Resource data for one package, as stored in ResourceResolver.packages, with its shared string
 * pools.
 */
public final class TypeChunk {
   // Map of {@link ResourceTypeSpec} keyed by type id.
   public HashMap typeSpecs;
   public short typeId;
   // Map of lists of {@link ResourceType} keyed by type id.
   public HashMap typeEntries;
   public InputContentHolder keyPool;
   public InputContentHolder valuePool;
}
