/*
 * Holds the pieces of a share request as mutable fields: a link, a hashtag, a list of image
 * strings, a title, a description, a quote and a video path. Callers fill it through setters or
 * addBitMap and read it back through getters, and no field is checked or required.
 */
package com.belrevex.open.fastaccess.channel.pojo;

import java.util.ArrayList;
import java.util.List;

public class FaceBookShareData {

	private String url;
	private String hashTag;
	private List<String> bitMap;
	private String contentDescription;
	private String contentTitle;
	private String quote;
	private String videoPath;

	/**
	 * Creates the list on first use, so callers can append images without calling setBitMap first.
	 * A list handed to setBitMap earlier is appended to in place, and null entries are accepted.
	 */
	public void addBitMap(String bitMap) {
		if (getBitMap() == null) {
			setBitMap(new ArrayList<String>());
		}
		this.bitMap.add(bitMap);
	}

	public List<String> getBitMap() {
		return bitMap;
	}

	public String getContentDescription() {
		return contentDescription;
	}

	public String getContentTitle() {
		return contentTitle;
	}

	public String getHashTag() {
		return hashTag;
	}

	public String getQuote() {
		return quote;
	}

	public String getUrl() {
		return url;
	}

	public String getVideoPath() {
		return videoPath;
	}

	public void setBitMap(List<String> bitMap) {
		this.bitMap = bitMap;
	}

	public void setContentDescription(String contentDescription) {
		this.contentDescription = contentDescription;
	}

	public void setContentTitle(String contentTitle) {
		this.contentTitle = contentTitle;
	}

	public void setHashTag(String hashTag) {
		this.hashTag = hashTag;
	}

	public void setQuote(String quote) {
		this.quote = quote;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVideoPath(String videoPath) {
		this.videoPath = videoPath;
	}
}
