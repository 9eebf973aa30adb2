package com.evmevo.android.feedback.model;

/**
 * A report type offered for a feedback type, as the server lists it. An empty id means none.
 */
public class ReportType {
    public String id;
    public String name;

    public ReportType(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
