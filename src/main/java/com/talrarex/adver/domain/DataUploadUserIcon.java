/*
 * Upload response adding a public iconUrl string to Common's fields.
 */
package com.talrarex.adver.domain;

public class DataUploadUserIcon extends Common{
	public String iconUrl;
}
