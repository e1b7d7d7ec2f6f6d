/*
 * Response adding a public iconUrl string to Common's fields, the same shape as
 * DataUploadUserIcon.
 */
package com.talrarex.adver.domain;

public class DataUserIcon extends Common{
	public String iconUrl;
}
