package pl86.dovo.game.model;

/**
 * One room of a zone (GameState.itemList): version is the room id, flags its status,
 * lastUpdated its bet and label its name.
 */
public class Stats {
    public int version;
    public int flags;
    public long lastUpdated;
    public String label;
}
