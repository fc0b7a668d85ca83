// Stand-in for the Kepler (JD) SDK's KelperTask, written for this project; not the vendor's code.
// A handle returned by openAppWebViewPage; the project calls nothing on it.
package com.kepler.jd.sdk.bean;

public class KelperTask {
}
