/*
 * Holds a short view of a report: its id, email, description and both timestamps, as returned by
 * the report list endpoint. It has no setters and no equals or hashCode overrides, so two
 * instances are equal only when they are the same object.
 */
package nl.calvino.mobile.report;

import java.util.Date;

public class ReportInfo {
	private String id;
	private String email;
	private String description;
	private Date createdAt;
	private Date receivedAt;

	public ReportInfo(String id, String email, String description, Date createdAt, Date receivedAt) {
		this.id = id;
		this.email = email;
		this.description = description;
		this.createdAt = createdAt;
		this.receivedAt = receivedAt;
	}

	public ReportInfo() {
	}

	public String getId() {
		return id;
	}

	public String getEmail() {
		return email;
	}

	public String getDescription() {
		return description;
	}

	public Date getCreatedAt() {
		return createdAt;
	}

	public Date getReceivedAt() {
		return receivedAt;
	}

	@Override
	public String toString() {
		return "ReportInfo{" +
				"id='" + id + '\'' +
				", email='" + email + '\'' +
				", description='" + description + '\'' +
				", createdAt=" + createdAt +
				", receivedAt=" + receivedAt +
				'}';
	}
}
