// Stand-in for JMessage's UserInfo (not served here): an IM user's name and nickname.
package cn.jpush.im.android.api.model;

public class UserInfo {

    public enum Field { nickname, avatar, all }

    private final String userName;
    private String nickname;

    public UserInfo(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
