/*
 * Holds an image id and a name, both set only in the constructor and read back through getters.
 */
package com.calreren.socialnetworks;

public class SocialNetworksBean {
	private int imageId;
	private String imgName;

	public SocialNetworksBean(int imageId, String imgName) {
		this.imageId = imageId;
		this.imgName = imgName;
	}

	public int getImageId() {
		return imageId;
	}

	public String getImgName() {
		return imgName;
	}
}
