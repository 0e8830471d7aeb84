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
    public final Object doInBackground(Object[] urls) {
        // Only the first argument is used as the URL.
        String url = ((String[]) urls)[0];
        Bitmap bitmap;
        // The stream is closed by try-with-resources. A malformed URL or read failure yields null.
        try (InputStream stream = new URL(url).openStream()) {
            bitmap = BitmapFactory.decodeStream(stream);
        } catch (IOException unused) {
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * A null bitmap leaves the view unchanged, and so does a view rebound to another task since.
     * imageView must be set before execute.
     */
    @Override
    public final void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap) result;
        if (bitmap != null && this.imageView.getTag() == this) {
            this.imageView.setImageBitmap(bitmap);
        }
    }
}
