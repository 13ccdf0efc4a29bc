package reward;

/**
 * What a reward ad grants once watched: the reward's type and amount.
 */
public final class RewardAdData {
    public final String type;
    public final int amount;

    public RewardAdData(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
