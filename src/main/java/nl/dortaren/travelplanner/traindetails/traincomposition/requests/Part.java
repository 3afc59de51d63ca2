/*
 * Holds one part of a train composition: its train identifier, station, order, two image URLs,
 * platform padding, platform letters, status and a message id. Every field has a getter. Only the
 * two padding values and the letter list have setters, so the other fields are only read within
 * this class. toString prints every field.
 */
package nl.dortaren.travelplanner.traindetails.traincomposition.requests;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class Part {
	private String trainId;
	private String station;
	/**
	 * Boxed Integer, so order can be null and callers that unbox it must check first.
	 */
	private Integer order;
	private String imageUrl;
	private String reverseImageUrl;
	/**
	 * The padding values are boxed Integers that stay null until set, so callers must check for
	 * null before unboxing.
	 */
	private Integer platformPaddingStart;
	private Integer platformPaddingEnd;
		/**
		 * Starts as an empty list, so the getter yields an empty list rather than null until
		 * setPlatformLetters stores another reference, which may be null.
		 */
		private List<String> platformLetters = new ArrayList<String>();
	private String status;
	private String updatedMessageId;

	@Override
	public String toString() {
		return "Part{" +
				"trainId='" + trainId + '\'' +
				", station='" + station + '\'' +
				", order=" + order +
				", imageUrl='" + imageUrl + '\'' +
				", reverseImageUrl='" + reverseImageUrl + '\'' +
				", platformPaddingStart=" + platformPaddingStart +
				", platformPaddingEnd=" + platformPaddingEnd +
				", platformLetters=" + platformLetters +
				", status='" + status + '\'' +
				", updatedMessageId='" + updatedMessageId + '\'' +
				'}';
	}

	public String getTrainId() {
		return trainId;
	}

	public String getStation() {
		return station;
	}

	public Integer getOrder() {
		return order;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getReverseImageUrl() {
		return reverseImageUrl;
	}

	public Integer getPlatformPaddingStart() {
		return platformPaddingStart;
	}

	public Integer getPlatformPaddingEnd() {
		return platformPaddingEnd;
	}

	/**
	 * Returns the stored list itself, so a caller's changes alter this part.
	 */
	public List<String> getPlatformLetters() {
		return platformLetters;
	}

	public String getStatus() {
		return status;
	}

	public String getUpdatedMessageId() {
		return updatedMessageId;
	}

	public void setPlatformPaddingStart(Integer platformPaddingStart) {
		this.platformPaddingStart = platformPaddingStart;
	}

	public void setPlatformPaddingEnd(Integer platformPaddingEnd) {
		this.platformPaddingEnd = platformPaddingEnd;
	}

	public void setPlatformLetters(List<String> platformLetters) {
		this.platformLetters = platformLetters;
	}
}
