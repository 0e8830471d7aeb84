/*
 * Contract for HTTP bodies: streamable content with a length, a media type and a repeatability
 * flag.
 */
package app.http;

import com.google.api.client.util.StreamingContent;

import java.io.IOException;

public interface HttpContent extends StreamingContent {
  boolean isRepeatable();

  long getLength() throws IOException;

  String getType();
}
