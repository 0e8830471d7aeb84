/*
 * Wrapper that records the result of the most recent read and reports availability from it.
 */
package app.http;

import java.io.FilterInputStream;
import java.io.IOException;

public final class CountingInputStream extends FilterInputStream {

  @Override
  public final int read() throws IOException {
    return this.lastRead = super.read();
  }

  @Override
  public final int read(byte[] b) throws IOException {
    return this.lastRead = super.read(b);
  }

  @Override
  public final int read(byte[] b, int off, int len) throws IOException {
    return this.lastRead = super.read(b, off, len);
  }

  @Override
  public final int available() {
    // Returns Integer.MAX_VALUE until some read returns -1, then 0. Since lastRead starts at 0, a
    // fresh stream reports MAX_VALUE.
    return lastRead > -1 ? Integer.MAX_VALUE : 0;
  }

  public int lastRead = 0;

  public CountingInputStream(final CloseOnceInputStream stream) {
    super(stream);
  }
}
