/*
 * Shows one 412x683 RemoteImage and chooses its source from two URLs: the first when it is
 * non-empty, otherwise the second, which is also used when building from the first throws.
 */
package pl86.dovo.game.home;

import com.badlogic.gdx.scenes.scene2d.Group;

import pl86.dovo.game.Assets;
import pl86.dovo.game.widgets.RemoteImage;

class ImageWithFallback extends Group {
    private RemoteImage image;

    public ImageWithFallback(String url, String imgUrl) {
        // For an empty url, the file name passed to RemoteImage comes from the default-img text
        // entry, not from imgUrl.
        if (url.equals("")) {
            String fileName = Assets.getText("default-img");
            image = new RemoteImage(fileName, imgUrl, 412, 683);
            image.setPosition(0.0F, 2.0F);
            addActor(this.image);
        } else {
            // 47 is the character code of '/', so the name is the text after the last slash; for
            // example "a/b/c.png" gives "c.png". With no slash, lastIndexOf returns -1 and the
            // whole url is used.
            String fileName = url.substring(url.lastIndexOf(47) + 1);

            try {
                image = new RemoteImage(fileName, url, 412, 683);
                image.setPosition(0.0F, 2.0F);
                addActor(this.image);
            } catch (Exception e) {
                e.printStackTrace();

                // Fall back to the second image source
                String errorImageUrl = imgUrl.substring(imgUrl.lastIndexOf(47) + 1);
                image = new RemoteImage(errorImageUrl, imgUrl, 412, 683);
                image.setPosition(0.0F, 2.0F);
                addActor(image);
                e.printStackTrace();
            }

        }
    }
}
