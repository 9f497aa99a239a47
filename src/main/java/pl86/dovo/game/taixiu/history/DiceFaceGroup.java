/*
 * Displays a marker icon for one of three die series as a scene2d group. The kind value picks the
 * image when setCount runs, so the constructor sets kind before count.
 */
package pl86.dovo.game.taixiu.history;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class DiceFaceGroup extends Group {
  private int count;
  private int kind;

  private Image icon;

  public DiceFaceGroup(int kind, int count){
    setKind(kind);
    setCount(count);
  }

  /**
   * The image is chosen from the kind stored earlier, not from count. Kinds 1 to 3 map to their
   * icons. Each call adds one more icon actor to the group.
   */
  public void setCount( int count) {
    this.count = count;
    switch (getKind()) {
    case 1:
      this.icon = Assets.newImage("taixiu/thongke-xx1");
      break;
    case 2:
      this.icon = Assets.newImage("taixiu/thongke-xx2");
      break;
    case 3:
      this.icon = Assets.newImage("taixiu/thongke-xx3");
      break;


    default:
      break;
    }
    icon.setOrigin(Align.center);
    addActor(icon);
  }

  public int getKind() {
    return this.kind;
  }

  public void setKind(int kind) {
    this.kind = kind;
  }
}
