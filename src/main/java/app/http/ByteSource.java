package app.http;

import java.io.IOException;

public abstract class ByteSource implements HttpContent {
  public final MediaType contentType;
  /**
   * -1 means the length has not been measured yet.
   */
  public long length = -1L;

  @Override
  public boolean isRepeatable() {
    return true;
  }

  @Override
  public final String getType() {
    return this.contentType == null ? null : this.contentType.build();
  }

  @Override
  public final long getLength() throws IOException {
    // The length is measured once by writing the content to a counting stream
    if (this.length == -1 && this.isRepeatable()) {
      final com.google.api.client.util.f_2 counter = new com.google.api.client.util.f_2(0);
      try {
        this.writeTo(counter);
      } finally {
        counter.close();
      }

      this.length = counter.j;
    }

    // Non-repeatable content is never measured, because counting needs a full extra write, so it
    // keeps reporting -1.
    return this.length;
  }

  public ByteSource(final String type) {
    // A null type makes getType return null.
    this.contentType = type == null ? null : new MediaType(type);
  }
}
