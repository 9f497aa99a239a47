package pl86.dovo.game.common;

/**
 * One game switch of the server config (r21): entry id of GameState.eventList is the game id
 * (30-40 are the per-game switches) and status 1 means the game is open.
 */
public class GameStatus {
    private int id;
    private int status;

    /**
     * The placeholder at index 0, so that ids match their list index.
     */
    public GameStatus() {
    }

    public GameStatus(int id, int status) {
        this.id = id;
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
