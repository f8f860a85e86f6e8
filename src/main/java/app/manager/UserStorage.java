/*
 * Stores the current user's profile as separate SpHelper preference keys and rebuilds it on
 * demand. saveUser writes the fields. getUser reads them back only while isLoggedIn finds a
 * nonzero id. clearUser removes the keys, so later isLoggedIn and getUserId calls see the default
 * 0.
 */
package app.manager;

import com.solraro.yunyou.bean.User;

import app.base.utils.SpHelper;

public final class UserStorage {

    public static final UserStorage instance = new UserStorage();

    public final void clearUser() {

        SpHelper sp = SpHelper.getInstance();

        // Removing "id" is what logs the user out, because isLoggedIn compares that key against
        // its default of 0.
        sp.remove("createtime");
        sp.remove("email");
        sp.remove("headBgPic");
        sp.remove("headPic");
        sp.remove("id");
        sp.remove("name");
        sp.remove("sign");
        sp.remove("userLevel");

    }

    public final long getUserId() {
        return SpHelper.getInstance().getLong("id", 0);
    }

    /**
     * Returns null when no id is stored; otherwise each string key that is absent reads as an
     * empty string.
     */
    public final User getUser() {
        if (!isLoggedIn()) return null;
        String createtime = SpHelper.getInstance().getString("createtime", "");
        String email = SpHelper.getInstance().getString("email", "");
        String headBgPic = SpHelper.getInstance().getString("headBgPic", "");
        String headPic = SpHelper.getInstance().getString("headPic", "");
        long id = SpHelper.getInstance().getLong("id", 0);
        String name = SpHelper.getInstance().getString("name", "");
        String pwd = SpHelper.getInstance().getString("pwd", "");
        String sign = SpHelper.getInstance().getString("sign", "");
        String userLevel = SpHelper.getInstance().getString("userLevel", "");
return new User( createtime,  email,  headBgPic,  headPic,  id,  name,  pwd,  sign,  userLevel);
    }

    /**
     * An id of 0 means no user, so a saved user whose id is 0 still counts as logged out.
     */
    public final boolean isLoggedIn() {
        return SpHelper.getInstance().getLong("id", 0) != 0;
    }

    public final void saveUser(User user) {
        SpHelper sp = SpHelper.getInstance();
        sp.putString("createtime",user.getCreatetime());
        sp.putString("email",user.getEmail());
        sp.putString("headBgPic",user.getHeadBgPic());
        sp.putString("headPic",user.getHeadPic());
         sp.putLong("id",user.getId());
        sp.putString("name",user.getName());
        sp.putString("sign",user.getSign());
        sp.putString("userLevel",user.getUserLevel());

    }
}
