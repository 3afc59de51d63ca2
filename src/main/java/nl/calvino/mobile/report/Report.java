/*
 * Holds one user report: contact details, summary and description, creation and receipt times, a
 * ReportLog of technical entries and a ReportData key/value map. The no-argument constructor
 * leaves every field null. Only name, email and the two dates have setters. equals and hashCode
 * both use id, email, summary, description, log and data, which keeps the two consistent. Name and
 * the two dates are ignored by both, and toString omits name.
 */
package nl.calvino.mobile.report;

import java.util.Date;

public class Report {

	private String id;
	private String name;
	private String email;
	private String summary;
	private String description;
	private Date createdAt;
	private Date receivedAt;
	private ReportLog log;
	private ReportData data;

	public Report(String id, String name, String email, String summary, String description, Date createdAt, Date receivedAt, ReportLog log, ReportData data) {
		this.id = id;
		this.name = name;
		this.email = email;
		this.summary = summary;
		this.description = description;
		this.createdAt = createdAt;
		this.receivedAt = receivedAt;
		this.log = log;
		this.data = data;
	}

	public Report() {
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getEmail() {
		return email;
	}

	public String getSummary() {
		return summary;
	}

	public String getDescription() {
		return description;
	}

	public Date getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(Date createdAt) {
		this.createdAt = createdAt;
	}

	public Date getReceivedAt() {
		return receivedAt;
	}

	public void setReceivedAt(Date receivedAt) {
		this.receivedAt = receivedAt;
	}

	public ReportLog getLog() {
		return log;
	}

	public ReportData getData() {
		return data;
	}

	/**
	 * Requires a non-null log. Returns true when the log holds at least one entry.
	 */
	public boolean hasTechnicalInfo() {
		return !log.getEntries().isEmpty();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		Report report = (Report) o;
		// Fields may be null; a null id, email, summary, description, log or data equals only
		// another null.
		if (id != null ? !id.equals(report.id) : report.id != null) {
			return false;
		}
		if (email != null ? !email.equals(report.email) : report.email != null) {
			return false;
		}
		if (summary != null ? !summary.equals(report.summary) : report.summary != null) {
			return false;
		}
		if (description != null ? !description.equals(report.description) : report.description != null) {
			return false;
		}
		if (log != null ? !log.equals(report.log) : report.log != null) {
			return false;
		}
		return data != null ? data.equals(report.data) : report.data == null;
	}

	@Override
	public int hashCode() {
		// Uses the usual 31-multiplier fold, with 0 standing in for a null field. With only id
		// set, to hash h, the later steps each multiply by 31, giving h * 31^5 with int overflow
		// wrapping.
		int result = id != null ? id.hashCode() : 0;
		result = 31 * result + (email != null ? email.hashCode() : 0);
		result = 31 * result + (summary != null ? summary.hashCode() : 0);
		result = 31 * result + (description != null ? description.hashCode() : 0);
		result = 31 * result + (log != null ? log.hashCode() : 0);
		result = 31 * result + (data != null ? data.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "Report{" +
			"id='" + id + '\'' +
			", email='" + email + '\'' +
			", summary='" + summary + '\'' +
			", description='" + description + '\'' +
			", createdAt=" + createdAt +
			", receivedAt=" + receivedAt +
			", log=" + log +
			", data=" + data +
			'}';
	}

}
