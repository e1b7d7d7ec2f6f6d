/*
 * Upload response adding a public programId string to Common's fields.
 */
package com.talrarex.adver.domain;

public class DataUploadAdarea extends Common{
	public String programId;
}
