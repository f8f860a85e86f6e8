package com.solraro.yunyou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.manager.UserStorage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.tools.DoubleUtils;
import com.solraro.base.utils.LiveDataBus;
import com.solraro.yunyou.bean.User;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.robolectric.RuntimeEnvironment;
import stubserver.StubServer;

/** Shared by the tests: the stand-in server on loopback (the app's base URL setting points at it), waiting on the main looper, screen text, a signed-up user. */
public final class TestSupport {
    private static StubServer server;
    private static final OkHttpClient http = new OkHttpClient();

    private TestSupport() {
    }

    /** Starts the stand-in server once per test JVM and points the app's base URL setting at it. */
    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("yunyou.baseUrl", server.baseUrl());
        }
        freshProcess();
        return server;
    }

    private static Application app;

    /**
     * Each test has its own Application, as after a process start; static state of the one before starts over with
     * it: the app-wide event bus (its sticky "update" would reload a new plan tab, its observers are the last
     * test's screens) and the picture selector's last opening (it ignores another within 800 ms of wall clock).
     */
    private static void freshProcess() {
        Application current = RuntimeEnvironment.getApplication();
        if (current == app) {
            return;
        }
        app = current;
        try {
            Field bus = LiveDataBus.class.getDeclaredField("bus");
            bus.setAccessible(true);
            Map<?, ?> events = (Map<?, ?>) bus.get(LiveDataBus.get());
            synchronized (events) {
                events.clear();
            }
            Field opened = DoubleUtils.class.getDeclaredField("lastClickTime");
            opened.setAccessible(true);
            opened.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (network answers arrive from other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the visible text views under root, one per line. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Registers a user on the stand-in server as the app does (code from the server's mail log), logs in and stores the user as the app's UserStorage does. */
    public static User signUp(String email, String name, String pwd) {
        String base = server().baseUrl();
        post(base + "user/sendCode", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("phone", email).build());
        post(base + "user/register", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("name", name).addFormDataPart("phone", email)
                .addFormDataPart("", pwd).addFormDataPart("code", server().lastCode(email)).build());
        JsonObject answer = call(new Request.Builder().url(base + "user/login?phone=" + email + "&=" + pwd).build());
        User user = new Gson().fromJson(answer.get("datas"), User.class);
        UserStorage.instance.saveUser(user);
        return user;
    }

    private static void post(String url, MultipartBody body) {
        call(new Request.Builder().url(url).post(body).build());
    }

    private static JsonObject call(Request request) {
        try (Response response = http.newCall(request).execute()) {
            JsonObject answer = new Gson().fromJson(response.body().string(), JsonObject.class);
            if (answer.get("status").getAsInt() != 200) {
                throw new AssertionError(answer.toString());
            }
            return answer;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
