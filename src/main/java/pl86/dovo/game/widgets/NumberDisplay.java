/*
 * Draws a signed amount as a row of digit images from the skin, one actor per character of the
 * grouped string from FormatUtil. Positive amounts use the plus image set and negative ones the
 * lose set, with a sign image first unless the amount is zero. Each next image is placed at the
 * previous x plus its width minus a fixed overlap, so the glyphs sit closer than their widths. The
 * second constructor also adds a label image chosen by event type and bet side, and draws nothing
 * for event type 3 with a zero amount.
 */
package pl86.dovo.game.widgets;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;

public class NumberDisplay extends Group {
    /**
     * Base position for the first image. Images are placed at offsets inside the group rather than
     * by moving the group.
     */
    private float x;
    private float y;
    private boolean positive;

    public NumberDisplay(long number, boolean isPositive, float sx, float sy){
        x = sx;
        y = sy;
        positive = isPositive;

        try {
            // Each character other than '.' is appended to the image name, so a character with no
            // matching image makes the skin lookup throw, and the catch below stops drawing there.
            char[] numArray = String.valueOf(FormatUtil.formatGrouped(number)).toCharArray();
            if (isPositive) {
                float xPos = 10f;
                // With a zero amount no sign is drawn and the first digit starts at 10.
                if (number != 0)
                {
                    Image plus = new Image(Assets.INSTANCE.skin, "new_images/taixiu/plus");
                    plus.setX(x);
                    plus.setY(5f + y);
                    // Example: a 100-wide plus image puts the first digit at x + 38, and a 90-wide
                    // digit then moves the next one 28 further along.
                    xPos = plus.getWidth() - 62;
                    addActor(plus);
                }
                for (char ch : numArray) {
                    Image digitImage;
                    if (ch=='.')
                        digitImage = new Image(Assets.INSTANCE.skin, "new_images/taixiu/plusdot");
                    else
                        digitImage = new Image(Assets.INSTANCE.skin, "new_images/taixiu/plus" + ch);
                    digitImage.setX(x+ xPos);
                    digitImage.setY(y);
                    xPos += digitImage.getWidth()-62;
                    addActor(digitImage);
                }

            } else {
                float xPos = 10f;
                if (number != 0)
                {
                    Image plus = new Image(Assets.INSTANCE.skin, "new_images/taixiu/lose");
                    plus.setX(x);
                    plus.setY(10f +y);
                    // The lose set sits 10 above y instead of 5, with overlaps of 35 after the
                    // sign and 50 between digits.
                    xPos = plus.getWidth() - 35;
                    addActor(plus);
                }
                for (char ch : numArray) {
                    Image digitImage;
                    if (ch=='.')
                        digitImage = new Image(Assets.INSTANCE.skin, "new_images/taixiu/losedot");
                    else
                        digitImage = new Image(Assets.INSTANCE.skin, "new_images/taixiu/lose" + ch);
                    digitImage.setX(x + xPos);
                    digitImage.setY(y);
                    xPos += digitImage.getWidth()-50;
                    addActor(digitImage);
                }
            }
        } catch (Exception e) {
            // A failure is only printed; the constructor still returns, keeping whatever images
            // were already added.
            e.printStackTrace();
        }
    }

    public NumberDisplay(long number, int eventTypeId,int betOnId, boolean isPositive, float sx, float sy){
        x = sx;
        y = sy;
        positive = isPositive;

        // Only event type 3 skips a zero amount entirely; other zero amounts still draw the digits
        // without a sign.
        if (eventTypeId == 3 && number == 0)
            return;
        try {
            char[] numArray = String.valueOf(FormatUtil.formatGrouped(number)).toCharArray();
            if (isPositive) {
                float xPos = 10f;
                if (number != 0)
                {
                    // For event types 5 and 6 with a nonzero amount, a label chosen by betOnId (0,
                    // 1, or the plus image for any other value) is added to the left of the
                    // amount.
                    if (eventTypeId == 5) {
                        Image digitXiu;
                        if(betOnId == 0)
                            digitXiu = new Image(Assets.INSTANCE.skin, "new_images/taixiu/taixiu-hoanxiu");
                        else if(betOnId == 1)
                            digitXiu = new Image(Assets.INSTANCE.skin, "new_images/taixiu/taixiu-hoantai");
                        else  digitXiu = new Image(Assets.INSTANCE.skin, "new_images/taixiu/plus");
                        digitXiu.setOrigin(Align.center);
                        // The label's right edge lands exactly at x.
                        digitXiu.setPosition(x - digitXiu.getWidth(), y);
                        addActor(digitXiu);
                    }
                    else if(eventTypeId == 6){

                        Image digitXiu;
                        if(betOnId == 0)
                            digitXiu = new Image(Assets.INSTANCE.skin, "new_images/taixiu/taixiu-thangxiu");
                        else if(betOnId == 1)
                            digitXiu = new Image(Assets.INSTANCE.skin, "new_images/taixiu/taixiu-thangtai");
                        else digitXiu = new Image(Assets.INSTANCE.skin, "new_images/taixiu/plus");
                        digitXiu.setOrigin(Align.center);
                        digitXiu.setPosition(x - digitXiu.getWidth(), y);
                        addActor(digitXiu);
                    }
                    // Here the sign is shifted 20 left, and the first digit starts at the sign
                    // width minus 70. Example: a 100-wide sign puts it at x + 30, and each next
                    // digit advances by its width minus 45.
                    Image plus = new Image(Assets.INSTANCE.skin, "new_images/taixiu/plus");
                    plus.setX(x-20f);
                    plus.setY(10f +y);
                    xPos = plus.getWidth() - 70;
                    addActor(plus);
                }
                for (char ch : numArray) {
                    Image digitImage;
                    if (ch=='.')
                        digitImage = new Image(Assets.INSTANCE.skin, "new_images/taixiu/plusdot");
                    else
                        digitImage = new Image(Assets.INSTANCE.skin, "new_images/taixiu/plus" + ch);
                    digitImage.setX(x+ xPos);
                    digitImage.setY(y);
                    xPos += digitImage.getWidth()-45;
                    addActor(digitImage);
                }

            } else {
                float xPos = 10f;
                // Negative amounts in this constructor are drawn from 170 left of sx, with the
                // sign a further 10 to the left.
                float sx2 = sx-170f;
                if (number != 0)
                {
                    Image plus = new Image(Assets.INSTANCE.skin, "new_images/taixiu/lose");
                    plus.setX(sx2-10f);
                    plus.setY(10f +y);
                    xPos = plus.getWidth() - 55;
                    addActor(plus);
                }
                for (char ch : numArray) {
                    Image digitImage;
                    if (ch=='.')
                        digitImage = new Image(Assets.INSTANCE.skin, "new_images/taixiu/losedot");
                    else
                        digitImage = new Image(Assets.INSTANCE.skin, "new_images/taixiu/lose" + ch);
                    digitImage.setX(sx2 + xPos);
                    digitImage.setY(y);
                    xPos += digitImage.getWidth()-45;
                    addActor(digitImage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
