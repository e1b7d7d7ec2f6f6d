/*
 * Callbacks for the start, end and error of a data reload (reStart) and a data load (upData), each
 * end reporting the list size and the response.
 */
package com.talrarex.adver.presentation.view;

public interface ReStartOrUpDataView {

	public void upDataStart();

	public void upDataEnd(int list_size,String response);

	public void upDataError(String json, String response);

	public void reStartStar();

	public void reStartEnd(int list_size, String response);

	public void reStartError(String json_data, String response);
}
