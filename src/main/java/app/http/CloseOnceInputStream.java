/*
 * Input stream wrapper whose close first reads all remaining bytes and then closes the wrapped
 * stream, and does this at most once.
 */
package app.http;

import app.io.IoConstants;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class CloseOnceInputStream extends FilterInputStream {
  public boolean closed = false;

  @Override
  public final void close() throws IOException {
    if (!this.closed) {
      // With a null wrapped stream nothing happens, and closed stays false.
      if (in != null) {
        try {
          final int bufferSize = IoConstants.BUFFER_SIZE;
          final byte[] buffer = new byte[8192];
          // Drain the remaining bytes before closing the wrapped stream
          while (this.read(buffer) != -1L) {}

          this.in.close();
        } finally {
          // closed is set in finally, so even a failing drain or close stops any second attempt.
          this.closed = true;
        }
      }
    }
  }

  public CloseOnceInputStream(final InputStream inputStream) {
    super(inputStream);
  }
}
