/*
 * Plain user record with getters for every field and setters only for those that can change
 * locally: id, nickname, phone, head image, balance and VIP level. user_name and the two point
 * counts have getters and no setters.
 */
package bean;

/** The user as the server gives it and as UserManager stores it. */
public class UserInfo {
    private String id;
    private String user_name;
    private String nick_name;
    private String phone;
    private String head_img;
    /**
     * Starts as "0", so the balance reads as zero rather than null until a value is stored.
     */
    private String total_account = "0";
    /**
     * Like the point counts below it, it defaults to 0 when it is not set.
     */
    private int vip;
    /**
     * level_integral and next_level_integral are the current points and the target for the next
     * level, for example 150 of 300.
     */
    private int level_integral;
    private int next_level_integral;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getTotal_account() {
        return total_account;
    }

    public void setTotal_account(String total_account) {
        this.total_account = total_account;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getLevel_integral() {
        return level_integral;
    }

    public int getNext_level_integral() {
        return next_level_integral;
    }
}
