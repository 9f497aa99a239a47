/*
 * Turns a jackpot amount into a row of digit images, one image per character of its grouped-format
 * string, using an image set picked by tier. The constructor calls one of three builders. Each
 * builder lays the images out left to right, moving an x offset forward by each image's width
 * minus an overlap, and then stores the final offset. getWidth returns that stored offset so
 * callers can centre the row. If a builder throws, the stack trace is printed, width keeps its
 * earlier value, and any images already added stay in the group.
 */
package pl86.dovo.game.jackpot;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;

public class AmountDisplay extends Group {

    /**
     * Sum of the per-image advances. It stays 0 until a builder finishes, and it also stays 0 for
     * a tier that no case handles.
     */
    private float width = 0;
    private boolean hasDecimalPoint = false;

    public AmountDisplay(JackpotTier tier, long amount) {
        super();

        switch (tier) {
            case GOLD:
                buildGoldDigits(amount);
                break;
            case SILVER:
                buildSilverDigits(amount);
                break;
            case BRONZE:
                buildBronzeDigits(amount);
                break;
            default:
                break;
        }
    }

    private void buildBronzeDigits(long amount) {
        try {
            // A '.' character maps to the dot image. Every other character is appended to the
            // image name, so each character the formatter produces needs a matching image.
            char[] digits = String.valueOf(FormatUtil.formatGrouped(amount)).toCharArray();

            float offsetX = 0;
            for (char d : digits) {
                Image digit;
                if (d == '.') {
                    digit = Assets.createImage("superjackpot/bronze-numdot");
                } else {
                    digit = Assets.createImage("superjackpot/bronze-num" + d);
                }
                digit.setX(offsetX);
                // Each step moves forward by the width minus 2, so neighbouring images overlap by
                // 2 px. For example, three images 20 wide sit at x 0, 18 and 36, and width ends at
                // 54.
                offsetX += digit.getWidth() - 2;
                addActor(digit);
            }

            // The stored width is the last offset, so it includes the final -2 overlap.
            this.width = offsetX;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void buildSilverDigits(long amount) {
        try {
            char[] digits = String.valueOf(FormatUtil.formatGrouped(amount)).toCharArray();

            float offsetX = 0;
            for (char d : digits) {
                Image digit;
                if (d == '.') {
                    digit = Assets.createImage("superjackpot/silver-numdot");
                } else {
                    digit = Assets.createImage("superjackpot/silver-num" + d);
                }
                digit.setX(offsetX);
                offsetX += digit.getWidth() - 2;
                addActor(digit);
            }

            this.width = offsetX;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void buildGoldDigits(long amount) {
        try {
            char[] digits = String.valueOf(FormatUtil.formatGrouped(amount)).toCharArray();

            float offsetX = 0;
            for (char d : digits) {
                Image digit;
                if (d == '.') {
                    digit = Assets.createImage("minipoker/numdot");
                    // This flag only describes the character being placed now. It is reset on
                    // every pass, so after the loop it reflects the last character.
                    this.hasDecimalPoint = true;
                } else {
                    digit = Assets.createImage("minipoker/num" + d);
                    this.hasDecimalPoint = false;
                }
                digit.setX(offsetX);
                // Dots advance by width-39 and digits by width-35, which packs this image set much
                // more tightly. For example, a digit image 60 wide moves the next one only 25 to
                // the right.
                if (this.hasDecimalPoint) {
                    offsetX += digit.getWidth() - 39;
                } else {
                    offsetX += digit.getWidth() - 35;
                }

                addActor(digit);
            }

            this.width = offsetX;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the computed advance instead of the group's own size. Coffer layout centres the row
     * using this value.
     */
    @Override
    public float getWidth() {
        return width;
    }
}
