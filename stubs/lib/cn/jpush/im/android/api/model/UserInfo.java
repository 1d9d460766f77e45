// Stand-in for JMessage's UserInfo (not served here): an IM user's name.
package cn.jpush.im.android.api.model;

public class UserInfo {

    public enum Field { all }

    private final String userName;

    public UserInfo(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }
}
