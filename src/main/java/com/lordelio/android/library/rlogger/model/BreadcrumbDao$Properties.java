package com.lordelio.android.library.rlogger.model;

import de.greenrobot.dao.Property;

public class BreadcrumbDao$Properties {


    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property SessionId = new Property(1, String.class, "sessionId", false, "SESSION_ID");
    public final static Property Message = new Property(2, String.class, "message", false, "MESSAGE");
    public final static Property Timestamp = new Property(3, Long.class, "timestamp", false, "TIMESTAMP");
    public final static Property Sent = new Property(4, Boolean.class, "sent", false, "SENT");
}
