/*
 * The three jackpot tiers, in the order the carousel lays out its coffers.
 */
package pl86.dovo.game.jackpot;

public enum JackpotTier {
    GOLD,
    SILVER,
    BRONZE
}
