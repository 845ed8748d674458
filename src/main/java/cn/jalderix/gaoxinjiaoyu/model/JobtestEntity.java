/*
 * Record of one job test: many fields come as an int id paired with its name string, such as
 * target_job_id and target_job_name, alongside int age, age_test, education_test and salary_test
 * values.
 */
package cn.jalderix.gaoxinjiaoyu.model;

public class JobtestEntity {

    public int id;
    public String phone;
    public int duration_id;
    public int target_job_id;
    public String target_job_name;
    public int target_salary_id;
    public String target_salary_name;
    public int age;
    public int education_id;
    public String education_name;
    public int age_test;
    public int education_test;
    public int cur_job_id;
    public String cur_job_name;
    public int cur_salary_id;
    public String cur_salary_name;
    public int salary_test;
    public int break_id;
    public String break_name;
    public String duration_name;
    public int educationtype_id;
    public String educationtype_name;
}
