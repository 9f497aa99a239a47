/*
 * Builds one avatar cell from a hidden border, the avatar image loaded by id and scaled by
 * 1.266129, and a hidden check mark. They are added in that order, so the check draws above the
 * image and the image above the border. setSelected drives all three from one boolean.
 */
package pl86.dovo.game.popup9;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;

public class AvatarItem extends Group {
    private boolean selected;
    private Image avatarImage, border, checkMark;
    private int avatarId;

    public AvatarItem(int id) {
        this.avatarId = id;

        // Nền viền avatar
        border = Assets.newImage("avatar/avatar-border");
        border.setPosition(-6, -9);
        border.setVisible(false);
        addActor(border);

        // Ảnh avatar
        avatarImage = Assets.newImage("avatar/" + id);
        avatarImage.setScale(1.266129f);
        addActor(avatarImage);


        // Dấu check (ban đầu ẩn)
        checkMark = Assets.newImage("avatar/checked");
        checkMark.setPosition( 55, 61);
        checkMark.setVisible(false);
        addActor(checkMark);
    }

    /**
     * Trạng thái được chọn.
     */
    public boolean isSelected() {
        return selected;
    }

    /**
     * Đặt trạng thái chọn.
     */
    public void setSelected(boolean sel) {
        // Selection shows the border and the check and sets the image alpha to 0.5 on its own
        // Color. Deselecting hides both and restores alpha 1.
        selected = sel;
        if (selected) {
            border.setVisible(true);
            checkMark.setVisible(true);
            avatarImage.getColor().a = 0.5f;
        } else {
            border.setVisible(false);
            checkMark.setVisible(false);
            avatarImage.getColor().a = 1f;
        }
    }
}
