package com.talrarex.adver.domain.repository.repository;

import com.talrarex.adver.domain.Common;
import com.talrarex.adver.domain.DataProcessAll;
import com.talrarex.adver.domain.DataProgramProcessList;
import com.talrarex.adver.domain.DataUploadAdarea;

import rx.Observable;

/**
 * Publishing a program to screens and following its send processes. Each method names the
 * endpoint it calls when its own name does not.
 */
public interface ProgramCommitRepository {
    /** multipart uploadProgramImg(file; userId, groupId). */
    Observable<Common> uploadProgramImage(String filePath, String userId, String groupId);

    /** multipart uploadImg(file; userId, ed_id, index, groupId, clickCount). */
    Observable<Common> uploadImage(String filePath, String userId, String edId, String index, String groupId, String clickCount);

    /** uplaodAdarea(userId, adArea, name, groupId, modelId, program_id). */
    Observable<DataUploadAdarea> uploadAdarea(String userId, String adArea, String name, String groupId, String modelId, String programId);

    /** sendProgram(userId, programId, teid). */
    Observable<Common> submitJoin(String userId, String programId, String teid);

    Observable<Common> checkProgram(String userId, String teid, String programId);

    /** resendProgram(programName, teid, userId). */
    Observable<Common> submitProcessRecord(String programName, String teid, String userId);

    /** deleteProcess(programName, teid, userId, type). */
    Observable<Common> submitInstall(String programName, String teid, String userId, String type);

    /** getProcessByProgramId(programId, userId). */
    Observable<DataProgramProcessList> fetchProgramProcessList(String programId, String userId);

    /** getProcessAll(userId). */
    Observable<DataProcessAll> fetchProcessAll(String userId);
}
