/*
 * Buffered output stream whose close only flushes. It ignores any IOException and never closes the
 * wrapped stream.
 */
package app.http;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class SafeBufferedOutputStream extends BufferedOutputStream {
  @Override
  public final void close() {
    try {
      this.flush();
    } catch (final IOException e) {
    }
  }

  public SafeBufferedOutputStream(final OutputStream out) {
    super(out);
  }
}
