// Stand-in for the Kepler (JD) SDK's KeplerAttachParameter, written for this project; not the
// vendor's code. The project only creates it and passes it along.
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
