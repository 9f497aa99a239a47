/*
 * Provides resource path strings for the game: a plain folder name, a long run of getters that
 * each pass a fixed encoded literal through decode, and splash-screen classpath paths returned as
 * literals. decode takes the first character as a pass count and runs the rest through
 * ByteInterleaver.interleave several times before turning the bytes back into a String. The class
 * holds no state, so its getters can be called in any order from any caller.
 */
package pl86.dovo.game;

import pl86.dovo.game.common.ByteInterleaver;

public class ResourceKeys {

    // The first character, minus 64, gives the number of extra interleave passes applied to the rest.
    public static String decode(String constantValue){
        // String.getBytes() uses the platform default charset, so bytes line up one-to-one with
        // characters only for single-byte text such as the ASCII literals below.
        byte[] allArr = constantValue.getBytes();

        // Holds the leading character, which sets how many extra passes run.
        byte[] shiftByteArr = new byte[1];

        // An empty input has no first byte, so this copy throws an IndexOutOfBoundsException.
        System.arraycopy(allArr,0,shiftByteArr,0,1);

        // Everything after the first byte is the payload; a one-character input leaves an empty
        // payload.
        byte[] realVal = new byte[allArr.length-1];
        System.arraycopy(allArr,1,realVal,0,allArr.length-1);

        byte[] decodeByteArr = realVal;
        // One pass runs before the count is read, so the total is always one more than the count:
        // a leading 'A' (65) gives 1 extra pass for 2 in all, and a leading 'D' (68) gives 4 extra
        // for 5.
        decodeByteArr = ByteInterleaver.interleave(decodeByteArr);
        // Subtracting 64 turns an uppercase letter into its alphabet position. A first byte of 64
        // or less gives a bound of zero or below, so only the initial pass runs.
        shiftByteArr[0] -= 64;

        for(int i = 0;i<shiftByteArr[0];i++){
            decodeByteArr = ByteInterleaver.interleave(decodeByteArr);
        }
        // trim() drops any characters at or below space from both ends, so such bytes never reach
        // callers.
        return new String(decodeByteArr).trim();
    }

	/**
	 * Returned as a literal with no decoding, unlike the getters that follow.
	 */
	public static String getImageFolder() {
		return "hinhanh/adovo";
	}

	/**
	 * Each getter from here through getConstantZZ decodes its literal again on every call and
	 * caches nothing, so repeated calls repeat all the interleave passes.
	 */
	public static String getConstantB() {
		return decode("BhltivmnB.hSjaZsn1ohLn/7");
	}

	public static String getConstantC() {
		return decode("AhaCQJyh/Tm0nhA3bin9F2u");
	}

	public static String getConstantD() {
		return decode("GhrH9M/khPnRaChvnqiov");
	}

	public static String getConstantE() {
		return decode("Dhm/iH2nbThCwavzn3Fha");
	}

	public static String getConstantF() {
		return decode("Bhaxhwih0i1WakJ/UnDpnUl");
	}

	public static String getConstantG() {
		return decode("Ghinhanh/rjvZSS4F");
	}

	public static String getConstantH() {
		return decode("GhaR2xjh/3fsnhViMinTZo");
	}

	public static String getConstantI() {
		return decode("DhCQ23/nhiEmIA3hanj");
	}

	/**
	 * getConstantJ and getConstantN pass identical literals, so they always return equal strings.
	 */
	public static String getConstantJ() {
		return decode("BheiKnmhKaunnhS/t");
	}

	public static String getConstantK() {
		return decode("Chinhanh/lpuCTIs0");
	}

	public static String getConstantL() {
		return decode("Fh8iQn6hLaunchY/ljj");
	}

	public static String getConstantM() {
		return decode("ChAo5uhmvj2/hnahni");
	}

	public static String getConstantN() {
		return decode("BheiKnmhKaunnhS/t");
	}

	public static String getConstantO() {
		return decode("Fhnah7zMLN3jihn/8znSYc");
	}

	public static String getConstantP() {
		return decode("BhDd/IhmnhaJh2nniI");
	}

	public static String getConstantQ() {
		return decode("Eh/XnXiaDrhvi4JhxwnL3");
	}

	public static String getConstantR() {
		return decode("Bhf9nqnBO/Xapim8hehU1");
	}

	public static String getConstantS() {
		return decode("Hapm.h8qSZKfm/hnahtm3");
	}

	public static String getConstantT() {
		return decode("BaX6p/qmhN.ndvaxDhTytaBmkx3");
	}

	public static String getConstantU() {
		return decode("AaalDgj3h/rgRpthZFAmmnhbA.");
	}

	public static String getConstantV() {
		return decode("EabVqhmOjhmN6Iap6y/t.FXn3");
	}

