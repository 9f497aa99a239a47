/*
 * Runs on the render thread through postRunnable. It turns a downloaded pixmap into a texture and
 * adds it as a sized Image to the owning RemoteImage.
 */
package pl86.dovo.game.widgets;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

class TextureUploader implements Runnable {
    final ImageDownloader downloader;
    final Pixmap pixmap;
    final int width;
    final int height;

    TextureUploader(ImageDownloader downloader, Pixmap pixmap, int width, int height) {
        this.downloader = downloader;
        this.pixmap = pixmap;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        // The region covers only the original width and height, which crops off the power-of-two
        // padding, for example 300 x 200 out of 512 x 256.
        downloader.owner.region = new TextureRegion(new Texture(pixmap), 0, 0, width, height);
        // The pixels are uploaded when the texture is created, so the pixmap can be freed here.
        pixmap.dispose();
        if (downloader.owner.region != null) {
            downloader.owner.image = new Image(downloader.owner.region);
            // Scaled to the width and height given to RemoteImage, not to the downloaded size.
            downloader.owner.image.setSize(downloader.owner.width, downloader.owner.height);
            downloader.owner.addActor(downloader.owner.image);
        }
    }
}
