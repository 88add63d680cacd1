/*
 * Stand-in for the desugared library's j$.util.function.BiConsumer.
 */
package j$.util.function;

public interface BiConsumer<T, U> {
    void accept(T t, U u);
}
