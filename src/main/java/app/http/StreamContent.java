/*
 * Base for HTTP content read from a stream that subclasses open. writeTo copies that stream to the
 * output and then flushes it.
 */
package app.http;

import app.util.AnimationUtils2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class StreamContent implements HttpContent {
  public String type;
  public boolean retryable = true;

  @Override
  public final String getType() {
    return this.type;
  }

  public abstract InputStream openStream();

  @Override
  public final void writeTo(final OutputStream out) throws IOException {
    // Each write opens a fresh stream, and the retryable flag is passed on to the copy helper.
    AnimationUtils2.copyStream(this.openStream(), out, this.retryable);
    out.flush();
  }

  public abstract void setType(final String type);

  public StreamContent(final String type) {
    // setType runs from this constructor, before any subclass constructor body, so overrides must
    // not depend on subclass fields.
    this.setType(type);
  }
}
