package pl86.dovo.game.model;

/**
 * One inbox letter: count is its id, title the sender, extra the subject, tag the content, note
 * the date and active whether it was read.
 */
public class Profile {
    public int count;
    public String title;
    public String extra;
    public String tag;
    public String note;
    public boolean active;
}
