/*
 * Builds the JSON request records that the client sends to the game server. Each static method
 * creates a JsonObject and puts an integer under "mid" that selects the request, then adds its
 * arguments under short fixed keys. Most methods return the record and leave sending to the
 * caller; sendReport instead sends its record itself through BaseGame.session. The login builders
 * read shared static state from BaseGame, GameState and GameConfig, and their Desktop branches may
 * write BaseGame.deviceId, so any later builder that reads deviceId sees that value. Most builders
 * return null when a put fails, so callers must check for null before sending.
 */
package pl86.dovo.game.model;

import com.badlogic.gdx.Gdx;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.GameConfig;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.json.JsonObject;
import pl86.dovo.game.json.MessageException;
import pl86.dovo.game.net.ServerConfig;

/**
 * Holds only static builders and declares no fields. All the state it reads or writes lives in
 * BaseGame, GameState, GameConfig and ServerConfig.
 */
public class PacketFactory {
    /**
     * Builds the report and sends it in one step, unlike the other builders. Any exception,
     * whether from a put or from session.send, is printed and then dropped, so the caller cannot
     * tell whether the report went out.
     */
    public static void sendReport(String key, String errType, int errCode, String level,
                                  int eventAmount, String message) {
        JsonObject jsonObject = new JsonObject();
        try {
            // The w7 value is ServerConfig.encrypt of key followed directly by errType. For
            // example, key "k" and errType "net" encrypt the text "knet". A null key or errType is
            // concatenated as the text "null".
            jsonObject.put("w7", ServerConfig.encrypt(key + errType));
            jsonObject.put("mid", 1115);
            jsonObject.put("r1", key);
            jsonObject.put("p2", errType);
            // w11 takes the shared GameState.eventAmount, while w8 below takes the caller's
            // eventAmount argument. The two can differ.
            jsonObject.put("w11", GameState.eventAmount);
            jsonObject.put("q20", errCode);
            jsonObject.put("w8", eventAmount);
            jsonObject.put("w9", message);
            // BaseGame.pushToken is read at call time and goes out as it is, including when it is
            // null.
            jsonObject.put("x14", BaseGame.pushToken);
            // A null session or a failing send lands in the catch below and does not propagate to
            // the caller.
            BaseGame.session.send(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The object is created inside the try, and the catch covers Throwable, so a failure at
     * construction also yields null instead of an exception.
     */
    public static JsonObject buildVipTableRequest() {
        JsonObject popPacket;
        try {
            popPacket = new JsonObject();
            popPacket.put("mid", 2029);
        } catch (Throwable e) {
            e.printStackTrace();
            popPacket = null;
        }
        return popPacket;
    }

    /**
     * Sends the caller's text under h13 with mid 2077. The result is null if either put fails.
     */
    public static JsonObject buildPollRecord(String text) {
        JsonObject result = new JsonObject();
        try {
            result.put("mid", 2077);
            result.put("h13", text);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Sends the single int under q20 with mid 2078. The result is null on failure.
     */
    public static JsonObject buildFeedRequest(int value) {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.put("mid", 2078);
            jsonObject.put("q20", value);
        } catch (Exception e) {
            e.printStackTrace();
            jsonObject = null;
        }

        return jsonObject;
    }

    /**
     * Both forgot-password overloads use mid 2202 and are told apart by t5: 1 here, 2 in the
     * four-argument form. The keys also shift meaning. Here r1 holds the account and p6 the imei,
     * while the other form puts server in r1 and account in p6.
     */
    public static JsonObject buildForgotPasswordRequest(String account, String imei) {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.put("mid", 2202);
            jsonObject.put("r1", account);
            jsonObject.put("p6", imei);
            jsonObject.put("t5", 1);
        } catch (Exception e) {
            e.printStackTrace();
            jsonObject = null;
        }
        return jsonObject;
    }

    /**
     * Second step of the same mid 2202 request, marked by t5 2. It adds h13 for the note and p2
     * for the password on top of r1 and p6.
     */
    public static JsonObject buildForgotPasswordRequest(String server, String account, String note, String password) {
        JsonObject backPacket = new JsonObject();
        try {
            backPacket.put("mid", 2202);
            backPacket.put("r1", server);
            backPacket.put("p6", account);
            backPacket.put("h13", note);
            backPacket.put("p2", password);
            backPacket.put("t5", 2);
        } catch (Exception e) {
            e.printStackTrace();
            backPacket = null;
        }
        return backPacket;
    }

    /**
     * Carries the action under h0 and the tier under r7, the same key the slot builders use for
     * the room.
     */
    public static JsonObject buildSuperJackpotRequest(int action, int tier) {
        JsonObject result = new JsonObject();
        try {
            result.put("mid", 2104);
            result.put("h0", action);
            result.put("r7", tier);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * w21 carries the id, r10 carries l and u16 carries needCount. Each is an int and is put
     * without any range check.
     */
    public static JsonObject buildWinnersRequest(int id, int l, int needCount) {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.put("mid", 2210);
            jsonObject.put("w21", id);
            jsonObject.put("r10", l);
            jsonObject.put("u16", needCount);
        } catch (Exception e) {
            e.printStackTrace();
            jsonObject = null;
        }
        return jsonObject;
    }

    /**
     * Sends the index under w21 with mid 2054. The result is null on failure.
     */
    public static JsonObject buildEventTableRequest(int index) {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.put("mid", 2054);
            jsonObject.put("w21", index);
        } catch (Exception e) {
            e.printStackTrace();
            jsonObject = null;
        }
        return jsonObject;
    }

    /**
     * Same fields as buildSailorRequest; only mid differs (2070 here, 2204 there). mid 2070 is
     * also sent by buildTamQuocPickRequest and buildTamQuocRequest, so the server can only tell them
     * apart by the fields present.
     */
    public static JsonObject buildTowerLeaveRecord(long room, int action, int carrierPos, String lines) {
        JsonObject result = new JsonObject();
        try {
            result.put("mid", 2070);
            result.put("r7", room);
            result.put("d0", lines);
            result.put("h0", action);
            result.put("r10", carrierPos);
            // r8 is the constant 1 in every slot-style record in this class. buildTaiXiuRequest is
            // different and puts a caller value under r8.
            result.put("r8", 1);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * A bare request that holds only mid 2003.
     */
    public static JsonObject buildAgentsRequest() {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.put("mid", 2003);
        } catch (Exception e) {
            e.printStackTrace();
            jsonObject = null;
        }
        return jsonObject;
    }

    /**
     * h13 holds userId, p6 holds text and t5 holds kind. The same t5 key marks the step in the
     * forgot-password records.
     */
    public static JsonObject buildChangePhoneRequest(String userId, String text, int kind) {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.put("mid", 1999);
            jsonObject.put("h13", userId);
            jsonObject.put("p6", text);
            jsonObject.put("t5", kind);
        } catch (Exception e) {
            e.printStackTrace();
            jsonObject = null;
        }
        return jsonObject;
    }

    /**
     * Uses the same q20/h13 layout as buildOtpSwitchRequest and buildConfirmPhoneRequest. Only the
     * mid differs: 2076 here, 1997 and 1998 there.
     */
    public static JsonObject buildOtpLoginSwitchRequest(int l, String str) {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.put("mid", 2076);
            jsonObject.put("q20", l);
            jsonObject.put("h13", str);
        } catch (Exception e) {
            e.printStackTrace();
            jsonObject = null;
        }
        return jsonObject;
    }

    /**
     * q20 carries the isset flag as an int and h13 carries the user id, with mid 1997.
     */
    public static JsonObject buildOtpSwitchRequest(int isset, String userId) {
        JsonObject result = new JsonObject();
        try {
            result.put("mid", 1997);
            result.put("q20", isset);
            result.put("h13", userId);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * q20 holds clanId and h13 holds unam, with mid 1998.
     */
    public static JsonObject buildConfirmPhoneRequest(int clanId, String unam) {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.put("mid", 1998);
            jsonObject.put("q20", clanId);
            jsonObject.put("h13", unam);
        } catch (Exception e) {
            e.printStackTrace();
            jsonObject = null;
        }
        return jsonObject;
    }

    /**
     * o0 is put as a long here. buildTransferRequest puts an int under the same key.
     */
    public static JsonObject buildSendOtpRequest(int pos, String userId, long reNam) {
        JsonObject result = new JsonObject();
        try {
            result.put("mid", 1995);
            result.put("q20", pos);
            result.put("p6", userId);
            result.put("o0", reNam);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Shares mid 2101 with buildHonoursRequest; this one sends only t15, that one j14 and j15.
     */
    public static JsonObject buildHonoursWindowRequest(String text) {
        JsonObject backPacket = new JsonObject();
        try {
            backPacket.put("mid", 2101);
            backPacket.put("t15", text);
        } catch (Exception e) {
            e.printStackTrace();
            backPacket = null;
        }
        return backPacket;
    }

    /**
     * The two strings go under j14 and j15. buildHonoursWindowRequest uses the same mid with t15
     * only.
     */
    public static JsonObject buildHonoursRequest(String extra, String noExtra) {
        JsonObject result = new JsonObject();
        try {
            result.put("mid", 2101);
            result.put("j14", extra);
            result.put("j15", noExtra);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Same slot layout as the other room-based builders: r7 room, d0 lines, h0 action, r10
     * position, r8 fixed to 1.
     */
    public static JsonObject buildSailorRequest(long room, int action, int carrierPos, String lines) {
        JsonObject result = new JsonObject();
        try {
            result.put("mid", 2204);
            result.put("r7", room);
            result.put("d0", lines);
            result.put("h0", action);
            result.put("r10", carrierPos);
            result.put("r8", 1);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Same layout as buildSailorRequest under mid 2049. Here r10 carries fuelCount instead of a
     * position.
     */
    public static JsonObject buildDragonEggsRequest(long room, int action, int fuelCount, String lines) {
        JsonObject result = new JsonObject();
        try {
            result.put("mid", 2049);
            result.put("r7", room);
            result.put("d0", lines);
            result.put("h0", action);
            result.put("r10", fuelCount);
            result.put("r8", 1);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Builds the open id login. loginType 1 uses GameState.userId as the credential, 3 uses the
     * device id, and any other value sends an empty credential in w6.
     */
    public static JsonObject buildOpenIdLoginRequest(int loginType, int channelId, String account, String extra) {
        JsonObject result = new JsonObject();
        try {
            result.put("mid", 2007);
            // Starts as an empty string. Any loginType other than 1 or 3, and a failed MAC read on
            // Desktop, both leave w6 as "" and make w7 encrypt only the account.
            String str = "";
            if (loginType == 1) {
                // The credential is read from GameState.userId at call time, so it must be set
                // before this builder runs for an id login.
                str = GameState.userId;
            } else if (loginType == 3) {
                // device login: the device id is used as the credential
                switch (Gdx.app.getType()) {
                    case Android:
                        // Takes whatever BaseGame.deviceId holds at call time; nothing in this
                        // method fills it on Android.
                        str = BaseGame.deviceId;
                        break;
                    case Desktop:
                        try {
                            // getLocalHost resolves this machine's address, and getByInetAddress
                            // finds the interface bound to it. A missing interface or hardware
                            // address is turned into a SocketException so that both cases share
                            // the catch below.
                            NetworkInterface networkInterface = NetworkInterface.getByInetAddress(InetAddress.getLocalHost());
                            byte[] hardwareAddress = networkInterface == null ? null : networkInterface.getHardwareAddress();
                            if (hardwareAddress == null) {
                                throw new SocketException("No hardware address");
                            }
                            // MAC address as upper-case hex
                            StringBuilder builder = new StringBuilder();
                            // Each byte becomes two upper-case hex digits with nothing between
                            // them. For example, bytes 0x0A, 0x1B and 0xFF give "0A1BFF", because
                            // %X on a negative Byte adds 256 first.
                            for (int index = 0; index < hardwareAddress.length; index++) {
                                Object[] os = new Object[2];
                                os[0] = hardwareAddress[index];
                                os[1] = index < hardwareAddress.length - 1 ? "" : "";
                                builder.append(String.format("%02X%s", os));
                            }
                            str = builder.toString();
                            // Stored here so that w9 below carries the same MAC string, and so
                            // that later builders reading BaseGame.deviceId see it.
                            BaseGame.deviceId = builder.toString();
                        } catch (UnknownHostException e) {
                            e.printStackTrace();
                        } catch (SocketException e) {
                            e.printStackTrace();
                        }
                        break;
                    case iOS:
                        // As on Android, the credential is whatever BaseGame.deviceId holds
                        // when this runs.
                        str = BaseGame.deviceId;
                        break;
                    default:
                        break;
                }
            }
            // Platform codes in this record: Android 0 with appPackage, iOS 1 with bundlePackage,
            // and Desktop or any other type 3 with appPackage.
            switch (Gdx.app.getType()) {
                //根据不同的平台，发送不同的值
                case Android:
                    result.put("q20", 0);
                    result.put("a16", GameConfig.appPackage);
                    break;
                case Desktop:
                    result.put("a16", GameConfig.appPackage);
                    result.put("q20", 3);
                    break;
                case iOS:
                    result.put("q20", 1);
                    result.put("a16", GameConfig.bundlePackage);
                    break;
                default:
                    result.put("a16", GameConfig.appPackage);
                    result.put("q20", 3);
                    break;
            }
            // For loginType 3 on Desktop, w6 and w9 below hold the same MAC string. On the other
            // platforms both take BaseGame.deviceId.
            result.put("w6", str);
            result.put("w8", GameConfig.apkVersionCode);
            // Height comes first. A 720-pixel-high, 1280-pixel-wide screen gives "720x1280".
            result.put("q5",
                    new StringBuilder(String.valueOf(Gdx.graphics.getHeight())).append("x")
                    .append(Gdx.graphics.getWidth()).toString());
            // Read after the Desktop branch, so on Desktop with loginType 3 this is the fresh MAC
            // string. For other loginTypes it is whatever deviceId already held.
            result.put("w9", BaseGame.deviceId);
            result.put("t16", BaseGame.deviceLabel);
            result.put("b4", Gdx.app.getVersion());
            result.put("o3", GameState.clientTag);
            result.put("i21", account);
            result.put("x17", extra);
            result.put("h10", channelId);
            result.put("w11", GameState.eventAmount);
            // The signature is encrypt of the credential followed by the account. For example, str
            // "" and account "abc" encrypt "abc", and a null account adds the text "null".
            result.put("w7", ServerConfig.encrypt(str + account));
            result.put("x14", BaseGame.pushToken);
        } catch (Exception e) {
            // Any failure, including one from encrypt or Gdx, discards the partly built record and
            // returns null.
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * A bare request that holds only mid 2030. A Throwable from construction or the put gives
     * null.
     */
    public static JsonObject buildHomeBoardRequest() {
        JsonObject popPacket;
        try {
            popPacket = new JsonObject();
            popPacket.put("mid", 2030);
        } catch (Throwable e) {
            e.printStackTrace();
            popPacket = null;
        }
        return popPacket;
    }

    /**
     * The w7 signature is taken from the caller as it is. Unlike the login builders, this method
     * does not compute it with ServerConfig.encrypt.
     */
    public static JsonObject buildChangeRecord(String deviceId,
                                               String osInfo, String signature) {
        JsonObject popPacket;
        try {
            popPacket = new JsonObject();
            popPacket.put("mid", 2027);
            popPacket.put("w6", deviceId);
            popPacket.put("i21", osInfo);
            popPacket.put("w7", signature);
        } catch (Throwable e) {
            e.printStackTrace();
            popPacket = null;
        }
        return popPacket;
    }

    /**
     * Sends the skill id under a14 with mid 2016.
     */
    public static JsonObject buildSkillRecord(int skillId) {
        JsonObject popPacket;
        try {
            popPacket = new JsonObject();
            popPacket.put("mid", 2016);
            popPacket.put("a14", skillId);
        } catch (Throwable e) {
            e.printStackTrace();
            popPacket = null;
        }
        return popPacket;
    }

    /**
     * This record sends the version under a17, while the other login builders use w8. It sends no
     * q20 platform code. Android, Desktop and any other type all send appPackage, and only iOS
     * sends bundlePackage.
     */
    public static JsonObject buildLoginOtpRequest(String extra, String noExtra) {
        JsonObject record = new JsonObject();
        try {
            record.put("mid", 2211);
            record.put("a17", GameConfig.apkVersionCode);
            switch (Gdx.app.getType()) {
                //根据不同的平台，发送不同的值
                case Android:
                    record.put("a16", GameConfig.appPackage);
                    break;
                case iOS:
                    record.put("a16", GameConfig.bundlePackage);
                    break;
                case Desktop:
                    record.put("a16", GameConfig.appPackage);
                    break;
                default:
                    record.put("a16", GameConfig.appPackage);
                    break;
            }
            record.put("r1", extra);
            record.put("p2", noExtra);
            // BaseGame.deviceId is read as it stands. This builder does not refresh it, so on
            // Desktop it holds whatever an earlier login builder stored.
            record.put("w9", BaseGame.deviceId);
        } catch (Exception e) {
            e.printStackTrace();
            record = null;
        }
        return record;
    }

    /**
     * Shares mid 2048 with buildEgyptRequest; the pick sends p10 and no r7, d0 or r10.
     */
    public static JsonObject buildEgyptPickRequest(int action, int pick) {
        JsonObject backPacket = new JsonObject();
        try {
            backPacket.put("mid", 2048);
            backPacket.put("p10", pick);
            backPacket.put("h0", action);
            backPacket.put("r8", 1);
        } catch (Exception e) {
            e.printStackTrace();
            backPacket = null;
        }
        return backPacket;
    }

    /**
     * Shares mid 2048 and the slot layout with buildEgyptPickRequest's room form. r10 carries the
     * caller's value.
     */
    public static JsonObject buildEgyptRequest(long room, int action, int value, String lines) {
        JsonObject request = new JsonObject();
        try {
            request.put("mid", 2048);
            request.put("r7", room);
            request.put("d0", lines);
            request.put("h0", action);
            request.put("r10", value);
            request.put("r8", 1);
        } catch (Exception e) {
            e.printStackTrace();
            request = null;
        }
        return request;
    }

    /**
     * Sends the uid as a long under q21, the same key buildUserInfoRequest uses.
     */
    public static JsonObject buildSafeHistoryRequest(long uid) {
        JsonObject result = new JsonObject();
        try {
            result.put("mid", 2000);
            result.put("q21", uid);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Slot-style layout without d0. There are no lines, and r10 carries acId.
     */
    public static JsonObject buildMiniPokerRequest(long room, int action, int acId) {
        JsonObject backPacket = new JsonObject();
        try {
            backPacket.put("mid", 2046);
            backPacket.put("r7", room);
            backPacket.put("h0", action);
            backPacket.put("r10", acId);
            backPacket.put("r8", 1);
        } catch (Exception e) {
            e.printStackTrace();
            backPacket = null;
        }
        return backPacket;
    }

    /**
     * q20 holds uid and r10 holds kind, both as ints, with mid 2075.
     */
    public static JsonObject buildCashFlowRequest(int uid, int kind) {
        JsonObject result = new JsonObject();
        try {
            result.put("mid", 2075);
            result.put("q20", uid);
            result.put("r10", kind);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * The first parameter, target, goes to o18. osInfo goes to i21, body to o5 and account to p6,
     * so the argument order does not follow the key order.
     */
    public static JsonObject buildUpdateInfoRequest(String target, String osInfo, String body,
                                               String account) {
        JsonObject request;
        try {
            request = new JsonObject();
            request.put("mid", 1123);
            request.put("i21", osInfo);
            request.put("o5", body);
            request.put("o18", target);
            request.put("p6", account);
        } catch (Throwable e) {
            e.printStackTrace();
            request = null;
        }
        return request;
    }

    /**
     * Sends the single int under q20 with mid 1509.
     */
    public static JsonObject buildVipRecord(int setWGrid) {
        JsonObject vpAction = new JsonObject();
        try {
            vpAction.put("mid", 1509);
            vpAction.put("q20", setWGrid);
        } catch (Exception e) {
            e.printStackTrace();
            vpAction = null;
        }
        return vpAction;
    }

    /**
     * Same slot layout under mid 2089, with r10 carrying the slot.
     */
    public static JsonObject buildThienLongRequest(long room, int action, int slot, String lines) {
        JsonObject result = new JsonObject();
        try {
            result.put("mid", 2089);
            result.put("r7", room);
            result.put("d0", lines);
            result.put("h0", action);
            result.put("r10", slot);
            result.put("r8", 1);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Shares mid 2070 with buildTamQuocRequest and buildTowerLeaveRecord; this one sends the pick in
     * p10 and has no r7, d0 or r10.
     */
    public static JsonObject buildTamQuocPickRequest(int action, int pick) {
        JsonObject result = new JsonObject();
        try {
            result.put("mid", 2070);
            result.put("p10", pick);
            result.put("h0", action);
            result.put("r8", 1);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * The room form of mid 2070. It is told apart from the pick form by the presence of r7, d0 and
     * r10.
     */
    public static JsonObject buildTamQuocRequest(long room, int action, int slot, String lines) {
        JsonObject result = new JsonObject();
        try {
            result.put("mid", 2070);
            result.put("r7", room);
            result.put("d0", lines);
            result.put("h0", action);
            result.put("r10", slot);
            result.put("r8", 1);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Carries two id/value pairs, r7/r8 and r9/r10, plus the action in h0 and a value in q20. Here
     * r8 holds firstValue rather than the slot builders' constant 1.
     */
    public static JsonObject buildTaiXiuRequest(int action, int value, long firstId, int firstValue,
                                               long secondId, int secondValue) {
        JsonObject result = new JsonObject();
        try {
            result.put("mid", 1801);
            result.put("h0", action);
            result.put("q20", value);
            result.put("r7", firstId);
            result.put("r8", firstValue);
            result.put("r9", secondId);
            result.put("r10", secondValue);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Sends the badge type under w21 with mid 2010.
     */
    public static JsonObject buildBadgeRecord(int badgeEType) {
        JsonObject badge;
        try {
            badge = new JsonObject();
            badge.put("mid", 2010);
            badge.put("w21", badgeEType);
        } catch (Throwable e) {
            e.printStackTrace();
            badge = null;
        }
        return badge;
    }

    /**
     * A bare request that holds only mid 2015.
     */
    public static JsonObject buildRefreshRecord() {
        JsonObject refresh;
        try {
            refresh = new JsonObject();
            refresh.put("mid", 2015);
        } catch (Throwable e) {
            e.printStackTrace();
            refresh = null;
        }
        return refresh;
    }

    /**
     * A bare request that holds only mid 2013. It returns null only if the put fails.
     */
    public static JsonObject buildSessionEnd() {
        JsonObject end = new JsonObject();
        try {
            end.put("mid", 2013);
        } catch (Exception e) {
            e.printStackTrace();
            end = null;
        }
        return end;
    }

    /**
     * A bare request that holds only mid 1120, built fresh on each call.
     */
    public static JsonObject buildHeartbeatRequest() {
        JsonObject packet;
        try {
            packet = new JsonObject();
            packet.put("mid", 1120);
        } catch (Throwable e) {
            e.printStackTrace();
            packet = null;
        }
        return packet;
    }

    /**
     * q20 carries intoSafe as an int flag, h13 the otp and o0 the amount as a long.
     */
    public static JsonObject buildSafeRequest(int intoSafe, String otp, long amount) {
        JsonObject request = new JsonObject();
        try {
            request.put("mid", 1996);
            request.put("q20", intoSafe);
            request.put("h13", otp);
            request.put("o0", amount);
        } catch (Exception e) {
            e.printStackTrace();
            request = null;
        }
        return request;
    }

    /**
     * type goes to s13, extra to i13, noExtra to q6 and level to t1.
     */
    public static JsonObject buildChatRecord(int type, String extra, String noExtra, int level) {
        JsonObject result = new JsonObject();
        try {
            result.put("mid", 2006);
            result.put("s13", type);
            result.put("i13", extra);
            result.put("q6", noExtra);
            result.put("t1", level);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Takes a long uid; buildCounterQuery(int) sends mid 2011 instead.
     */
    public static JsonObject buildUserInfoRequest(long uid) {
        JsonObject result = new JsonObject();
        try {
            result.put("mid", 1210);
            result.put("q21", uid);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Differs from buildHeartbeatRequest (mid 1120) only by the parameter and sends mid
     * 2018. Only MessageException is caught, and the object is still returned, possibly without
     * q20; other exceptions reach the caller.
     */
    public static JsonObject buildInitRecord(int requestId) {
        JsonObject result = new JsonObject();
        try {
            result.put("mid", 2018);
            result.put("q20", requestId);
        } catch (MessageException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sends the int under q20 with mid 2012, the same layout as buildCounterQuery under a
     * different mid.
     */
    public static JsonObject buildTransferHistoryRequest(int requestId) {
        JsonObject result = new JsonObject();
        try {
            result.put("mid", 2012);
            result.put("q20", requestId);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * username goes to r6, password to p6 and osInfo to i21, with mid 1507.
     */
    public static JsonObject buildGiftCodeRequest(String username, String password, String osInfo) {
        JsonObject result = new JsonObject();
        try {
            result.put("mid", 1507);
            result.put("r6", username);
            result.put("p6", password);
            result.put("i21", osInfo);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Sends the query string under x16 with mid 2004.
     */
    public static JsonObject buildCodeOrNameRequest(String query) {
        JsonObject result;
        try {
            result = new JsonObject();
            result.put("mid", 2004);
            result.put("x16", query);
        } catch (Throwable e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * The string argument goes under r14. buildInboxRequest puts an int under the same key.
     */
    public static JsonObject buildDeleteLettersRequest(String result) {
        JsonObject backPacket;
        try {
            backPacket = new JsonObject();
            backPacket.put("mid", 2001);
            backPacket.put("r14", result);
        } catch (Throwable e) {
            e.printStackTrace();
            backPacket = null;
        }
        return backPacket;
    }

    /**
     * Sends the int under q20 with mid 1207.
     */
    public static JsonObject buildTopRequest(int value) {
        JsonObject jsonObject;
        try {
            jsonObject = new JsonObject();
            jsonObject.put("mid", 1207);
            jsonObject.put("q20", value);
        } catch (Throwable e) {
            e.printStackTrace();
            jsonObject = null;
        }
        return jsonObject;
    }

    /**
     * buildCounterQuery(int) sends mid 2011 while buildUserInfoRequest sends 1210. An int
     * argument binds here; a caller wanting 1210 calls buildUserInfoRequest.
     */
    public static JsonObject buildCounterQuery(int half) {
        JsonObject result = new JsonObject();
        try {
            result.put("mid", 2011);
            result.put("q20", half);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * o0 takes an int amount here, so amounts beyond the int range cannot be sent through this
     * builder.
     */
    public static JsonObject buildTransferRequest(String val, int amount, String qtyAndSt, String note) {
        JsonObject result = new JsonObject();
        try {
            result.put("mid", 1206);
            result.put("r1", val);
            result.put("o0", amount);
            result.put("n14", qtyAndSt);
            result.put("h13", note);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * For loginType 3, the account and key are replaced on Android, iOS and Desktop. The w7
     * signature is computed only after the switch, so it always signs the values actually sent in
     * r1 and p2.
     */
    public static JsonObject buildLoginRequest(String type, String key, int loginType, String qtyAndSt) {
        JsonObject login = new JsonObject();
        try {
            login.put("mid", 1000);
            login.put("w8", GameConfig.apkVersionCode);
            login.put("h10", loginType);
            // Reads GameState.eventAmount at call time, as sendReport and buildOpenIdLoginRequest
            // do.
            login.put("w11", GameState.eventAmount);
            switch (Gdx.app.getType()) {
                //根据不同的平台，发送不同的值
                case Android:
                    login.put("a16", GameConfig.appPackage);
                    // With loginType 3 both fields become the device id. For example, deviceId
                    // "abc" sends r1 "abc", p2 "abc" and signs "abcabc".
                    if (loginType == 3) {
                        type = BaseGame.deviceId;
                        key = BaseGame.deviceId;
                    }
                    login.put("q20", 0);
                    break;
                case iOS:
                    login.put("a16", GameConfig.bundlePackage);
                    if (loginType == 3) {
                        type = BaseGame.deviceId;
                        key = BaseGame.deviceId;
                    }
                    login.put("q20", 1);
                    break;
                case Desktop:
                    login.put("a16", GameConfig.appPackage);
                    // Desktop always refreshes BaseGame.deviceId with the hardware address, but
                    // replaces type and key only for loginType 3. If the address can't be read,
                    // type and key keep the caller's values and deviceId is left as it was.
                    try {
                        // Same lookup as in buildOpenIdLoginRequest. A missing interface or
                        // address becomes a SocketException and lands in the catches below.
                        NetworkInterface networkInterface = NetworkInterface.getByInetAddress(InetAddress.getLocalHost());
                        byte[] hardwareAddress = networkInterface == null ? null : networkInterface.getHardwareAddress();
                        if (hardwareAddress == null) {
                            throw new SocketException("No hardware address");
                        }
                        // MAC address as upper-case hex
                        StringBuilder builder = new StringBuilder();
                        // Each byte is written as two upper-case hex digits with no separator. For
                        // example, 0x0A and 0xFF give "0AFF".
                        for (int index = 0; index < hardwareAddress.length; index++) {
                            Object[] os = new Object[2];
                            os[0] = hardwareAddress[index];
                            os[1] = index < hardwareAddress.length - 1 ? "" : "";
                            builder.append(String.format("%02X%s", os));
                        }
                        if (loginType == 3) {
                            type = builder.toString();
                            key = builder.toString();
                        }
                        BaseGame.deviceId = builder.toString();
                    } catch (UnknownHostException e) {
                        e.printStackTrace();
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    // Platform codes in this record: Android 0, iOS 1, Desktop 1, anything else 0.
                    // buildOpenIdLoginRequest and buildClientCheck send 3 for Desktop and for
                    // anything else.
                    login.put("q20", 1);
                    break;
                default:
                    login.put("a16", GameConfig.appPackage);
                    login.put("q20", 0);
                    break;
            }
            // Written after the switch so that these fields carry any device-id replacement made
            // above. A failed Desktop read leaves the caller's values.
            login.put("r1", type);
            login.put("p2", key);
            login.put("x14", BaseGame.pushToken);
            login.put("t16", BaseGame.deviceLabel);
            login.put("b4", Gdx.app.getVersion());
            // Signs type followed directly by key. A null type or key adds the text "null".
            login.put("w7", ServerConfig.encrypt(type + key));
            // Failures here are printed but do not null the record. The record is still returned,
            // possibly without w9 or q5.
            try {
                login.put("w9", BaseGame.deviceId);
                login.put("q5",
                        new StringBuilder(String.valueOf(Gdx.graphics.getHeight())).append("x")
                        .append(Gdx.graphics.getWidth()).toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            login = null;
        }
        return login;
    }

    /**
     * amount goes to r11 and text to h13, with mid 1508.
     */
    public static JsonObject buildItemRecord(int amount, String text) {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.put("mid", 1508);
            jsonObject.put("r11", amount);
            jsonObject.put("h13", text);
        } catch (Exception e) {
            e.printStackTrace();
            jsonObject = null;
        }
        return jsonObject;
    }

    /**
     * The reward goes to q20, targetId to w21 as a long, and the note to n14.
     */
    public static JsonObject buildChatMessageRequest(long targetId, String note, int reward) {
        JsonObject result;
        try {
            result = new JsonObject();
            result.put("mid", 1300);
            result.put("q20", reward);
            result.put("w21", targetId);
            result.put("n14", note);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * targetId goes under q21 and half under h20, with mid 1400.
     */
    public static JsonObject buildAvatarRequest(long targetId, int half) {
        JsonObject result = new JsonObject();
        try {
            result.put("mid", 1400);
            result.put("q21", targetId);
            result.put("h20", half);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Sends the timestamp as a long under w21 with mid 2019.
     */
    public static JsonObject buildChatHistoryRequest(long timeStamp) {
        JsonObject result;
        try {
            result = new JsonObject();
            result.put("mid", 2019);
            result.put("w21", timeStamp);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static JsonObject buildInboxRequest(int qty) {
        JsonObject result;
        try {
            result = new JsonObject();
            result.put("mid", 2002);
            // A qty of 0 leaves r14 out, so the server receives only mid 2002. Any other value,
            // negative included, is sent.
            if (qty != 0) {
                result.put("r14", qty);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Sends the platform code, the package and a signature. Only MessageException is caught, so
     * the record is never null, though it may lack fields added after a failing put.
     */
    public static JsonObject buildClientCheck() {
        JsonObject result = new JsonObject();
        try {
            result.put("mid", 99);
            switch (Gdx.app.getType()) {
                //根据不同的平台，发送不同的值
                case Android:
                    result.put("q20", 0);
                    result.put("a16", GameConfig.appPackage);
                    // Android signs only the package name. Every other platform appends
                    // apkVersionCode as text, so package "p" with version 12 signs "p12".
                    result.put("w7", ServerConfig.encrypt(GameConfig.appPackage));
                    break;
                case Desktop:
                    result.put("q20", 3);
                    result.put("a16", GameConfig.appPackage);
                    result.put("w7", ServerConfig.encrypt(GameConfig.appPackage + GameConfig.apkVersionCode));
                    break;
                case iOS:
                    result.put("q20", 1);
                    result.put("a16", GameConfig.bundlePackage);
                    result.put("w7", ServerConfig.encrypt(GameConfig.bundlePackage + GameConfig.apkVersionCode));
                    break;
                default:
                    result.put("q20", 3);
                    result.put("a16", GameConfig.appPackage);
                    result.put("w7", ServerConfig.encrypt(GameConfig.appPackage + GameConfig.apkVersionCode));
                    break;
            }
            // The version goes under w8 last. If an earlier put throws, this field is skipped.
            result.put("w8", GameConfig.apkVersionCode);
        } catch (MessageException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static JsonObject buildLogoutRequest() {
        JsonObject result;
        try {
            result = new JsonObject();
            result.put("mid", 1505);
        } catch (Exception e) {
            // The failure is not printed here. The caller only sees a null return.
            result = null;
        }
        return result;
    }
}
