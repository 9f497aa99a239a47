/*
 * Part of the stand-in game server (see StandInServer): mini poker (mid 2046). Three rooms with
 * their stakes; a spin deals five cards from a freshly shuffled deck, ranks the hand and pays the
 * hand's multiplier times the room's stake; a royal flush wins the room's jackpot, which every
 * stake feeds by one percent. Also the game's rules (1509, answered with 2010).
 */
package pl86.dovo.standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

final class MiniPoker {
    /** The game's id in the results, winners lists and rules requests. */
    static final int GAME_ID = 31;
    /** The stake of rooms 1 to 3. */
    static final long[] STAKES = {1000, 10000, 100000};
    /** A room's jackpot starts at, and after a win falls back to, this many stakes. */
    static final long JACKPOT_SEED_STAKES = 500;
    /** The room whose information names an event (u20); its badge opens the event table (2054). */
    static final int EVENT_ROOM = 3;
    static final String EVENT_TEXT = "Su kien";
    /** The hand codes the client shows (0: no paying hand). */
    static final int NOTHING = 0;
    static final int JACKS_OR_BETTER = 53;
    static final int TWO_PAIR = 54;
    static final int THREE_OF_A_KIND = 55;
    static final int STRAIGHT = 56;
    static final int FLUSH = 57;
    static final int FULL_HOUSE = 58;
    static final int FOUR_OF_A_KIND = 59;
    static final int STRAIGHT_FLUSH = 60;
    static final int ROYAL_FLUSH = 61;
    /** The stake multiplier of the hands 53 to 60; a royal flush (61) wins the room's jackpot. */
    static final long[] MULTIPLIERS = {2, 5, 8, 13, 20, 50, 150, 1000};
    static final String RULES = "Mini Poker deals five cards. A hand pays its multiplier times the room's stake:\n"
            + "Pair of jacks or better x2, two pair x5, three of a kind x8, straight x13, flush x20, "
            + "full house x50, four of a kind x150, straight flush x1000.\n"
            + "A royal flush wins the room's jackpot. One percent of every stake goes to the room's jackpot.\n"
            + "x3 plays three hands at once, auto keeps spinning.";

    private final StandInServer server;
    /** The jackpot of rooms 1 to 3. */
    final long[] jackpots = new long[3];

    private MiniPoker(StandInServer server) {
        this.server = server;
        for (int room = 0; room < 3; room++) {
            jackpots[room] = STAKES[room] * JACKPOT_SEED_STAKES;
        }
    }

    static void install(StandInServer server) {
        MiniPoker game = new MiniPoker(server);
        server.on(2046, (session, request) -> {
            if (session.player == null) {
                return;
            }
            int room = request.getInt("r7");
            switch (request.getInt("h0")) {
                case 1:
                    if (room >= 1 && room <= 3) {
                        game.spin(session, room);
                    }
                    break;
                case 2:
                    if (room >= 1 && room <= 3) {
                        session.send(game.roomInfo(session.player, room));
                    }
                    break;
                case 7:
                    session.send(game.history(session.player));
                    break;
                default:
                    break;
            }
        });
        StandInServer.Handler otherRules = server.handler(1509);
        server.on(1509, (session, request) -> {
            if (request.getInt("q20") == GAME_ID) {
                session.send(new Msg(2010).put("i13", 1).put("x0", RULES));
            } else if (otherRules != null) {
                otherRules.handle(session, request);
            }
        });
    }

    /**
     * The room information (action 0): the room's jackpot, the three stakes and the three rooms'
     * jackpots for the lobby. r7 is 0, the lobby's summary, so a panel that has dealt no cards yet
     * fills its reels with a hand of its own. i13 is 0 when the balance is below the room's stake,
     * which the client answers with its top-up popup.
     */
    Msg roomInfo(Player player, int room) {
        Msg info = new Msg(2046).put("h0", 0).put("i13", player.balance >= STAKES[room - 1] ? 1 : 0)
                .put("q21", player.uid).put("r7", 0)
                .put("p12", jackpots[room - 1])
                .put("q13", Msg.list(jackpots[0], jackpots[1], jackpots[2]))
                .put("i1", STAKES[0] + "|" + STAKES[1] + "|" + STAKES[2])
                .put("u21", 1).put("s4", "").put("u20", room == EVENT_ROOM ? EVENT_TEXT : "").put("n14", "");
        return jackpotFields(info, player);
    }

