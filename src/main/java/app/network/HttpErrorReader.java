package app.network;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import com.airbnb.lottie.utils.Logger;

/**
 * Wraps a connection so the caller can read a failure description and then disconnect it through
 * close().
 */
public final class HttpErrorReader implements Closeable {
    public final HttpURLConnection connection;

    public HttpErrorReader(HttpURLConnection httpURLConnection) {
        this.connection = httpURLConnection;
    }

    // Returns null when the request succeeded, otherwise a description of the failure.
    public final String readErrorBody() {

        HttpURLConnection httpURLConnection = this.connection;
        boolean failed = true;
        try {
            // Any 2xx status counts as success; for example 204 / 100 == 2, while 304 / 100 == 3
            // is reported as a failure.
            if (httpURLConnection.getResponseCode() / 100 == 2) {
                failed = false;
            }
        } catch (IOException iOException) {
            // an unreadable response code counts as a failure
        }
        if (!failed) {
            return null;
        }
        try {
            StringBuilder builder = new StringBuilder("Unable to fetch ");
            builder.append(httpURLConnection.getURL());
            builder.append(". Failed with ");
            builder.append(httpURLConnection.getResponseCode());
            builder.append("\n");
            // A failed response carries its body on the error stream, not the input stream; a
            // response without a body (a redirect or 304, say) has no error stream and an empty body.
            InputStream errorStream = httpURLConnection.getErrorStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    errorStream != null ? errorStream : new ByteArrayInputStream(new byte[0])));
            StringBuilder body = new StringBuilder();
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    body.append(line);
                    body.append('\n');
                }
            } finally {
                // Close errors are ignored so they cannot replace the message already built.
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }
            builder.append(body.toString());
            return builder.toString();
        } catch (IOException iOException) {
            // If the status or the error body cannot be read, the exception message is returned
            // instead, and that message may itself be null.
            Logger.warning("get error failed ", iOException);
            return iOException.getMessage();
        }
    }

    @Override
    public final void close() {
        this.connection.disconnect();
    }
}
