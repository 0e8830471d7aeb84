package app.emailcheck;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class RemoteImageTask extends AsyncTask {
    public ImageView imageView;

    @Override
    public final Object doInBackground(Object[] objArr) {
        // Only the first argument is used as the URL.
        String str = ((String[]) objArr)[0];
        Bitmap decodeStream;
        // The stream is closed by try-with-resources. A malformed URL or read failure yields null.
        try (InputStream openStream = new URL(str).openStream()) {
            decodeStream = BitmapFactory.decodeStream(openStream);
        } catch (IOException unused) {
            decodeStream = null;
        }
        return decodeStream;
    }

    /**
     * A null bitmap leaves the view unchanged, and so does a view rebound to another task since.
     * imageView must be set before execute.
     */
    @Override
    public final void onPostExecute(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        if (bitmap != null && this.imageView.getTag() == this) {
            this.imageView.setImageBitmap(bitmap);
        }
    }
}
