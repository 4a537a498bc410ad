// Stand-in for the ad SDK, which no served package holds: just what MainActivity uses, no ad service.
package com.google.ads;

public class AdRequest {
    public enum ErrorCode {
    }
}
