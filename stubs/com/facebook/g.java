// Stand-in for the Facebook SDK's callback (shrunk name "g"): a() cancel, b() error, c() success.
package com.facebook;

public interface g<T> {
    void a();

    void b(i error);

    void c(T result);
}
