/*
 * Runnable run from a delayed action; it expands its panel.
 */
package pl86.dovo.game.drag;

class ExpandRunnable implements Runnable {
    private final DraggablePanel owner;

    ExpandRunnable(DraggablePanel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.setExpanded(true);
    }
}
