package com.tornevo.core.model;

/** A teacher's paid course: a course as the teacher screens show it. */
public class TeacherPaidCourseModel extends CourseModel {
}
