package pl86.dovo.game.b.banner;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;

import pl86.dovo.game.Assets;

public class LinePathView extends Group {

    // Cell masks of each line over the 5x3 grid, indexed column by column (see getGridPoint)
    int[] pattern1  =new int[]{0,1,0,0,1,0,0,1,0,0,1,0,0,1,0};
    int[] pattern2  =new int[]{1,0,0,1,0,0,1,0,0,1,0,0,1,0,0};
    int[] pattern3  =new int[]{0,0,1,0,0,1,0,0,1,0,0,1,0,0,1};
    int[] pattern4  =new int[]{1,0,0,0,1,0,0,0,1,0,1,0,1,0,0};
    int[] pattern5  =new int[]{0,0,1,0,1,0,1,0,0,0,1,0,0,0,1};
    int[] pattern6  =new int[]{0,1,0,1,0,0,0,1,0,1,0,0,0,1,0};
    int[] pattern7  =new int[]{0,1,0,0,0,1,0,1,0,0,0,1,0,1,0};
    int[] pattern8  =new int[]{1,0,0,1,0,0,0,1,0,0,0,1,0,0,1};
    int[] pattern9  =new int[]{0,0,1,0,0,1,0,1,0,1,0,0,1,0,0};
    int[] pattern10 =new int[]{0,1,0,0,0,1,0,1,0,1,0,0,0,1,0};
    int[] pattern11 =new int[]{0,1,0,1,0,0,0,1,0,0,0,1,0,1,0};
    int[] pattern12 =new int[]{1,0,0,0,1,0,0,1,0,0,1,0,1,0,0};
    int[] pattern13 =new int[]{0,0,1,0,1,0,0,1,0,0,1,0,0,0,1};
    int[] pattern14 =new int[]{1,0,0,0,1,0,1,0,0,0,1,0,1,0,0};
    int[] pattern15 =new int[]{0,0,1,0,1,0,0,0,1,0,1,0,0,0,1};
    int[] pattern16 =new int[]{0,1,0,0,1,0,1,0,0,0,1,0,0,1,0};
    int[] pattern17 =new int[]{0,1,0,0,1,0,0,0,1,0,1,0,0,1,0};
    int[] pattern18 =new int[]{1,0,0,1,0,0,0,0,1,1,0,0,1,0,0};
    int[] pattern19 =new int[]{0,0,1,0,0,1,1,0,0,0,0,1,0,0,1};
    int[] pattern20 =new int[]{1,0,0,0,0,1,0,0,1,0,0,1,1,0,0};
    /**
     * Ordered path built once in the constructor; only consecutive pairs become segments.
     */
    private ArrayList<Vector2> points = new ArrayList<>();
    private int[] currentPattern;
    /**
     * Only indexes 1 to 20 choose a mask. Every mask has exactly one 1 in each group of three
     * entries, so each line passes one cell per column, giving six points and five segments.
     */
    public LinePathView(boolean enabled, int index) {
        points.clear();
        switch (index) {
            case 1:
                currentPattern = pattern1;
                break;
            case 2:
                currentPattern = pattern2;
                break;
            case 3:
                currentPattern = pattern3;
                break;
            case 4:
                currentPattern = pattern4;
                break;
            case 5:
                currentPattern = pattern5;
                break;
            case 6:
                currentPattern = pattern6;
                break;
            case 7:
                currentPattern = pattern7;
                break;
            case 8:
                currentPattern = pattern8;
                break;

            case 9:
                currentPattern = pattern9;
                break;
            case 10:
                currentPattern = pattern10;
                break;
            case 11:
                currentPattern = pattern11;
                break;
            case 12:
                currentPattern = pattern12;
                break;
            case 13:
                currentPattern = pattern13;
                break;
            case 14:
                currentPattern = pattern14;
                break;
            case 15:
                currentPattern = pattern15;
                break;
            case 16:
                currentPattern = pattern16;
                break;

            case 17:
                currentPattern = pattern17;
                break;
            case 18:
                currentPattern = pattern18;
                break;
            case 19:
                currentPattern = pattern19;
                break;
            case 20:
                currentPattern = pattern20;
                break;
        }
        if (enabled) {
            points.add(getStartPoint(index));
            for (int i = 0; i < currentPattern.length; i++) {
                if(currentPattern[i] == 1) {
                    points.add(getGridPoint(i));
                }
            }
        }else{
            for (int i = 0; i < currentPattern.length; i++) {
                if(currentPattern[i] == 1) {
                    points.add(getGridPoint(i));
                }
            }
            points.add(getStartPoint(index));
        }
        // The second condition stops one short of the end so each segment pairs point i with i +
        // 1; n points give n - 1 segments.
        for (int i = 0;i < points.size() && i + 1 != points.size(); i++) {
            LineSegment line = new LineSegment(points.get(i), points.get(i + 1));
            // The segment group sits at its start point, so the image inside, drawn from the
            // group's origin, begins there.
            line.setPosition(points.get(i).x, points.get(i).y);
            addActor(line);
        }
    }

