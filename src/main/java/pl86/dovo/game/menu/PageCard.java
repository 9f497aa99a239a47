/*
 * A carousel card that keeps a page's title, subtitle, category and list position and shows one
 * 412×683 remote image. The carousel reads the text fields back when the card becomes current or
 * is clicked.
 */
package pl86.dovo.game.menu;

import com.badlogic.gdx.scenes.scene2d.Group;

import pl86.dovo.game.Assets;
import pl86.dovo.game.widgets.RemoteImage;

class PageCard extends Group {
	private String title;
	private String subtitle;
	private String category;
	private int index;
	private RemoteImage image;
	
	
	public PageCard(String title,String subtitle,String category,String img,String imgName,int index){
		setTitle(title);
		setSubtitle(subtitle);
		setCategory(category);
		setIndex(index);
		// An empty img uses the default-img text as the file name and imgName as the full path.
		if(img.equals("")){
			String defaultName = Assets.getText("default-img");
			image=new RemoteImage(defaultName,imgName, 412,  683);
			image.setPosition(0, 2);
			addActor(image);
		}
		else{
			// The file name is the part after the last slash: "a/b/c.png" gives "c.png", and a
			// path without a slash is used whole.
			String imageName=img.substring(img.lastIndexOf('/') + 1);
			try {
				image=new RemoteImage(imageName,img, 412,  683);
				image.setPosition(0, 2);
				addActor(image);
			} catch (Exception e) {
				e.printStackTrace();
				// If building the image from img throws, it is rebuilt from imgName with the same
				// file-name rule.
				String imageName2=imgName.substring(imgName.lastIndexOf('/') + 1);
				image=new RemoteImage(imageName2,imgName,412,  683);
				image.setPosition(0, 2);
				addActor(image);
			}

		}
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}
	
	
}
