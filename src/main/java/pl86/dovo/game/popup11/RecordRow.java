/*
 * Builds one 1577 by 90 row of the record list: the description, grouped money, formatted time and
 * a result text, at x offsets 0, 483, 834 and 1175. Rows at odd indexes also get a background
 * image. The time string is parsed with a fixed pattern and then passed to FormatUtil.formatDate
 * for display.
 */
package pl86.dovo.game.popup11;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;

public class RecordRow extends Group {

    public RecordRow(String des, int money, String time, int result,int id,int index){

        // Alternate rows get a background
        if(index%2 == 1) {
            // Index 0 and 2 stay bare, while 1 and 3 get this 1577 by 90 background behind the
            // labels.
            Image bg2 = Assets.newNewImagesNinePatchImage("popup-item-bg");

            bg2.setWidth(1577);
            bg2.setHeight(90);
            addActor(bg2);
        }

        Label label1 = new Label(des, Assets.INSTANCE.skin, "roboto-font", new Color(0xda8181ff));

        label1.setWidth(467);
        label1.setHeight(90);
        label1.setAlignment(Align.center, Align.center);
        addActor(label1);

        // The money column starts at 483, inside the 467-wide description column's right edge plus
        // a 16 gap matching the header separator.
        Label label2 = new Label(FormatUtil.formatGrouped(money), Assets.INSTANCE.skin, "roboto-font", new Color(0xe49f22ff));
        label2.setAlignment(Align.center, Align.center);
        label2.setWidth(335);
        label2.setHeight(90);
        label2.setPosition(483,0);
        addActor(label2);

        // The input must be year-month-day, then 24-hour time with seconds, separated by a single
        // space.
        SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Starts as the current time, which is what gets displayed when parsing fails, because the
        // catch only prints the stack trace.
        Date slotDate = new Date();
        try {
             slotDate = parser.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Label label3 = new Label(FormatUtil.formatDate(slotDate), Assets.INSTANCE.skin, "roboto-font", new Color(0xda8181ff));
        label3.setWidth(325);
        label3.setHeight(90);
        label3.setAlignment(Align.center, Align.center);
        label3.setPosition(834,0);
        addActor(label3);

        // A result of 0 selects the first text; any other value, negative ones included, selects
        // the second.
        Label label4 = new Label((result==0 ? Assets.getText("popup-text271") : Assets.getText("popup-text272")), Assets.INSTANCE.skin, "roboto-font", new Color(0xda8181ff));

        label4.setAlignment(Align.center, Align.center);
        label4.setWidth(400);
        label4.setHeight(90);
        label4.setPosition(1175, 0);
        addActor(label4);



    }
}
