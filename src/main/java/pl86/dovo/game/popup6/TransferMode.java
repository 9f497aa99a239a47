package pl86.dovo.game.popup6;

/**
 * Direction of the safe operation, shared by every TransferPopup: 0 puts money into the safe, 1
 * takes it out. TransferPopup.setTransferMode writes it and submit reads it.
 */
public class TransferMode {
    public static int mode = 0;
}
