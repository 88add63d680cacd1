/*
 * Stand-in for the desugared library's j$.util.function.Consumer (java.util.function.Consumer
 * under the name that desugared code uses).
 */
package j$.util.function;

public interface Consumer<T> {
    void accept(T t);

    Consumer<T> andThen(Consumer<? super T> after);
}
