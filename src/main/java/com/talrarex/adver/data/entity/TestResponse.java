package com.talrarex.adver.data.entity;

import java.util.List;

/**
 * One page of the sample feed that AdverApi_test fetches.
 */
public class TestResponse {
    private List<Result> results;

    public List<Result> getResults() {
        return results;
    }
}