	public static String getConstantW() {
		return decode("Fnonu8MQPRh0gng/66xQ04Q");
	}

	public static String getConstantX() {
		return decode("Dhg/iXGeTruZKuOWn.jgp");
	}

	public static String getConstantY() {
		return decode("EhdTni4ggegI/u.xyup");
	}

	public static String getConstantZ() {
		return decode("Ehieuung/RiBM6pL0k7S.p");
	}

	public static String getConstantAA() {
		return decode("BhrgiSueLSuqDuBGnBBgc./Ep");
	}

	public static String getConstantBB() {
		return decode("Ihu9V.u/oyegZNinxnp");
	}

	public static String getConstantCC() {
		return decode("DhJ8uX.fgujj/ReYmg1iJSn4p");
	}

	public static String getConstantDD() {
		return decode("AhudC37inxWYUeghn6.u/GI3p");
	}

	public static String getConstantEE() {
		return decode("Hhp.EGfZ4AWJV/gnuuei");
	}

	public static String getConstantFF() {
		return decode("Dhp/i3Ee5Hu44uuWn.0gp");
	}

	public static String getConstantGG() {
		return decode("DnIhiarck/eq9ekp.ZmNp13");
	}

	public static String getConstantHH() {
		return decode("DtrS/PtCBtdnvpxzfvoeN.ob");
	}

	public static String getConstantII() {
		return decode("BhAahrbhqiSxa62/on6xnZW");
	}

	public static String getConstantJJ() {
		return decode("Ctnf.IBqM7mVO1/txet");
	}

	public static String getConstantKK() {
		return decode("Htx/UEaIftethUli.n");
	}

	public static String getConstantLL() {
		return decode("En.LOhmYYapuMc3CC/");
	}

	public static String getConstantMM() {
		return decode("In/AfpcxxmawU.hwYR3");
	}

	public static String getConstantNN() {
		return decode("BakNmC3t47hPXaI.nemhNp/W3");
	}

	public static String getConstantOO() {
		return decode("FaehlhxqpDtbnYZmzmzam/.r3");
	}

	public static String getConstantPP() {
		return decode("Ia8khmIs/t.wDhmBkapGan3");
	}

	public static String getConstantQQ() {
		return decode("Fnm4/3n7cp31amqJh.bM");
	}

	public static String getConstantRR() {
		return decode("Chinhanh/0PEzBESI");
	}

	public static String getConstantSS() {
		return decode("Bh0SngnPE/TaDi53huhRF");
	}

	public static String getConstantTT() {
		return decode("HhnahEpNYFihn/gZGBQ");
	}

	public static String getConstantUU() {
		return decode("FhmiRnlhUawn3hJ/Q");
	}

	public static String getConstantVV() {
		return decode("IhsAGrb/nhi1zb46Fhano");
	}

	public static String getConstantWW() {
		return decode("DhRiQnWhzaWnrhD/AzcUihw");
	}

	public static String getConstantXX() {
		return decode("ChB1s/aifiU1nnbMkPhh4");
	}

	public static String getConstantYY() {
		return decode("FhnahE82F8O7ihn/3IE5hh");
	}

	public static String getConstantZZ() {
		return decode("Iha3C6h/zHnhR6inoiH");
	}

	/**
	 * Splash screen files, plain classpath paths (src/main/resources) read by SplashScreen.
	 */
	public static String getSplashBackgroundPath() {
		return "images/splash/background.png";
	}

	/**
	 * These are plain literals like the one above, so editing the path here takes effect directly.
	 * Changing an encoded getter instead means supplying a literal that decode turns into the
	 * wanted path.
	 */
	public static String getSplashOverlayPath() {
		return "images/splash/overlay.png";
	}

	public static String getLogoPath() {
		return "images/splash/logo.png";
	}

	public static String getPulseIconPath() {
		return "images/splash/pulse-icon.png";
	}

	public static String getBarBackgroundPath() {
		return "images/splash/bar-background.png";
	}

	public static String getBarFramePath() {
		return "images/splash/bar-frame.png";
	}

	public static String getBarFillPath() {
		return "images/splash/bar-fill.png";
	}

	public static String getHintPath() {
		return "images/splash/hint.png";
	}

	/**
	 * The font paths point at .fnt files under fonts/ rather than images/splash/, and they are
	 * still relative to the classpath root.
	 */
	public static String getLargeFontPath() {
		return "fonts/splash-large-font.fnt";
	}

	public static String getMediumFontPath() {
		return "fonts/splash-medium-font.fnt";
	}

	public static String getSmallFontPath() {
		return "fonts/splash-small-font.fnt";
	}


}
