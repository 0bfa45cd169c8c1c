/*
 * Stand-in for the Crowdin Android SDK (com.crowdin.platform:mobile-sdk), which the package
 * registry here does not serve: the configuration the app builds for Crowdin.init.
 */
package com.crowdin.platform;

import com.crowdin.platform.data.remote.NetworkType;

public final class CrowdinConfig {
    private final String distributionHash;
    private final NetworkType networkType;
    private final long updateInterval;

    private CrowdinConfig(String distributionHash, NetworkType networkType, long updateInterval) {
        this.distributionHash = distributionHash;
        this.networkType = networkType;
        this.updateInterval = updateInterval;
    }

    public static final class Builder {
        private String distributionHash;
        private NetworkType networkType = NetworkType.ALL;
        private long updateInterval;

        public Builder withDistributionHash(String distributionHash) {
            this.distributionHash = distributionHash;
            return this;
        }

        public Builder withNetworkType(NetworkType networkType) {
            this.networkType = networkType;
            return this;
        }

        public Builder withUpdateInterval(long updateInterval) {
            this.updateInterval = updateInterval;
            return this;
        }

        public CrowdinConfig build() {
            return new CrowdinConfig(distributionHash, networkType, updateInterval);
        }
    }
}
