// Stand-in for Google Mobile Ads' ad request. The stand-in serves no ads, so targeting and test
// devices are accepted and dropped.
package com.google.android.gms.ads;

public class AdRequest {

    public static final int GENDER_MALE = 1;

    public static class Builder {
        public Builder setGender(int gender) {
            return this;
        }

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
