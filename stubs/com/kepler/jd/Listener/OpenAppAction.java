// Stand-in for the Kepler (JD) SDK's OpenAppAction, written for this project; not the vendor's
// code. Implementers provide: void onStatus(int status, String url). Status 3 = the shopping app is
// not installed (the only status the stand-in reports).
package com.kepler.jd.Listener;

public interface OpenAppAction {
    void onStatus(int status, String url);
}
