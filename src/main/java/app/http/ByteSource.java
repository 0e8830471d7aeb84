/*
 * Base for HTTP content that holds a parsed media type and caches its measured length.
 */
package app.http;

import com.google.api.client.http.HttpMediaType;
import com.google.api.client.util.IOUtils;

import java.io.IOException;

public abstract class ByteSource implements HttpContent {
  public final HttpMediaType contentType;
  /**
   * -1 means the length is not known yet.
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
      this.length = IOUtils.computeLength(this);
    }

    return this.length;
  }

  public ByteSource(final String type) {
    // A null type leaves contentType null, so getType returns null.
    this.contentType = type == null ? null : new HttpMediaType(type);
  }
}
