package pl86.dovo.game.jackpot;

/**
 * Runs when the zoom in playWinAnimation ends and closes the badge's doors, which the spin
 * animation left open.
 */
class ShowHintTask
  implements Runnable
{
  final JackpotPanel2 panel;
  
  ShowHintTask(JackpotPanel2 panel)
  {
    this.panel = panel;
  }
  
  @Override
  public void run()
  {
    panel.tierBadge.getEmblem().resetDoors();
  }
}
