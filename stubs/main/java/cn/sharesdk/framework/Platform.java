// Stand-in for ShareSDK (cn.sharesdk.framework), not served: only the members this app calls.
package cn.sharesdk.framework;

/** A share target; this build has none. */
public class Platform {
}
