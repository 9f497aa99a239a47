/*
 * Draws one pay line as a chain of rotated line images over a grid of five columns and three rows.
 * The constructor picks one of twenty 15-cell layouts and turns its marked cells into screen
 * points through pointAt. It adds the line's side point from startPoint at the front or the back,
 * then joins each pair of consecutive points with a LineSegment child. All coordinates are fixed
 * values.
 */
package pl86.dovo.game.reel;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;

import pl86.dovo.game.Assets;

public class PayLineBoard extends Group {

	 	/**
	 	 * Cell i of a pattern is column i / 3 and row i % 3, the same indexing pointAt uses, and a
	 	 * 1 marks a cell the line passes through. For pattern1 the marked indices are 1, 4, 7, 10
	 	 * and 13, which is the middle row of every column.
	 	 */
	 	int[] pattern1 = new int[] {0,1,0,
	        	   				    0,1,0,
	        	   				    0,1,0,
	        	   				    0,1,0,
	        	   				    0,1,0};
	     
	    int[] pattern2 = new int[] {1,0,0,
				    				1,0,0,
				    				1,0,0,
				    				1,0,0, 
				    				1,0,0};
	    
	    int[] pattern3 = new int[] {0,0,1,
				    				0,0,1,
				    				0,0,1,
				    				0,0,1, 
				    				0,0,1};
	    
	    int[] pattern4 = new int[] {1,0,0,
				    				0,1,0,
				    				0,0,1,
				    				0,1,0, 
				    				1,0,0};
	    
	    int[] pattern5 = new int[] {0,0,1,
				    				0,1,0,
				    				1,0,0,
				    				0,1,0, 
				    				0,0,1};
	    
	    int[] pattern6 = new int[] {0,1,0,
				    				1,0,0,
				    				0,1,0,
				    				1,0,0, 
				    				0,1,0};
	    
	    int[] pattern7 = new int[] {0,1,0,
				    				0,0,1,
				    				0,1,0,
				    				0,0,1, 
				    				0,1,0};
	    
	    int[] pattern8 = new int[] {1,0,0,
				    				1,0,0,
				    				0,1,0,
				    				0,0,1, 
				    				0,0,1};
	    
	    int[] pattern9 = new int[] {0,0,1,
				    				0,0,1,
				    				0,1,0,
				    				1,0,0, 
				    				1,0,0};
	    
	    int[] pattern10 = new int[] {0,1,0,
				    				 0,0,1,
				    				 0,1,0,
				    				 1,0,0, 
				    				 0,1,0};
	    
	    int[] pattern11 = new int[] {0,1,0,
				    				 1,0,0,
				    				 0,1,0,
				    				 0,0,1, 
				    				 0,1,0};
      
	    int[] pattern12 = new int[] {1,0,0,
				    				 0,1,0,
				    				 0,1,0,
				    				 0,1,0, 
				    				 1,0,0};
	    
	    int[] pattern13 = new int[] {0,0,1,
				    				 0,1,0,
				    				 0,1,0,
				    				 0,1,0, 
				    				 0,0,1};
	    
	    int[] pattern14 = new int[] {1,0,0,
				    				 0,1,0,
				    				 1,0,0,
				    				 0,1,0,
				    				 1,0,0};
      	    
	    int[] pattern15 = new int[] {0,0,1,
				    				 0,1,0,
				    				 0,0,1,
				    				 0,1,0,
				    				 0,0,1};
	    
      	int[] pattern16 = new int[] {0,1,0,
				    				 0,1,0,
				    				 1,0,0,
				    				 0,1,0,
				    				 0,1,0};	
	    
      	int[] pattern17 = new int[] {0,1,0,
  				    				 0,1,0,
  				    				 0,0,1,
  				    				 0,1,0,
  				    				 0,1,0};
      	
      	int[] pattern18 = new int[] {1,0,0,
  				    				 1,0,0,
  				    				 0,0,1,
  				    				 1,0,0,
  				    				 1,0,0};
      	
      	int[] pattern19 = new int[] {0,0,1,
  				    				 0,0,1,
  				    				 1,0,0,
  				    				 0,0,1,
  				    				 0,0,1};
      	
      	int[] pattern20 = new int[] {1,0,0,
  				    				 0,0,1,
  				    				 0,0,1,
  				    				 0,0,1,
  				    				 1,0,0};

      	/**
      	 * points holds the line's vertices in drawing order, and activePattern holds the chosen
      	 * layout.
      	 */
      	private ArrayList<Vector2> points = new ArrayList<>();
      	private int[] activePattern;
      	
		public class LineSegment extends Group {
			/**
			 * acos only yields 0 to 180 degrees, so the sign is taken from the vertical direction,
			 * and a downward segment uses the negated angle.
			 */
			private int negative = 1;
			
			public LineSegment(Vector2 p1, Vector2 p2) {

				// The cosine of the angle is dx / length. Example: from (160, 878) to (330, 570),
				// dx is 170 and dy is -308, so the length is about 351.8. acos(0.483) is about
				// 61.1 degrees, which becomes -61.1 because p2 is lower.
				Vector2 hyp = new Vector2(p2.x - p1.x, p2.y - p1.y);
				float length = (float)Math.sqrt(hyp.x * hyp.x + hyp.y * hyp.y);
				

				  double type = (p2.x - p1.x) / length; 
				  float angle = (float)(Math.acos(type) * (180d / Math.PI));
				
				if (p2.y >= p1.y) { 
					negative = 1;
				 }
				else if  (p2.y < p1.y) { 
					negative = -1;
				 }
				
				angle *= negative;
				
				// The image is stretched to the segment length and rotated by a zero-duration
				// action, so the rotation shows from the first act. The board places each segment
				// at p1, so the image pivots around its own origin there.
				Image line = Assets.newIosImage("rungxanh/line");
				line.setWidth(length);
				line.addAction(Actions.rotateTo(angle));
				addActor(line);
			}
		}

