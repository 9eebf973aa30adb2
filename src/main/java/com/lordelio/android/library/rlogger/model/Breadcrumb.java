/*
 * Holds one stored log message of a session together with its time and whether it has been sent;
 * the full constructor takes id, session, message, time and sent flag in that order.
 */
package com.lordelio.android.library.rlogger.model;

/**
 * Entity mapped to table BREADCRUMB: one crumb JSON message of a session.
 */
public class Breadcrumb {

    /**
     * Every field is boxed, so any of them, sent included, can be null and must be checked before
     * unboxing.
     */
    private Long id;
    private String sessionId;
    private String message;
    private Long timestamp;
    private Boolean sent;

    public Breadcrumb() {
    }

    public Breadcrumb(Long id, String sessionId, String message, Long timestamp, Boolean sent) {
        this.id = id;
        this.sessionId = sessionId;
        this.message = message;
        this.timestamp = timestamp;
        this.sent = sent;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public Boolean getSent() {
        return sent;
    }

    public void setSent(Boolean sent) {
        this.sent = sent;
    }
}
