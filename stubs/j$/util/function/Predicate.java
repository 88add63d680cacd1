/*
 * Stand-in for the desugared library's j$.util.function.Predicate (java.util.function.Predicate
 * under the name that desugared code uses).
 */
package j$.util.function;

public interface Predicate<T> {
    boolean test(T t);

    Predicate<T> and(Predicate<? super T> other);

    Predicate<T> negate();

    Predicate<T> or(Predicate<? super T> other);
}
