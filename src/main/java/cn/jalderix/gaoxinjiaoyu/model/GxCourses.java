/*
 * Plain holder for one course entry, not an HWModel. It has the same six fields and types as
 * GxTheLaw.CourseListBean, so a course can be copied field by field between the two.
 */
package cn.jalderix.gaoxinjiaoyu.model;

/**
 * 法律课程. id is a String so that every caller passes the "course_id" extra as a String.
 */
public class GxCourses {
    private String id;
    private String image;
    private String title;
    private String teacher_name;
    /**
     * course_time and duration are kept as text, so they are shown as received and not parsed as
     * numbers.
     */
    private String course_time;
    private String duration;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getCourse_time() {
        return course_time;
    }

    public void setCourse_time(String course_time) {
        this.course_time = course_time;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
