/*
 * Holds the parts of the legal-aid home page: a list of courses and a list of services, each in
 * its own nested class. Both lists stay null until set, so a reply missing either key leaves that
 * list null, not empty.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import java.util.List;

/**
 * 法律援助首页 (Legal/index)
 */
public class GxTheLaw {
    private List<CourseListBean> courseList;
    private List<ServiceListBean> serviceList;

    public List<CourseListBean> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<CourseListBean> courseList) {
        this.courseList = courseList;
    }

    public List<ServiceListBean> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<ServiceListBean> serviceList) {
        this.serviceList = serviceList;
    }

    /**
     * Has the same six fields and types as GxCourses, so a course read here can fill a GxCourses
     * field by field.
     */
    public static class CourseListBean {
        private String id;
        private String image;
        private String title;
        private String teacher_name;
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

    /**
     * Its id is an int, unlike the String id of CourseListBean, and it also has an intro text and
     * an int view count.
     */
    public static class ServiceListBean {
        private int id;
        private String image;
        private String title;
        private String intro;
        private int views;

        public int getId() {
            return id;
        }

        public void setId(int id) {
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

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public int getViews() {
            return views;
        }

        public void setViews(int views) {
            this.views = views;
        }
    }
}
