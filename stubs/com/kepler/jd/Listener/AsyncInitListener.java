// Stand-in for the Kepler (JD) SDK's AsyncInitListener, written for this project; not the vendor's
// code. Implementers provide: void onSuccess(); void onFailure().
package com.kepler.jd.Listener;

public interface AsyncInitListener {
    void onSuccess();

    void onFailure();
}
