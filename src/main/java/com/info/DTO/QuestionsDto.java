/*
 * Holds one question record as thirteen String fields, each read and written through a plain
 * getter and setter pair with no checks or conversion. No constructor is declared, so a new
 * instance has every field null until a setter fills it. Dates, IDs and the IsYesNo flag are all
 * text, so callers compare or parse them themselves.
 */
package com.info.DTO;

public class QuestionsDto {
    /**
     * Fields start with a capital letter and setter parameters start lower-case, which is what
     * lets each setter assign the field without this; a parameter given the field's exact name
     * would turn that assignment into a self-assignment.
     */
    private String Ques_ID;
    private String DepartmentId;
    private String Ques_Name;
    private String Ques_Title;
    private String Ques_Type;
    private String Ques_Labels;
    private String Created_Date;
    private String Created_User;
    private String Modify_Date;
    private String Modify_User;
    private String Ques_Category;
    private String Ques_Group_Id;
    /**
     * Kept as a String, not a boolean, so a yes/no check on it is a text comparison whose accepted
     * values this class does not fix.
     */
    private String IsYesNo;

    public String getQues_ID() {
        return Ques_ID;
    }

    public void setQues_ID(String ques_ID) {
        Ques_ID = ques_ID;
    }

    public String getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(String departmentId) {
        DepartmentId = departmentId;
    }

    public String getQues_Name() {
        return Ques_Name;
    }

    public void setQues_Name(String ques_Name) {
        Ques_Name = ques_Name;
    }

    public String getQues_Title() {
        return Ques_Title;
    }

    public void setQues_Title(String ques_Title) {
        Ques_Title = ques_Title;
    }

    public String getQues_Type() {
        return Ques_Type;
    }

    public void setQues_Type(String ques_Type) {
        Ques_Type = ques_Type;
    }

    public String getQues_Labels() {
        return Ques_Labels;
    }

    public void setQues_Labels(String ques_Labels) {
        Ques_Labels = ques_Labels;
    }

    public String getCreated_Date() {
        return Created_Date;
    }

    public void setCreated_Date(String created_Date) {
        Created_Date = created_Date;
    }

    public String getCreated_User() {
        return Created_User;
    }

    public void setCreated_User(String created_User) {
        Created_User = created_User;
    }

    public String getModify_Date() {
        return Modify_Date;
    }

    public void setModify_Date(String modify_Date) {
        Modify_Date = modify_Date;
    }

    public String getModify_User() {
        return Modify_User;
    }

    public void setModify_User(String modify_User) {
        Modify_User = modify_User;
    }

    public String getQues_Category() {
        return Ques_Category;
    }

    public void setQues_Category(String ques_Category) {
        Ques_Category = ques_Category;
    }

    public String getQues_Group_Id() {
        return Ques_Group_Id;
    }

    public void setQues_Group_Id(String ques_Group_Id) {
        Ques_Group_Id = ques_Group_Id;
    }

    public String getIsYesNo() {
        return IsYesNo;
    }

    public void setIsYesNo(String isYesNo) {
        IsYesNo = isYesNo;
    }
}
