// Stand-in for MVPArms: the options a ConfigModule sets (only the API base URL).
package com.jess.arms.di.module;

public class GlobalConfigModule {
    private final String baseUrl;

    private GlobalConfigModule(Builder builder) {
        baseUrl = builder.baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public static class Builder {
        private String baseUrl;

        public Builder baseurl(String url) {
            baseUrl = url;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
