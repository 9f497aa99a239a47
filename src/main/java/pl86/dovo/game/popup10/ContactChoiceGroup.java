/*
 * Draws a vertical three-step indicator: three icons stacked at y 452, 226 and 0, with a connector
 * image between each pair. Icons up to a chosen index are drawn opaque and the rest at 20% alpha.
 * The two setup methods build the same column with different top icons and fill separate lists.
 * Each highlight method acts only on the list its own setup filled.
 */
package pl86.dovo.game.popup10;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;

import pl86.dovo.game.Assets;

public class ContactChoiceGroup extends Group {
    private Image mobileImage;
    private Image messageImage;
    private Image tickImage;
    private Image noiImageTop;
    private Image noiImageBottom;
    /**
     * Indices into the icon lists: 0 is the top icon, 1 the middle and 2 the bottom.
     */
    public int firstOption = 0;
    public int secondOption = 1;
    public int thirdOption = 2;
    private ArrayList<Image> firstImages = new ArrayList<>();
    private ArrayList<Image> secondImages = new ArrayList<>();

    public void setupMobileLayout() {
        mobileImage = Assets.newImage("popup/mobile-pp");
        mobileImage.setPosition(0, 452);
        addActor(mobileImage);


        messageImage = Assets.newImage("popup/mes-pp");
        messageImage.setPosition(0, 226);
        addActor(messageImage);


        tickImage =  Assets.newImage("popup/tick-pp");
        tickImage.setPosition(0, 0);
        addActor(tickImage);


        noiImageTop =  Assets.newImage("popup/noi-pp");
        noiImageTop.setPosition(55, 346);
        addActor(noiImageTop);


        noiImageBottom =  Assets.newImage("popup/noi-pp");
        noiImageBottom.setPosition(55, 120);
        addActor(noiImageBottom);

        // Clearing first means only the icons from the latest setup call are tracked.
        firstImages.clear();
        firstImages.add(mobileImage);
        firstImages.add(messageImage);
        firstImages.add(tickImage);

        highlightImages(firstOption);
    }

    /**
     * Makes every icon at or above the given step opaque. For option 1, mobile and message get
     * alpha 1 and tick gets 0.2. The connectors are not in the list, so they stay opaque. A
     * negative option dims all three icons, and 2 or more lights all of them. Does nothing before
     * setupMobileLayout has run.
     */
    public void highlightImages(int option) {
            for(Image image : firstImages){
                if(firstImages.indexOf(image) <= option){
                    image.getColor().a = 1;
                }else{
                    image.getColor().a = 0.2f;
                }
            }
    }

    /**
     * Same column as setupMobileLayout with a different top icon. It reuses the same image fields
     * but records the icons in secondImages.
     */
    public void setupAlternateLayout() {
        mobileImage = Assets.newImage("popup/khien-pp");
        mobileImage.setPosition(0, 452);
        addActor(mobileImage);


        messageImage = Assets.newImage("popup/mes-pp");
        messageImage.setPosition(0, 226);
        addActor(messageImage);


        tickImage = Assets.newImage("popup/tick-pp");
        tickImage.setPosition(0, 0);
        addActor(tickImage);


        noiImageTop = Assets.newImage("popup/noi-pp");
        noiImageTop.setPosition(55, 346);
        addActor(noiImageTop);


        noiImageBottom = Assets.newImage("popup/noi-pp");
        noiImageBottom.setPosition(55, 120);
        addActor(noiImageBottom);

        secondImages.clear();
        secondImages.add(mobileImage);
        secondImages.add(messageImage);
        secondImages.add(tickImage);
        highlightAlternateImages(firstOption);
    }

    public void highlightAlternateImages(int option) {
        for(Image image : secondImages){
            if(secondImages.indexOf(image) <= option){
                image.getColor().a = 1;
            }else{
                image.getColor().a = 0.2f;
            }
        }
    }

}
