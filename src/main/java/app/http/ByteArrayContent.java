/*
 * Serves a byte array as repeatable HTTP content. Each openStream call wraps the same array region
 * in a new ByteArrayInputStream, so the body can be written more than once.
 */
package app.http;

import com.google.api.client.util.Preconditions;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public final class ByteArrayContent extends StreamContent {
  public final byte[] data;
  public final int offset;
  public final int length;

  public ByteArrayContent(final String type, final byte[] array, final int len) {
    super(type);
    // A null array fails here with a NullPointerException.
    array.getClass();
    this.data = array;
    // The offset is fixed at 0, and len must lie between 0 and the array length. For example, len
    // 10 on an 8-byte array fails.
    Preconditions.checkArgument(
        0 >= 0 && len >= 0 && len <= array.length,
        "offset %s, length %s, array length %s",
        0,
        len,
        array.length);
    this.offset = 0;
    this.length = len;
  }

  @Override
  public final InputStream openStream() {
    return new ByteArrayInputStream(this.data, this.offset, this.length);
  }

  @Override
  public final void setType(final String type) {
    this.type = type;
  }

  @Override
  public final boolean isRepeatable() {
    return true;
  }

  @Override
  public final long getLength() {
    return (long) this.length;
  }
}
