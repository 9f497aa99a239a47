/*
 * Fetches the image at GameState.defaultImg over HTTP on the calling thread, into a 2,048,000-byte
 * buffer, and decodes it into a Pixmap. It may then write the raw bytes to external storage, using
 * a folder and file name taken from Assets.getText. Below sdkLevel 23 the bytes are always
 * written. From 23 up they are written only if Settings2.persaveImg is still set after
 * loadPersaveImg reloads it. A zero-length result skips everything.
 */
package pl86.dovo.game.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.StreamUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.Settings2;
import pl86.dovo.game.common.GameState;

/**
 * The type Default image download task.
 *
 */
class DefaultImageDownloadTask implements Runnable {
	/**
	 * The Owner.
	 */
	final ReaderDialog owner;

	/**
	 * Reads until the buffer is full or the stream ends, so a longer body is cut at buffer.length.
	 * Any exception, such as a bad URL or an HTTP failure, returns 0, the same as an empty body.
	 */
	private int download(byte[] buffer, String fileUrl) {
		InputStream in = null;
		try {
			URL url = new URL(fileUrl);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setDoInput(true);
			connection.setDoOutput(false);
			connection.setUseCaches(true);
			connection.connect();
			in = connection.getInputStream();
			int offset = 0, bytes;
			while (offset < buffer.length && (bytes = in.read(buffer, offset, buffer.length - offset)) != -1) {
				offset += bytes;
			}
			return offset;
		} catch (Exception e) {
			return 0;
		} finally {
			StreamUtils.closeQuietly(in);
		}
	}

	/**
	 * Instantiates a new Default image download task.
	 *
	 * @param owner the owner
	 */
	DefaultImageDownloadTask(ReaderDialog owner){
		this.owner = owner;
	}

	@Override
	public void run() {
		byte[] tmp = new byte[2048 * 1000];
		// The URL comes from GameState.defaultImg, not from a BinThongbao source.
		int len = this.download(tmp, GameState.defaultImg);
		if (len != 0) {
			// This decode sits outside the try, so bytes that do not form a decodable image throw
			// here and nothing is saved.
			Pixmap pixmap = new Pixmap(tmp, 0, len);
			int potWidth = MathUtils.nextPowerOfTwo(pixmap.getWidth());
			int potHeight = MathUtils.nextPowerOfTwo(pixmap.getHeight());
			Pixmap pot = new Pixmap(potWidth, potHeight, pixmap.getFormat());
			pot.drawPixmap(pixmap, 0, 0, 0, 0, pixmap.getWidth(), pixmap.getHeight());
			pixmap.dispose();
			pot.dispose();

			try {
				final Settings2 settings = Settings2.INSTANCE;
				settings.loadPersaveImg();
				if (BaseGame.sdkLevel < 23) {
					// Passing false to writeBytes replaces any earlier file of that name. A write
					// failure is printed and swallowed.
					Gdx.files.external(Assets.getText("textfix3")).child(Assets.getText("default-img")).writeBytes(tmp, 0, len, false);
				} else if (BaseGame.sdkLevel >= 23 && settings.persaveImg) {
					Gdx.files.external(Assets.getText("textfix3")).child(Assets.getText("default-img")).writeBytes(tmp, 0, len, false);
				}
			} catch (Exception ignore) {
				ignore.printStackTrace();
			}
		}
	}
}
