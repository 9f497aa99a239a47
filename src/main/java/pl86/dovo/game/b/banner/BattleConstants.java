/*
 * Holds tunable layout and timing values as public mutable fields with default values. Nothing
 * here checks ranges, so any caller may change a value at runtime.
 */
package pl86.dovo.game.b.banner;

public class BattleConstants {
    public int effectDurationFrames = 30;
    public int windowX = 66;
    public int windowY = 22;
    public int fxY = 77;
    public int avatarIndex = 1;
    public int avatarX = -6;
    public int avatarY = -8;
    public int placeholderY = 118;
    public int avatarRotationFrames = 5;
    public int winningImageY = 128;
    public float winningFrameDuration = 3f;
}
