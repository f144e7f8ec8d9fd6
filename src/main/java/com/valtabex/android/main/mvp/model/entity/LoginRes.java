/*
 * Read-only record of one sign-in reply, exposed field by field through getters with no setters;
 * strings and flags stay as the reply gave them, so nothing here is parsed or converted.
 */
package com.valtabex.android.main.mvp.model.entity;

/**
 * Reply of the sign-in calls: the session token and the signed-in user's profile, which
 * LoginPresenter stores. is_left_vip is the lifetime VIP flag; is_new_user asks for the welcome
 * text, given in Arabic and English.
 */
public class LoginRes {

    private int id;
    private String token;
    private String nick_name;
    private String portrait;
    /**
     * gender and type are bare ints whose meanings are not spelled out in this class.
     */
    private int gender;
    private int type;
    private boolean is_vip;
    private boolean is_left_vip;
    /**
     * Kept as text; nothing here parses or checks its format.
     */
    private String birthday;
    private String about_me;
    private String greeting;
    private String nationality;
    /**
     * Both welcome strings sit beside this flag; choosing one of them by language is left to
     * whoever reads the reply.
     */
    private boolean is_new_user;
    private String welcome_ar;
    private String welcome_en;

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getPortrait() {
        return portrait;
    }

    public int getGender() {
        return gender;
    }

    public int getType() {
        return type;
    }

    public boolean isIs_vip() {
        return is_vip;
    }

    public boolean isIs_left_vip() {
        return is_left_vip;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAbout_me() {
        return about_me;
    }

    public String getGreeting() {
        return greeting;
    }

    public String getNationality() {
        return nationality;
    }

    public boolean isIs_new_user() {
        return is_new_user;
    }

    public String getWelcome_ar() {
        return welcome_ar;
    }

    public String getWelcome_en() {
        return welcome_en;
    }
}
