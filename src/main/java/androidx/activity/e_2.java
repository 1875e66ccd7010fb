/*
 * Delivers a result that was produced immediately for request code b. The code is looked up in
 * registry.b to get a key. If that key has a callback, the callback fires only when the key can
 * still be removed from e. With no callback, the key is removed from h and the value is stored in
 * g under the key.
 */
package androidx.activity;

import contract.ResultContract;

public final class e_2 implements Runnable {
    public final int b;
    public final ComponentActivity$b d;
    public final ResultContract.ImmediateResult c;

    public e_2(ComponentActivity$b registry, int i, ResultContract.ImmediateResult result) {
        this.d = registry;
        this.b = i;
        this.c = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        androidx.activity.result.f_2 registry = this.d;
        int i = this.b;
        Object obj = this.c.value;
        String str = (String) registry.b.get(i);
        if (str != null) {
            androidx.activity.result.f_2.a_2 callbackHolder = (androidx.activity.result.f_2.a_2) registry.f.get(str);
            if (callbackHolder != null) {
                androidx.activity.result.b_2 callback = callbackHolder.a;
                if (callback != null) {
                    // remove() returns false when the key is not in e, and then the value is
                    // dropped without calling the callback.
                    if (registry.e.remove(str)) {
                        callback.a(obj);
                        return;
                    }
                    return;
                }
            }
            registry.h.remove(str);
            registry.g.put(str, obj);
        }
    }
}