    /** One spin in the room: the stake is taken, five cards dealt, the hand paid. */
    void spin(StandInServer.Session session, int room) {
        Player player = session.player;
        long stake = STAKES[room - 1];
        if (player.balance < stake) {
            session.send(jackpotFields(new Msg(2046).put("h0", 1).put("i13", 0).put("q21", player.uid)
                    .put("r7", room).put("p12", jackpots[room - 1]).put("s10", player.balance)
                    .put("n14", "Not enough money to play this room"), player));
            return;
        }
        player.balance -= stake;
        jackpots[room - 1] += stake / 100;
        List<Integer> deck = new ArrayList<Integer>();
        for (int card = 1; card <= 52; card++) {
            deck.add(card);
        }
        Collections.shuffle(deck, server.random);
        int[] cards = new int[5];
        for (int i = 0; i < 5; i++) {
            cards[i] = deck.get(i);
        }
        List<Integer> made = new ArrayList<Integer>();
        int hand = rank(cards, made);
        long win = 0;
        if (hand == ROYAL_FLUSH) {
            win = jackpots[room - 1];
            jackpots[room - 1] = stake * JACKPOT_SEED_STAKES;
        } else if (hand >= JACKS_OR_BETTER) {
            win = MULTIPLIERS[hand - JACKS_OR_BETTER] * stake;
        }
        player.balance += win;
        String cardText = join(cards);
        server.recordResult(GAME_ID, player, stake, win, cardText);
        Msg result = new Msg(2046).put("h0", 1).put("i13", 1).put("q21", player.uid)
                .put("r1", player.name).put("r7", room).put("q20", hand).put("i5", cardText)
                .put("y1", join(made)).put("m1", win).put("p12", jackpots[room - 1]).put("u21", 1)
                .put("s4", "").put("u20", "").put("n14", "").put("s5", server.superPotsText());
        // The other players see the result too (their banners and jackpot counters); the balance
        // and the turn progress are the spinner's own.
        for (StandInServer.Session other : server.sessions) {
            if (other.player != null && other.player != player) {
                other.send(result);
            }
        }
        session.send(result.put("s10", player.balance).put("b12", server.superPercentText(player)));
    }

    /** The player's own spins, newest first (action 7). */
    Msg history(Player player) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");
        List<Object> rows = new ArrayList<Object>();
        for (int i = server.results.size() - 1; i >= 0 && rows.size() < 50; i--) {
            StandInServer.Result result = server.results.get(i);
            if (result.gameId == GAME_ID && result.player == player) {
                rows.add(new Msg().put("q21", player.uid).put("r1", player.name)
                        .put("m4", format.format(new Date(result.time))).put("r7", result.stake)
                        .put("m1", result.win).put("i18", result.detail));
            }
        }
        return jackpotFields(new Msg(2046).put("h0", 7).put("i13", 1).put("q21", player.uid)
                .put("m14", rows), player);
    }

    /** The super jackpot pots and the player's turn progress, which every 2046 reply carries. */
    private Msg jackpotFields(Msg message, Player player) {
        return message.put("s5", server.superPotsText()).put("b12", server.superPercentText(player));
    }

    /** The rank of card 1 to 52: 0 for a two up to 12 for an ace. */
    static int rankOf(int card) {
        return (card - 1) / 4;
    }

    /** The suit of card 1 to 52: 0 to 3 for spades, clubs, diamonds and hearts, as the card art shows. */
    static int suitOf(int card) {
        return (card - 1) % 4;
    }

    /**
     * The hand's code (53 to 61, or 0 for no paying hand); made gets the cards that make the hand,
     * which the client leaves unmarked.
     */
    static int rank(int[] cards, List<Integer> made) {
        int[] count = new int[13];
        boolean flush = true;
        for (int card : cards) {
            count[rankOf(card)]++;
            flush &= suitOf(card) == suitOf(cards[0]);
        }
        int low = 13;
        int high = -1;
        int pairs = 0;
        int three = -1;
        int four = -1;
        int pairRank = -1;
        for (int rank = 0; rank < 13; rank++) {
            if (count[rank] > 0) {
                low = Math.min(low, rank);
                high = rank;
            }
            if (count[rank] == 2) {
                pairs++;
                pairRank = rank;
            } else if (count[rank] == 3) {
                three = rank;
            } else if (count[rank] == 4) {
                four = rank;
            }
        }
        boolean distinct = pairs == 0 && three < 0 && four < 0;
        boolean wheel = distinct && count[12] == 1 && count[0] == 1 && count[1] == 1 && count[2] == 1
                && count[3] == 1;
        boolean straight = distinct && (high - low == 4 || wheel);
        int hand;
        if (straight && flush) {
            hand = low == 8 ? ROYAL_FLUSH : STRAIGHT_FLUSH;
        } else if (four >= 0) {
            hand = FOUR_OF_A_KIND;
        } else if (three >= 0 && pairs == 1) {
            hand = FULL_HOUSE;
        } else if (flush) {
            hand = FLUSH;
        } else if (straight) {
            hand = STRAIGHT;
        } else if (three >= 0) {
            hand = THREE_OF_A_KIND;
        } else if (pairs == 2) {
            hand = TWO_PAIR;
        } else if (pairs == 1 && pairRank >= 9) {
            hand = JACKS_OR_BETTER;
        } else {
            return NOTHING;
        }
        for (int card : cards) {
            int size = count[rankOf(card)];
            if (hand >= STRAIGHT && hand != FOUR_OF_A_KIND || size >= 2) {
                made.add(card);
            }
        }
        return hand;
    }

    private static String join(int[] cards) {
        List<Integer> list = new ArrayList<Integer>();
        for (int card : cards) {
            list.add(card);
        }
        return join(list);
    }

    private static String join(List<Integer> cards) {
        StringBuilder text = new StringBuilder();
        for (int card : cards) {
            text.append(text.length() == 0 ? "" : "#").append(card);
        }
        return text.toString();
    }
}
