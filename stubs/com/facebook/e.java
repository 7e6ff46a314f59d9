// Stand-in for the Facebook SDK's callback manager (shrunk name "e"): hands an activity result to
// the callback registered for its request code. A result whose data carries EXTRA_ERROR is an
// error with that message; otherwise RESULT_OK is a success and anything else a cancel.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class e {
    public static final String EXTRA_ERROR = "com.facebook.error";

    // Turns the data of a successful result into what the callback gets.
    public interface Result<T> {
        T of(Intent data);
    }

    private interface Handler {
        void handle(int resultCode, Intent data);
    }

    private final Map<Integer, Handler> handlers = new HashMap<>();

    public <T> void register(int requestCode, g<T> callback, Result<T> result) {
        handlers.put(requestCode, (resultCode, data) -> {
            String error = data == null ? null : data.getStringExtra(EXTRA_ERROR);
            if (error != null) {
                callback.b(new i(error));
            } else if (resultCode == Activity.RESULT_OK) {
                callback.c(result.of(data));
            } else {
                callback.a();
            }
        });
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Handler handler = handlers.get(requestCode);
        if (handler == null) {
            return false;
        }
        handler.handle(resultCode, data);
        return true;
    }

    public static class a_2 {
        public static e a() {
            return new e();
        }
    }
}
