package com.talrarex.adver.domain.repository.repository;

import com.talrarex.adver.domain.Common;
import com.talrarex.adver.domain.DataModel;

import java.io.File;

import rx.Observable;

/**
 * Template lists, starring and the downloads of the web editor. Each method names the endpoint it
 * calls when its own name does not.
 */
public interface TemplateRepository {
    /** getMarkModels(index, pageSize, userId): starred templates. */
    Observable<DataModel> fetchModels(int index, int pageSize, String userId);

    /** getModels(vocation_id, holiday_id, ret, index, pageSize, userId): store templates. */
    Observable<DataModel> fetchFilteredModels(String vocationId, String holidayId, int ret, int index, int pageSize, String userId);

    /** getBuyModels(index, pageSize, userId): bought templates. */
    Observable<DataModel> getBoughtTemplateList(int index, int pageSize, String userId);

    /** collectModel(userId, modelId, collect). */
    Observable<Common> fetchCommon(String userId, String modelId, String collect);

    /** Saves url into file and emits the file's path, or "" on failure. */
    Observable<String> downloadHtml(String url, File file);

    /** Saves url into file and emits the file's path, or "" on failure. */
    Observable<String> downloadImg(String url, File file);

    /** Saves url into file and emits the file's path, or "" on failure. */
    Observable<String> downloadVideoWithUrl(String url, File file);
}
