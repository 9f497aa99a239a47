/*
 * Shows an image at a fixed size. If a cached file exists it is loaded synchronously from external
 * storage. Otherwise ImageDownloader fetches it on a new thread and TextureUploader adds it later.
 * Until then the group is empty.
 */
package pl86.dovo.game.widgets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import pl86.dovo.game.Assets;

public class RemoteImage extends Group {
    /**
     * region and image are filled in by TextureUploader on the render thread. On the cache path
     * they stay null.
     */
    TextureRegion region;
    Image image;
    int width;
    int height;

    public RemoteImage(String imageName, String imaeUrl, int width, int height) {
        this.width = width;
        this.height = height;

        // The cache path is the Assets text for "textfix3" followed directly by imageName.
        if (Gdx.files.external(Assets.getText("textfix3") + imageName).exists()) {
            Texture texture = new Texture(Gdx.files.external(Assets.getText("textfix3") + imageName));
            Image profileImage = new Image(texture);
            profileImage.setWidth(width);
            profileImage.setHeight(height);
            addActor(profileImage);
        } else {
            downloadImage(imageName, imaeUrl);
        }
    }

    public void downloadImage(String imageName, String imageUrl) {
        new Thread(new ImageDownloader(this, imageUrl, imageName)).start();
    }
}
