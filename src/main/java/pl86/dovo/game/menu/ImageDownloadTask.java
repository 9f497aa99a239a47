/*
 * Fetches the image URL from a BinThongbao over HTTP on the calling thread, into a 2,048,000-byte
 * buffer, and decodes the bytes into a Pixmap. It may then write those bytes under the given
 * fileName, in the external folder named by Assets.getText("textfix3"). Below sdkLevel 23 the
 * bytes are always written. From 23 up they are written only when Settings2.persaveImg is set
 * after being reloaded. When the download returns 0 bytes, nothing is decoded or written.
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
import pl86.dovo.game.response.BinThongbao;

/**
 * The type Image download task.
 *
 */
class ImageDownloadTask implements Runnable {
	/**
	 * The Owner.
	 */
	final ReaderDialog owner;
	/**
	 * The Source.
	 */
	final BinThongbao source;

	/**
	 * The File name.
	 */
	final String fileName;

	/**
	 * Instantiates a new Image download task.
	 *
	 * @param owner    the owner
	 * @param source   the source
	 * @param fileName the file name
	 */
	ImageDownloadTask(ReaderDialog owner, BinThongbao source, String fileName){
		this.owner = owner;
		this.source = source;
		this.fileName = fileName;
	}

	/**
	 * Keeps reading until the buffer is full or read returns -1, and returns the byte count. Any
	 * exception during connect or read gives 0.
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

	@Override
	public void run() {
		byte[] tmp = new byte[2048 * 1000];
		// A 3,000,000-byte body gives len 2,048,000, because download stops once the buffer is
		// full. A failed request gives 0 and the method does nothing.
		int len = this.download(tmp, source.getImage());
		if (len != 0) {
			// A decode failure here is not caught, so the file write below is never reached.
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
					// Passing false to writeBytes overwrites an existing file of the same name.
					// Storage errors are printed and otherwise ignored.
					Gdx.files.external(Assets.getText("textfix3")).child(fileName).writeBytes(tmp, 0, len, false);
				} else if (BaseGame.sdkLevel >= 23 && settings.persaveImg) {
					Gdx.files.external(Assets.getText("textfix3")).child(fileName).writeBytes(tmp, 0, len, false);
				}
			} catch (Exception ignore) {
				ignore.printStackTrace();
			}
		}
	}
}
