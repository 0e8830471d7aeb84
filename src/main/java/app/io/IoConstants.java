package app.io;

/** Buffer size used when draining streams. */
public final class IoConstants {
  /**
   * 8192 bytes (8 KiB) are read per call while draining a stream.
   */
  public static final int BUFFER_SIZE = 8192;

  private IoConstants() {}
}
