/*
 * Stand-in for the desugared library's Predicate$-CC: the default methods of
 * java.util.function.Predicate as static methods.
 */
package j$.util.function;

public final class Predicate$_CC {
    public static <T> Predicate<T> $default$and(Predicate<T> self, Predicate<? super T> other) {
        return of(t -> self.test(t) && other.test(t));
    }

    public static <T> Predicate<T> $default$negate(Predicate<T> self) {
        return of(t -> !self.test(t));
    }

    public static <T> Predicate<T> $default$or(Predicate<T> self, Predicate<? super T> other) {
        return of(t -> self.test(t) || other.test(t));
    }

    private static <T> Predicate<T> of(java.util.function.Predicate<T> test) {
        return new Predicate<T>() {
            @Override
            public boolean test(T t) {
                return test.test(t);
            }

            @Override
            public Predicate<T> and(Predicate<? super T> other) {
                return $default$and(this, other);
            }

            @Override
            public Predicate<T> negate() {
                return $default$negate(this);
            }

            @Override
            public Predicate<T> or(Predicate<? super T> other) {
                return $default$or(this, other);
            }
        };
    }
}
