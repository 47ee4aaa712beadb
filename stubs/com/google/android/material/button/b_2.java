// Stand-in for the shrunk Material button callback.
package com.google.android.material.button;

public interface b_2 {
    void a();
}
