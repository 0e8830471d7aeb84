package resdata;

/** Header of a chunk of the binary resource table (apk-parser's ChunkHeader): type, header size, chunk size. */
public class TableEntry {
    public final int chunkType;
    public final int headerSize;
    /**
     * A long holds a 32-bit unsigned size without turning negative.
     */
    public final long chunkSize;

    public TableEntry(int chunkType, int headerSize, long chunkSize) {
        this.chunkType = chunkType;
        this.headerSize = headerSize;
        this.chunkSize = chunkSize;
    }
}
