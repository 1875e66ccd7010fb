// Stand-in for androidx.activity's ActivityResultRegistry (shrunk name): keys, request codes and callbacks of the launchers.
package androidx.activity.result;

import android.content.Intent;
import android.os.Bundle;

import contract.ResultContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class f_2 {

    /** A registered callback with the contract that parses its results. */
    public static final class a_2 {
        public final b_2 a;
        public final ResultContract b;

        public a_2(b_2 callback, ResultContract contract) {
            this.a = callback;
            this.b = contract;
        }
    }

    /**
     * Codes count up from 0x10000 here; androidx picks them at random above that value and retries
     * on a clash.
     */
    private int nextRequestCode = 0x10000;
    /** Request code to key. */
    public final Map<Integer, String> b = new HashMap<>();
    public final Map<String, Integer> c = new HashMap<>();
    /** Keys launched and still waiting for their result. */
    public final ArrayList<String> e = new ArrayList<>();
    public final Map<String, a_2> f = new HashMap<>();
    /** Parsed results that arrived with no callback to take them. */
    public final Map<String, Object> g = new HashMap<>();
    /** Raw results that arrived with no callback to take them. */
    public final Map<String, ActivityResult> h = new HashMap<>();

    public abstract <I> void onLaunch(int requestCode, ResultContract<I, ?> contract, I input);

    public final <I> ActivityResultLauncher<I> register(String key, ResultContract<I, ?> contract, b_2 callback) {
        if (!c.containsKey(key)) {
            int requestCode = nextRequestCode++;
            b.put(requestCode, key);
            c.put(key, requestCode);
        }
        f.put(key, new a_2(callback, contract));
        // A result kept for the key goes to its new callback.
        if (g.containsKey(key)) {
            callback.a(g.remove(key));
        }
        ActivityResult raw = h.remove(key);
        if (raw != null) {
            callback.a(contract.parseResult(raw.resultCode, raw.data));
        }
        return new ActivityResultLauncher<>(this, key);
    }

    /**
     * Unlike androidx, an unregistered key gets no IllegalStateException here, and a throwing
     * onLaunch leaves the key in e.
     */
    final <I> void launch(String key, I input) {
        a_2 holder = f.get(key);
        e.add(key);
        onLaunch(c.get(key), (ResultContract<I, ?>) holder.b, input);
    }

    /** Hands an activity result to its callback; false when the request code is not one of ours. */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = b.get(requestCode);
        if (key == null) {
            return false;
        }
        a_2 holder = f.get(key);
        if (holder != null && holder.a != null && e.remove(key)) {
            holder.a.a(holder.b.parseResult(resultCode, data));
        } else {
            g.remove(key);
            h.put(key, new ActivityResult(resultCode, data));
        }
        return true;
    }

    /** The registry's state, kept across recreation: each key with its request code, and the launched keys. */
    public final Bundle saveState() {
        Bundle state = new Bundle();
        ArrayList<String> keys = new ArrayList<>(c.keySet());
        ArrayList<Integer> codes = new ArrayList<>();
        for (String key : keys) {
            codes.add(c.get(key));
        }
        state.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", keys);
        state.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", codes);
        state.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<>(e));
        return state;
    }

    public final void restoreState(Bundle state) {
        ArrayList<String> keys = state.getStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS");
        ArrayList<Integer> codes = state.getIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS");
        if (keys == null || codes == null) {
            return;
        }
        for (int i = 0; i < keys.size(); i++) {
            Integer old = c.remove(keys.get(i));
            if (old != null) {
                b.remove(old);
            }
            b.put(codes.get(i), keys.get(i));
            c.put(keys.get(i), codes.get(i));
        }
        e.addAll(state.getStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS"));
    }
}
