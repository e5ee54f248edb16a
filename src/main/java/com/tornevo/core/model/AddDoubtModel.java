package com.tornevo.core.model;

/** A doubt as it is sent to the back end. */
public class AddDoubtModel {
    private final String doubtMessage;
    private final String examId;
    private final String userId;
    private final String userName;
    private final String courseId;
    private final String teacherId;
    private final String imageUrl;
    private final String teacherName;
    private final String audioUrl;

    public AddDoubtModel(String doubtMessage, String examId, String userId, String userName, String courseId,
                         String teacherId, String imageUrl, String teacherName, String audioUrl) {
        this.doubtMessage = doubtMessage;
        this.examId = examId;
        this.userId = userId;
        this.userName = userName;
        this.courseId = courseId;
        this.teacherId = teacherId;
        this.imageUrl = imageUrl;
        this.teacherName = teacherName;
        this.audioUrl = audioUrl;
    }
}
