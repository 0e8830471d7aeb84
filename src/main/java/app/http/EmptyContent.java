/*
 * Zero-length HTTP content with no type. Writing it only flushes the output stream, so it can be
 * sent any number of times.
 */
package app.http;

import java.io.IOException;
import java.io.OutputStream;

public final class EmptyContent implements HttpContent {

  @Override
  public final boolean isRepeatable() {
    return true;
  }

  @Override
  public final void writeTo(final OutputStream out) throws IOException {
    out.flush();
  }

  @Override
  public final String getType() {
    return null;
  }

  @Override
  public final long getLength() {
    return 0L;
  }
}
