/*
 * Implements the submit-related remote calls. Each public method passes its arguments to the API
 * from AdverFactory.getApi() and maps each emitted entity to a domain object through the one
 * mapper set at construction. Image uploads first wrap the file and a constant remark string as
 * multipart parts. No state changes after construction, so calls need no particular order.
 */
package com.talrarex.adver.data.repository.repository;

import com.talrarex.adver.data.entity.entity.CommonEntity;
import com.talrarex.adver.data.entity.entity.ProcessAllEntity;
import com.talrarex.adver.data.entity.entity.ProgramProcessListEntity;
import com.talrarex.adver.data.entity.entity.UploadAdareaEntity;
import com.talrarex.adver.data.entity.mapper.mapper.ProgramEntityDataMapper;
import com.talrarex.adver.data.net.AdverFactory;
import com.talrarex.adver.domain.Common;
import com.talrarex.adver.domain.DataProcessAll;
import com.talrarex.adver.domain.DataProgramProcessList;
import com.talrarex.adver.domain.DataUploadAdarea;
import com.talrarex.adver.domain.repository.repository.ProgramCommitRepository;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * {@link com.talrarex.adver.domain.repository.repository.ProgramCommitRepository}的实现类，用于检索后台数据
 * 即提交相关接口实现类
 */
public class ProgramCommitDataRepository implements ProgramCommitRepository {

    /**
     * Used by every transform helper; the transform overload is picked by the entity type passed
     * in.
     */
    private final ProgramEntityDataMapper mapper;

    public ProgramCommitDataRepository(ProgramEntityDataMapper mapper) {
        this.mapper = mapper;
    }


    /**
     * Every helper returning Common makes the same transform(CommonEntity) call; the separate
     * names only show which request produced the result.
     */
    final Common transformJoinResult(CommonEntity response) {
        return this.mapper.transform(response);
    }
    private Common transformUploadResult(CommonEntity response) {
        return this.mapper.transform(response);
    }
    final Common transformProcessInfoResult(CommonEntity response) {
        return this.mapper.transform(response);
    }
    private DataUploadAdarea transformUploadAdarea(UploadAdareaEntity response) {
        return this.mapper.transform(response);
    }
    final Common transformInstallResult(CommonEntity response) {
        return this.mapper.transform(response);
    }
    final Common transformProcessRecordResult(CommonEntity response) {
        return this.mapper.transform(response);
    }
    private DataProgramProcessList transformProgramProcessList(ProgramProcessListEntity response) {
        return this.mapper.transform(response);
    }
    private DataProcessAll transformProcessAll(ProcessAllEntity response) {
        return this.mapper.transform(response);
    }
    private Common transformCommon(CommonEntity response) {
        return this.mapper.transform(response);
    }

    /**
     * Builds a part under form field path_key, with the file's own name as the upload filename;
     * for example, path /sdcard/a.png with key file gives field file and filename a.png. The file
     * is read only when the request body is written, so a missing path does not fail here.
     */
    private MultipartBody.Part createFilePart(String path_key, String path) {
        File imgf = new File(path);
        RequestBody fbody = RequestBody.create(MediaType.parse("multipart/form-data"), imgf);
        return MultipartBody.Part.createFormData(path_key, imgf.getName(), fbody);
    }

    /**
     * Wraps a plain string as a part body, using the same multipart/form-data media type as the
     * file part.
     */
    private RequestBody createTextBody(String values) {
        return RequestBody.create(MediaType.parse("multipart/form-data"), values);
    }

    @Override
    public Observable<Common> uploadProgramImage(String filePath, String userId, String groupId) {
        // Both upload methods send the image under the field name file and a constant tag string
        // as the remark.
        MultipartBody.Part body = createFilePart("file", filePath);
        RequestBody remark = createTextBody("uploadProgramImg");
        // Each emission is cast to the expected entity type here and in the methods below, so a
        // different type from the API ends the stream with a ClassCastException.
        return AdverFactory.getApi().uploadProgramImg(remark, body, userId, groupId)
                .map(it -> transformCommon((CommonEntity) it));
    }

    @Override
    public Observable<Common> uploadImage(String filePath, String userId, String edId, String index, String groupId, String clickCount) {
        MultipartBody.Part body = createFilePart("file", filePath);
        RequestBody remark = createTextBody("upload img");
        // The remark goes first, then the file part, then userId, edId, index, groupId and
        // clickCount, in the order they were received.
        return AdverFactory.getApi().uploadImg(remark, body, userId, edId, index, groupId, clickCount)
                .map(it -> transformUploadResult((CommonEntity) it));
    }

    @Override
    public Observable<Common> submitJoin(String userId, String programId, String teid) {
        return AdverFactory.getApi().sendProgram(userId, programId, teid)
                .map(it -> transformJoinResult((CommonEntity) it));
    }

    @Override
    public Observable<Common> checkProgram(String userId, String teid, String programId) {
        // Arguments go out as userId, teid, programId, which differs from submitJoin, where
        // programId comes before teid.
        return AdverFactory.getApi().checkProgram(userId, teid, programId)
                .map(it -> transformProcessInfoResult((CommonEntity) it));
    }

    @Override
    public Observable<DataUploadAdarea> uploadAdarea(String userId, String adArea, String name, String groupId, String modelId, String programId) {
        return AdverFactory.getApi().uploadAdArea(userId, adArea, name, groupId, modelId, programId)
                .map(it -> transformUploadAdarea((UploadAdareaEntity) it));
    }

    @Override
    public Observable<Common> submitInstall(String programName, String teid, String userId, String type) {
        // Forwards to the API's deleteProcess call with programName, teid, userId and type in that
        // order.
        return AdverFactory.getApi().deleteProcess(programName, teid, userId, type)
                .map(it -> transformInstallResult((CommonEntity) it));
    }

    @Override
    public Observable<Common> submitProcessRecord(String programName, String teid, String userId) {
        // Forwards to the API's resendProgram call with programName, teid and userId.
        return AdverFactory.getApi().resendProgram(programName, teid, userId)
                .map(it -> transformProcessRecordResult((CommonEntity) it));
    }

    @Override
    public Observable<DataProgramProcessList> fetchProgramProcessList(String programId, String userId) {
        // Note the argument order: programId comes before userId.
        return AdverFactory.getApi().getProcessByProgramId(programId, userId)
                .map(it -> transformProgramProcessList((ProgramProcessListEntity) it));
    }

    @Override
    public Observable<DataProcessAll> fetchProcessAll(String userId) {
        return AdverFactory.getApi().getProcessAll(userId)
                .map(it -> transformProcessAll((ProcessAllEntity) it));
    }
}
