// Stand-in for JD Kepler (com.kepler.jd), not served: only the members this app calls.
package com.kepler.jd.Listener;

public interface OpenAppAction {
    void onStatus(int status, String url);
}
