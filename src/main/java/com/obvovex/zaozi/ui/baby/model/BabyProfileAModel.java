package com.obvovex.zaozi.ui.baby.model;

/**
 * The user's baby profile. gender is "MALE" or "FEMALE"; the only-child flag is "yes" or "no" and
 * travels under the server's key "isOnlyChile"; babyAge is the age text the server derives from the
 * birthday; isTest tells whether the baby has an assessment report.
 */
public class BabyProfileAModel {
    private String id;
    private String urlAddress;
    private String babyName;
    private String nickname;
    private String birthday;
    private String gender;
    private String isOnlyChile;
    private String babyAge;
    private Boolean isTest;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrlAddress() {
        return urlAddress;
    }

    public void setUrlAddress(String urlAddress) {
        this.urlAddress = urlAddress;
    }

    public String getBabyName() {
        return babyName;
    }

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String isOnlyChild() {
        return isOnlyChile;
    }

    public void setOnlyChild(String onlyChild) {
        this.isOnlyChile = onlyChild;
    }

    public String getBabyAge() {
        return babyAge;
    }

    public Boolean isTest() {
        return isTest;
    }
}
