/*
 * Runs on a worker thread. It fetches an image over HTTP into a fixed buffer, decodes it, copies
 * it into a power-of-two pixmap, optionally saves the raw bytes to external storage, and hands the
 * pixmap to TextureUploader on the render thread. Any failure ends the run with nothing shown, so
 * the owning RemoteImage stays empty.
 */
package pl86.dovo.game.widgets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.StreamUtils;
import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.Settings2;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class ImageDownloader implements Runnable {
    final RemoteImage owner;
    final String url;
    final String fileName;

    ImageDownloader(RemoteImage owner, String url, String imageName) {
        this.owner = owner;
        this.url = url;
        this.fileName = imageName;
    }

    /**
     * Reads until the buffer is full or the stream ends, and returns the byte count. Any exception
     * yields 0, which run treats as no image. The stream is closed on every path.
     */
    private int fetchBytes(byte[] buffer, String url) {
        int bytes = 0;
        InputStream inputStream = null;

        try {
            HttpURLConnection urlConnection = (HttpURLConnection) new URL(url).openConnection();
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(false);
            urlConnection.setUseCaches(true);
            urlConnection.connect();
            inputStream = urlConnection.getInputStream();

            int readBytes = 0;
            // read may return fewer bytes than requested, so the offset advances by each chunk
            // until read returns -1 or the buffer is full.
            while (bytes < buffer.length && (readBytes = inputStream.read(buffer, bytes, buffer.length - bytes)) != -1) {
                bytes += readBytes;
            }
        } catch (Exception e) {
            return 0;
        } finally {
            StreamUtils.closeQuietly(inputStream);
        }

        return bytes;
    }

    @Override
    public void run() {
        try {
            // A new 2,560,000-byte buffer is allocated for each download, and no bytes past its
            // end are read.
            byte[] data = new byte[2560000];
            int numberOfBytes = fetchBytes(data, url);

            if (numberOfBytes != 0) {
                final Pixmap rawPixmap = new Pixmap(data, 0, numberOfBytes);
                final int rawWidth = rawPixmap.getWidth();
                final int rawHeight = rawPixmap.getHeight();
                // Pads to powers of two: a 300 x 200 image becomes 512 x 256, with the picture in
                // the top-left corner. rawWidth and rawHeight let TextureUploader crop back to the
                // picture.
                final int rawExpandedWidth = MathUtils.nextPowerOfTwo(rawPixmap.getWidth());
                final int rawExpandedHeight = MathUtils.nextPowerOfTwo(rawPixmap.getHeight());
                final Pixmap expandedPixmap = new Pixmap(rawExpandedWidth, rawExpandedHeight, rawPixmap.getFormat());
                expandedPixmap.drawPixmap(rawPixmap, 0, 0, 0, 0, rawPixmap.getWidth(), rawPixmap.getHeight());
                // The decoded pixmap is no longer needed once copied. expandedPixmap is freed
                // later by TextureUploader.
                rawPixmap.dispose();

                // A failed save is only printed, so the image is still shown.
                try {
                    final Settings2 settings = Settings2.INSTANCE;
                    settings.loadPersaveImg();
                    // sdkLevel below 23 always caches. 23 and above caches only when persaveImg
                    // is on, after loadPersaveImg has refreshed it.
                    if (BaseGame.sdkLevel < 23) {
                        Gdx.files.external(Assets.getText("textfix3")).child(fileName).writeBytes(data, 0, numberOfBytes, false);
                    } else if (BaseGame.sdkLevel >= 23 && settings.persaveImg) {
                        Gdx.files.external(Assets.getText("textfix3")).child(fileName).writeBytes(data, 0, numberOfBytes, false);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // Creating a texture needs the GL context, which libGDX provides only on the
                // render thread, hence postRunnable.
                Gdx.app.postRunnable(new TextureUploader(this, expandedPixmap, rawWidth, rawHeight));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
