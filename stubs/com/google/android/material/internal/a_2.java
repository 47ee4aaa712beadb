// Stand-in for a shrunk Material callback interface; TypedCallback uses none of its members.
package com.google.android.material.internal;

public interface a_2 {
}
