// Stand-in for RxCache: a cached (or freshly loaded) answer.
package io.rx_cache2;

public class Reply<T> {
    private final T data;

    public Reply(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
