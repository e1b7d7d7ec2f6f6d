package com.talrarex.adver.domain.repository;

import com.talrarex.adver.domain.Video;

import java.util.List;

import rx.Observable;

/**
 * Repository of the sample video feed.
 */
public interface ProgramRepository {
    /** One page of the feed. */
    Observable<List<Video>> fetchPrograms(int pageNo);
}
