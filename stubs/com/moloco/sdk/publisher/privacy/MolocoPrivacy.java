// Stand-in for the Moloco SDK's privacy settings (com.moloco.sdk.publisher.privacy.MolocoPrivacy):
// the consent and do-not-sell flags that the Moloco fragment hands it, kept in memory (null where
// the rule doesn't apply).
package com.moloco.sdk.publisher.privacy;

public final class MolocoPrivacy {

    /** The user's privacy flags; a null flag is not set. */
    public static final class PrivacySettings {
        public final Boolean isUserConsent;
        public final Boolean isAgeRestrictedUser;
        public final Boolean isDoNotSell;

        public PrivacySettings(Boolean isUserConsent, Boolean isAgeRestrictedUser, Boolean isDoNotSell) {
            this.isUserConsent = isUserConsent;
            this.isAgeRestrictedUser = isAgeRestrictedUser;
            this.isDoNotSell = isDoNotSell;
        }
    }

    private static volatile PrivacySettings privacySettings = new PrivacySettings(null, null, null);

    private MolocoPrivacy() {
    }

    public static void setPrivacy(PrivacySettings settings) {
        privacySettings = settings;
    }
}
