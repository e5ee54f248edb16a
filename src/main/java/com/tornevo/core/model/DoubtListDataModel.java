package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/** A doubt a user asked: its text, who asked it, and a recorded video or an audio answer. */
public class DoubtListDataModel {
    private String id;
    private String name;
    private String question;
    private String audio;
    private String image;
    @SerializedName("exam_id")
    private String examId;
    private AllRecordModel video;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("course_id")
    private String courseId;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getQuestion() {
        return question;
    }

    public String getAudio() {
        return audio;
    }

    public String getImage() {
        return image;
    }

    public String getExamId() {
        return examId;
    }

    public AllRecordModel getVideo() {
        return video;
    }
}