    public Vector2 getStartPoint(int pointIndex) {
        Vector2 point = null;
        switch (pointIndex) {
            case 1:
                point = new Vector2(397, 453);
                break;
            case 2:
                point = new Vector2(397, 661);
                break;
            case 3:
                point = new Vector2(397, 258);
                break;
            case 4:
                point = new Vector2(397, 727);
                break;
            case 5:
                point = new Vector2(397, 209);
                break;
            case 6:
                point = new Vector2(1731, 519);
                break;
            case 7:
                point = new Vector2(1731, 460);
                break;
            case 8:
                point = new Vector2(1731, 332);
                break;
            case 9:
                point = new Vector2(1731, 644);
                break;
            case 10:
                point = new Vector2(397, 508);
                break;
            case 11:
                point = new Vector2(397, 409);
                break;
            case 12:
                point = new Vector2(1731, 695);
                break;
            case 13:
                point = new Vector2(1731, 284);
                break;
            case 14:
                point = new Vector2(1731, 743);
                break;
            case 15:
                point = new Vector2(1731, 235);
                break;
            case 16:
                point = new Vector2(397, 585);
                break;
            case 17:
                point = new Vector2(397, 309);
                break;
            case 18:
                point = new Vector2(1731, 594);
                break;
            case 19:
                point = new Vector2(1731, 403);
                break;
            case 20:
                point = new Vector2(397, 631);
                break;
            default:
                point = new Vector2(397, 631);
        }
        return point;
    }

    /**
     * Cell centre for index 3c + r: columns c = 0-4 lie at x 566, 818, 1064, 1313 and 1557, and
     * rows r = 0-2 lie at y 681, 467 and 250 from top to bottom. Other indexes fall back to cell
     * 0.
     */
    public Vector2 getGridPoint(int pointIndex) {
        Vector2 point = null;
        switch (pointIndex) {
            case 0:
                point = new Vector2(566, 681);
                break;
            case 1:
                point = new Vector2(566, 467);
                break;
            case 2:
                point = new Vector2(566, 250);
                break;
            case 3:
                point = new Vector2(818, 681);
                break;
            case 4: 
                point = new Vector2(818, 467);
                break;
            case 5: 
                point = new Vector2(818, 250);
                break;
            case 6: 
                point = new Vector2(1064, 681);
                break;
            case 7: 
                point = new Vector2(1064, 467);
                break;
            case 8: 
                point = new Vector2(1064, 250);
                break;
            case 9: 
                point = new Vector2(1313, 681);
                break;
            case 10: 
                point = new Vector2(1313, 467);
                break;
            case 11: 
                point = new Vector2(1313, 250);
                break;
            case 12: 
                point = new Vector2(1557, 681);
                break;
            case 13: 
                point = new Vector2(1557, 467);
                break;
            case 14: 
                point = new Vector2(1557, 250);
                break;
            default:
                point = new Vector2(566, 681);
        }
        return point;
    }

    /**
     * One straight piece: an image stretched to the distance between the two points and turned to
     * face from start to end.
     */
    public class LineSegment extends Group {
        private int direction = 1;
        public LineSegment(Vector2 start,Vector2 end) {
            Vector2 c = new Vector2(end.x - start.x, end.y - start.y);
            // Example: from (397,453) to (566,467), dx is 169 and dy is 14, giving a length of
            // about 169.6.
            float length = (float)Math.sqrt(c.x * c.x + c.y * c.y);
            // angle in degrees, made negative when the segment goes downwards
            float ang = (float) (Math.acos((end.x - start.x)/length) * 57.29577951308232087679815481410517);
            // acos yields only 0 to 180 degrees, so this sign is what lets a segment point
            // downward; the example above gives about +4.7 degrees.
            if(end.y >= start.y) {
                direction = 1;
            }else if(end.y < start.y) {
                direction = -1;
            }
            ang *= direction;
            Image line = Assets.newIosImage("rungxanh/line");
            line.setWidth(length);
            // rotateTo is an action, so the rotation is applied when the actor next acts, not at
            // construction. It turns about the image's origin, which is left at its lower-left
            // corner, the segment's start.
            line.addAction(Actions.rotateTo(ang));
            addActor(line);
        }
    }

}
