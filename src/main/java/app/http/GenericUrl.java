/*
 * Parses an absolute URL into scheme, host, port, decoded path segments, decoded fragment and
 * decoded user info, and stores query parameters as GenericData entries. build turns these back
 * into an encoded string, escaping each part. equals needs the GenericData comparison to succeed
 * and then compares built strings, and hashCode hashes that same string. clone gives the copy its
 * own path segment list.
 */
package app.http;

import com.google.api.client.http.UrlEncodedParser;
import com.google.api.client.util.escape.CharEscapers;
import com.google.api.client.util.escape.PercentEscaper;

import com.google.api.client.util.Throwables;
import com.google.api.client.util.GenericData;

import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class GenericUrl extends GenericData {
  public final String scheme;
  /**
   * Decoded path segments. A leading empty segment stands for the leading slash, so "/a/b" becomes
   * ["", "a", "b"]. Null means there is no path.
   */
  public ArrayList pathParts;
  public final String host;
  /**
   * -1 means no explicit port, and build then leaves the port out.
   */
  public int port;
  public final String fragment;
  public final String userInfo;
  /**
   * Fragment escaper that leaves the listed characters unescaped.
   */
  public static final PercentEscaper SAFE_CHARS = new PercentEscaper("=&-_.!~*'()@:$,;/?:", false);
  /**
   * When false, build escapes every component; here it is fixed false.
   */
  public final boolean strictEncoding = false;

  /**
   * Appends each non-null parameter as name=value pairs. A Collection value gives one pair per
   * element under the same name, so tag=[a,b] gives ?tag=a&tag=b. first is passed along so that
   * only the first pair gets '?'.
   */
  public static void appendQuery(final Set<Map.Entry<String, Object>> params, final StringBuilder sb, final boolean strict) {
    boolean first = true;
    for (final Map.Entry<String, Object> nameValueEntry : params) {
      final Object value = nameValueEntry.getValue();
      if (value == null) continue;

      // In strict mode names are used as given; otherwise they are escaped for a URI query.
      final String encodedName = strict ? nameValueEntry.getKey() : CharEscapers.escapeUriQuery(nameValueEntry.getKey());
      if (value instanceof Collection<?>)
        for (final Object repeatedvalue : (Collection<?>) value) first = appendParam(first, sb, encodedName, repeatedvalue, strict);
      else
        first = appendParam(first, sb, encodedName, value, strict);
    }
  }

  /**
   * Writes '?' before the first pair and '&' before later ones, then returns the updated first
   * flag for the caller's next pair.
   */
  public static boolean appendParam(boolean first, final StringBuilder sb, final String name, final Object value, final boolean strict) {
    if (first) {
      first = false;
      sb.append('?');
    } else
      sb.append('&');

    sb.append(name);
    final String stringValue = strict ? value.toString() : CharEscapers.escapeUriQuery(value.toString());
    // An empty value writes only the name, so flag with "" gives ?flag rather than ?flag=.
    if (stringValue.length() != 0) {
      sb.append('=');
      sb.append(stringValue);
    }

    return first;
  }

  public final String build() {
    final StringBuilder result = new StringBuilder();
    final StringBuilder authority = new StringBuilder();
    final String scheme = this.scheme;
    // A null scheme or host throws NullPointerException here, before anything is returned.
    scheme.getClass();
    authority.append(scheme);
    authority.append("://");

    if (this.userInfo != null)
      authority.append((this.strictEncoding ? this.userInfo : CharEscapers.escapeUriUserInfo(this.userInfo))).append('@');

    final String host = this.host;
    host.getClass();
    authority.append(host);
    if (this.port != -1)
       authority.append(':').append(this.port);

    result.append(authority.toString());
    final StringBuilder resultPathQueryFragment = new StringBuilder();

    // A null path list adds nothing, so the URL ends right after the authority or goes straight to
    // the query.
    if (this.pathParts != null) this.appendPath(resultPathQueryFragment);

    // Query pairs come from this object's own map, including any entries added through set.
    appendQuery(this.entrySet(), resultPathQueryFragment, this.strictEncoding);
    if (this.fragment != null)
      resultPathQueryFragment.append('#').append((this.strictEncoding ? this.fragment : SAFE_CHARS.escape(this.fragment)));

    result.append(resultPathQueryFragment.toString());
    return result.toString();
  }

  /**
   * Joins segments with '/' and escapes each one. Empty segments add only the separator, so ["",
   * "a"] becomes "/a".
   */
  public final void appendPath(final StringBuilder tempPath) {
    final int pathSize = this.pathParts.size();
    for (int i = 0; i < pathSize; ++i) {
      final String pathPart = (String) this.pathParts.get(i);
      if (i != 0) tempPath.append('/');

      if (pathPart.length() != 0)
        tempPath.append((this.strictEncoding ? pathPart : CharEscapers.escapeUriPath(pathPart)));

    }
  }

  @Override
  public final GenericUrl clone() {
    final GenericUrl result = (GenericUrl) super.clone();
    // The path list is given its own copy, so changing the clone's segments does not affect this
    // URL.
    if (this.pathParts != null)
      result.pathParts = new ArrayList(this.pathParts);

    return result;
  }

  @Override
  public final boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    } else if (super.equals(obj) && obj instanceof GenericUrl) {
      final GenericUrl other = (GenericUrl) obj;
      // Two URLs are equal when they build to the same encoded string.
      return build().equals(other.build());
    } else
      return false;
  }

  @Override
  public final int hashCode() {
    // Hashes the built string, which keeps hashCode consistent with equals.
    return build().hashCode();
  }

  @Override
  public final GenericData set(final String name, final Object value) {
    // Returns this URL so that set calls can be chained.
    super.set(name, value);
    return this;
  }

  @Override
  public final String toString() {
    return build();
  }

  /**
   * Parses with java.net.URL. A malformed string surfaces as an IllegalArgumentException that
   * wraps the MalformedURLException.
   */
  public GenericUrl(final String encodedUrl) throws MalformedURLException {
    super();
    this.port = -1;

    URL url;
    try {
      url = new URL(encodedUrl);
    } catch (final MalformedURLException e) {
      throw new IllegalArgumentException(e);
    }

    final String scheme = url.getProtocol();
    final String host = url.getHost();
    final int port = url.getPort();
    final String path = url.getPath();
    final String fragment = url.getRef();
    final String encodedQuery = url.getQuery();
    final String encodedAuthority = url.getUserInfo();
    this.port = -1;
    // Lower-casing with Locale.US keeps the result independent of the device locale; for example,
    // "HTTPS" becomes "https".
    this.scheme = scheme.toLowerCase(Locale.US);
    this.host = host;
    this.port = port;
    final ArrayList<String> decodedParts;
    if (path != null && path.length() != 0) {
      decodedParts = new ArrayList<>();
      int cur = 0;
      boolean more = true;

      while (more) {
        final int slash = path.indexOf('/', cur);
        final boolean hasSlash = slash != -1;
        final String stringValue = hasSlash ? path.substring(cur, slash) : path.substring(cur);
        // Path segments keep a literal '+' instead of decoding it to a space
        String decodedPart;
        if (stringValue == null) {
          decodedPart = null;
        } else {
          try {
            // Each segment is then percent-decoded as UTF-8, so "a%20b+c" becomes "a b+c".
            decodedPart = URLDecoder.decode(stringValue.replace("+", "%2B"), StandardCharsets.UTF_8.name());
          } catch (final UnsupportedEncodingException e) {
            throw new RuntimeException(e);
          }
        }
        decodedParts.add(decodedPart);
        // When no slash remains, slash is -1, and the loop ends after this last segment.
        cur = slash + 1;
        more = hasSlash;
      }
    } else
      decodedParts = null;

    this.pathParts = decodedParts;
    // The fragment is stored decoded, and build escapes it again.
    this.fragment = fragment != null ? CharEscapers.decodeUri(fragment) : null;
    if (encodedQuery != null) {
      final String contentType = UrlEncodedParser.CONTENT_TYPE;
      try {
        // Decoded query pairs go into this object's own entries, which build later writes out as
        // the query.
        UrlEncodedParser.parse(new StringReader(encodedQuery), this, true);
      } catch (final IOException e) {
        // propagate rethrows the IOException as an unchecked exception, so the throw that follows
        // is never reached.
        Throwables.propagate(e);
        throw null;
      }
    }

    // User info is stored decoded, and build escapes it again.
    this.userInfo = encodedAuthority != null ? CharEscapers.decodeUri(encodedAuthority) : null;
  }
}