		/*
		 * Start: Draw start -> 1 -> 2 -> 3 -> 4
		 * else : Draw 1 -> 2 -> 3 -> 4 -> start
		 */
		public PayLineBoard(boolean start, int patternIdx) {
			points.clear();

			// patternIdx must be 1 to 20. Any other value leaves activePattern null, and the loops
			// below throw a NullPointerException.
			switch (patternIdx) {
			case 1: activePattern = pattern1; break;
			case 2: activePattern = pattern2; break;
			case 3: activePattern = pattern3; break;
			case 4: activePattern = pattern4; break;
			case 5: activePattern = pattern5; break;
			case 6: activePattern = pattern6; break;
			case 7: activePattern = pattern7; break;
			case 8: activePattern = pattern8; break;
			case 9: activePattern = pattern9; break;
			case 10: activePattern = pattern10; break;
			case 11: activePattern = pattern11; break;
			case 12: activePattern = pattern12; break;
			case 13: activePattern = pattern13; break;
			case 14: activePattern = pattern14; break;
			case 15: activePattern = pattern15; break;
			case 16: activePattern = pattern16; break;
			case 17: activePattern = pattern17; break; 
			case 18: activePattern = pattern18; break;
			case 19: activePattern = pattern19; break;
			case 20: activePattern = pattern20; break;
			}

			// Cells are added in index order, so the line runs column by column from left to
			// right. With start true the side point comes first; otherwise it follows the last
			// column.
			if (start) {
				points.add(startPoint(patternIdx));
				for (int i = 0; i < activePattern.length; ++i)
					if (activePattern[i] == 1)
						points.add(pointAt(i));
			}
			else {
				for (int i = 0; i < activePattern.length; ++i)
					if (activePattern[i] == 1)
						points.add(pointAt(i));
				points.add(startPoint(patternIdx));
			}

			// Each point is joined to the next, so n points give n - 1 segments. Pattern 1 with
			// start true gives six points and five segments, the first running from (160, 878) to
			// (330, 570).
			for (int i = 0; i < points.size();) {
				if (i+1 == points.size()) break;
				LineSegment segment = new LineSegment(points.get(i), points.get(i + 1));
				segment.setPosition(points.get(i).x, points.get(i).y);
				addActor(segment);
				++i;
			}
		}

		/**
		 * Indices 1 to 10 sit on the left edge at x 160 and indices 11 to 20 on the right edge at
		 * x 1802. On each side y falls from 878 across two bands of five. Any other index gets the
		 * same point as 20.
		 */
		public Vector2 startPoint(int i) {
			Vector2 point;

			switch (i) {
			case 1: point = new Vector2(160f, 878f); break;
			case 2: point = new Vector2(160f, 820f); break;
			case 3: point = new Vector2(160f, 765f); break;
			case 4: point = new Vector2(160f, 708f); break;
			case 5: point = new Vector2(160f, 650f); break;
			case 6: point = new Vector2(160f, 495f); break;
			case 7: point = new Vector2(160f, 440f); break;
			case 8: point = new Vector2(160f, 384f); break;
			case 9: point = new Vector2(160f, 327f); break;
			case 10: point = new Vector2(160f, 270f); break;
			case 11: point = new Vector2(1802f, 878f); break;
			case 12: point = new Vector2(1802f, 820f); break;
			case 13: point = new Vector2(1802f, 765f); break;
			case 14: point = new Vector2(1802f, 708f); break;
			case 15: point = new Vector2(1802f, 650f); break;
			case 16: point = new Vector2(1802f, 495f); break;
			case 17: point = new Vector2(1802f, 440f); break;
			case 18: point = new Vector2(1802f, 384f); break;
			case 19: point = new Vector2(1802f, 327f); break;
			case 20: point = new Vector2(1802f, 270f); break;
			default: point = new Vector2(1802f, 270f);
			}
			return point;
		}

		/**
		 * Maps a cell index to a fixed point. x is chosen by column (330, 645, 976, 1312, 1634)
		 * and y by row (829 for row 0, 570 for row 1, 312 for row 2). Indices outside 0 to 14 get
		 * the point of cell 12.
		 */
		public Vector2 pointAt(int i) {
			Vector2 point;

			switch (i) {
			case 0: point = new Vector2(330f, 829f); break;
			case 1: point = new Vector2(330f, 570f); break;
			case 2: point = new Vector2(330f, 312f); break;
			case 3: point = new Vector2(645f, 829f); break;
			case 4: point = new Vector2(645f, 570f); break;
			case 5: point = new Vector2(645f, 312f); break;
			case 6: point = new Vector2(976f, 829f); break;
			case 7: point = new Vector2(976f, 570f); break;
			case 8: point = new Vector2(976f, 312f); break;
			case 9: point = new Vector2(1312f, 829f); break;
			case 10: point = new Vector2(1312f, 570f); break;
			case 11: point = new Vector2(1312f, 312f); break;
			case 12: point = new Vector2(1634f, 829f); break;
			case 13: point = new Vector2(1634f, 570f); break;
			case 14: point = new Vector2(1634f, 312f); break;
			default: point = new Vector2(1634f, 829f);
			}
			return point;
		}


}
