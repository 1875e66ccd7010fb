// Stand-in for kotlin's shrunk Ref.ObjectRef (k_2): a mutable holder shared with a lambda.
package s4;

public final class k_2<T> {
    public T b;
}
