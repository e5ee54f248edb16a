/*
 * Bundles a new doubt's text, ids, names and media addresses into one immutable object; each field
 * is serialized under its @SerializedName key, not under its Java name.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/** A doubt as it is sent to the back end, under the names the doubts list reads. */
public class AddDoubtModel {
    /**
     * Goes out under the key question, the same key DoubtListDataModel reads its question from.
     */
    @SerializedName("question")
    private final String doubtMessage;
    @SerializedName("exam_id")
    private final String examId;
    @SerializedName("user_id")
    private final String userId;
    @SerializedName("name")
    private final String userName;
    @SerializedName("course_id")
    private final String courseId;
    @SerializedName("teacher_id")
    private final String teacherId;
    /**
     * The image and audio addresses go under the keys image and audio, which DoubtListDataModel
     * reads back into fields of the same names.
     */
    @SerializedName("image")
    private final String imageUrl;
    @SerializedName("teacher_name")
    private final String teacherName;
    @SerializedName("audio")
    private final String audioUrl;

    /**
     * There are no getters, so the values set here are read only by serializing the object.
     */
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
