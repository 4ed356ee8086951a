/*
 * Holds one registration's values as Strings plus an int id, with a plain getter and setter for
 * each. Nothing is checked or compared here, so any match between Password and Cpassword has to be
 * tested by the caller.
 */
package com.info.DTO;

public class RegistrationDto {
    /**
     * A primitive int, so it reads 0 until setId is called; neither constructor sets it.
     */
    private int id;
    private String FirstName;
    private String LastName;
    private String EmailAddress;
    private String Password;
    private String Cpassword;
    private String MobileNumber;
    private String Address;
    private String Designation;
    private String Description;

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    /**
     * The no-argument form leaves every String field null and id at 0.
     */
    public RegistrationDto() {
    }

    /**
     * Sets eight of the ten fields. Description stays null and id stays 0 until their setters are
     * called, because neither is a parameter here.
     */
    public RegistrationDto(String firstName, String lastName, String emailAddress, String password, String cpassword, String mobileNumber, String address, String designation) {
        FirstName = firstName;
        LastName = lastName;
        EmailAddress = emailAddress;
        Password = password;
        Cpassword = cpassword;
        MobileNumber = mobileNumber;
        Address = address;
        Designation = designation;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getEmailAddress() {
        return EmailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        EmailAddress = emailAddress;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getCpassword() {
        return Cpassword;
    }

    public void setCpassword(String cpassword) {
        Cpassword = cpassword;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getDesignation() {
        return Designation;
    }

    public void setDesignation(String designation) {
        Designation = designation;
    }
}
