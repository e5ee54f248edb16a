package com.tornevo.core.model;

/** A course whose lessons are kept on Google Drive, with the teacher who gives it. */
public class GoogleDriveCourseModel extends CourseModel {
    private String teacherName;
    private String teacherImage;

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherImage() {
        return teacherImage;
    }
}
