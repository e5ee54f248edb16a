package com.tornevo.core.model;

/** A doubt as the back end lists it: what was sent, with its id and an optional recorded video. */
public class DoubtListDataModel {
    private String id;
    private String doubtMessage;
    private String examId;
    private String userName;
    private String imageUrl;
    private AllRecordModel recordVideo;

    public String getId() {
        return id;
    }

    public String getDoubtMessage() {
        return doubtMessage;
    }

    public String getExamId() {
        return examId;
    }

    public String getUserName() {
        return userName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public AllRecordModel getRecordVideo() {
        return recordVideo;
    }
}
