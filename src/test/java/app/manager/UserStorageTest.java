package app.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solraro.yunyou.bean.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stored user: what saveUser keeps, what getUser gives back, what clearUser leaves. */
@RunWith(RobolectricTestRunner.class)
public class UserStorageTest {
    private final UserStorage storage = UserStorage.instance;

    @Before
    public void setUp() {
        storage.clearUser();
    }

    @Test
    public void savedUserReadsBackUntilCleared() {
        assertNull(storage.getUser());
        storage.saveUser(new User("2024-05-01 10:00:00", "a@mail.test", "bg.png", "head.png", 42L, "Ann", "secret", null, "3"));
        assertTrue(storage.isLoggedIn());
        assertEquals(42L, storage.getUserId());
        // The password is not kept and a missing sign reads back as "".
        assertEquals(new User("2024-05-01 10:00:00", "a@mail.test", "bg.png", "head.png", 42L, "Ann", "", "", "3"), storage.getUser());

        storage.clearUser();
        assertFalse(storage.isLoggedIn());
        assertEquals(0L, storage.getUserId());
        assertNull(storage.getUser());

        // Id 0 is nobody.
        storage.saveUser(new User("", "b@mail.test", "", "", 0L, "Zero", "", "", "1"));
        assertFalse(storage.isLoggedIn());
        assertNull(storage.getUser());
    }
}
