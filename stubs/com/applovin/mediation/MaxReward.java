// Stand-in for AppLovin MAX's reward (com.applovin.mediation.MaxReward): the reward's label and
// amount, as the rewarded ad hands them to its listener.
package com.applovin.mediation;

public final class MaxReward {
    private final String label;
    private final int amount;

    public MaxReward(String label, int amount) {
        this.label = label;
        this.amount = amount;
    }

    public String getLabel() {
        return label;
    }

    public int getAmount() {
        return amount;
    }
}
