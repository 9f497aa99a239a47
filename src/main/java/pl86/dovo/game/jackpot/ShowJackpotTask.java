/*
 * Opens the win screen for the selected tier when the zoom action reaches it.
 */
package pl86.dovo.game.jackpot;

class ShowJackpotTask
  implements Runnable
{
  final JackpotPanel2 panel;
  
  ShowJackpotTask(JackpotPanel2 panel)
  {
    this.panel = panel;
  }
  
  @Override
  public void run()
  {
    panel.showJackpotWin();
  }
}
