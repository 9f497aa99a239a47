/*
 * Loads the game's fonts under the headless backend and checks, character by character, that each
 * font has a glyph for every character of a fixed set of Vietnamese texts.
 */
package pl86.dovo.game;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import org.junit.Test;

/**
 * The fonts Assets and the splash screen load hold every letter of the Vietnamese texts written
 * into the code.
 */
public class AssetsTest {
    /**
     * A text added here has every one of its characters checked in every font.
     */
    private static final String[] TEXTS = {"BẠN ĐÃ MẤT KẾT NỐI", "Vui lòng kết nối lại để tiếp tục chơi game",
            "BẠN ĐÃ LÂU KHÔNG HOẠT ĐỘNG", "Vui lòng đăng nhập lại để tiếp tục chơi game",
            "TÀI KHOẢN ĐĂNG NHẬP Ở NƠI KHÁC", "Vui lòng kiểm tra lại thiết bị đăng nhập", "MẤT KẾT NỐI",
            "Vui lòng kiên nhẫn chờ kết nối lại", "BẠN CÓ CHẮC CHẮN MUỐN\nĐĂNG XUẤT?", "ĐĂNG XUẤT", "BẬT", "TẮT",
            "CÀI ĐẶT GAME", " thư mới", "Quay slot hoặc mini game để có lượt quay siêu hũ", "THỜI GIAN", "HŨ",
            "KẾT QUẢ", "TIỀN NHẬN", "NHẬP TÊN TÀI KHOẢN", "Tên đăng nhập", "NẠP TIỀN", "T.khoản : ", "Số trận : ",
            "Chưa cập nhật.", "Đ.thoại : ", "Cấp độ : ", "Mã OTP", "Quà tân thủ",
            "Nhập mã  ở mục Giftcode để nhận quà tân thủ."};

    @Test
    public void fontsHoldTheLettersOfTheCodesTexts() {
        // The headless backend with its mocked GL must be running before any font is queued or
        // loaded.
        GameTestSupport.startBackend();
        Assets.INSTANCE.queueAssets(new AssetManager());
        AssetManager manager = Assets.INSTANCE.assetManager;
        // The three splash fonts are loaded straight through the manager, in addition to the fonts
        // Assets queues.
        String[] splashFonts = {ResourceKeys.getLargeFontPath(), ResourceKeys.getMediumFontPath(),
                ResourceKeys.getSmallFontPath()};
        for (String path : splashFonts) {
            manager.load(path, BitmapFont.class);
        }
        // finishLoading blocks until every queued asset is loaded, so onAssetsLoaded can then
        // fetch the fonts by name.
        manager.finishLoading();
        Assets.INSTANCE.onAssetsLoaded();

        for (String name : Assets.FONT_NAMES) {
            check(name, Assets.INSTANCE.getFont(name));
        }
        for (String path : splashFonts) {
            check(path, manager.get(path, BitmapFont.class));
        }
    }

    private static void check(String name, BitmapFont font) {
        for (String text : TEXTS) {
            for (char c : text.toCharArray()) {
                // A newline is skipped because it breaks the line instead of being drawn; the
                // failure message names the font, the character and its text.
                assertTrue(name + " lacks '" + c + "' of \"" + text + "\"", c == '\n' || font.getData().hasGlyph(c));
            }
        }
    }
}
