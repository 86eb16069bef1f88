// Stand-in for JD Kepler (com.kepler.jd), not served: only the members this app calls.
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
