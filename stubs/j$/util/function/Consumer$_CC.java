/*
 * Stand-in for the desugared library's Consumer$-CC: the default methods of
 * java.util.function.Consumer as static methods.
 */
package j$.util.function;

public final class Consumer$_CC {
    public static <T> Consumer<T> $default$andThen(Consumer<T> self, Consumer<? super T> after) {
        return new Consumer<T>() {
            @Override
            public void accept(T t) {
                self.accept(t);
                after.accept(t);
            }

            @Override
            public Consumer<T> andThen(Consumer<? super T> next) {
                return $default$andThen(this, next);
            }
        };
    }
}
