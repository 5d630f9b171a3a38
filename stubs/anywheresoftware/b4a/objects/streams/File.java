// Stand-in written for this project: B4A's File keywords (the app's assets and folders) with
// its stream and text reader and writer wrappers.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

/**
 * Routes B4A-style file calls to Java and Android I/O: the assets marker directory sends reads and
 * existence checks to the context's AssetManager and refuses writes, while other directories are
 * plain filesystem paths. Opened streams come back in wrappers whose Close closes them; text
 * wrappers add UTF-8 reading and writing.
 */
public class File {
	private static final String ASSETS = "AssetsDir";

	/** The app's assets: files in it are read through the context's AssetManager. */
	public static String getDirAssets() {
		return ASSETS;
	}

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}

	public static boolean Exists(String dir, String fileName) {
		if (!ASSETS.equals(dir))
			return new java.io.File(dir, fileName).exists();
		try (InputStream in = BA.applicationContext.getAssets().open(fileName)) {
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
		InputStreamWrapper w = new InputStreamWrapper();
		w.setObject(ASSETS.equals(dir) ? BA.applicationContext.getAssets().open(fileName)
				: new FileInputStream(new java.io.File(dir, fileName)));
		return w;
	}

	public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
		if (ASSETS.equals(dir))
			throw new IOException("The assets folder cannot be written.");
		OutputStreamWrapper w = new OutputStreamWrapper();
		w.setObject(new FileOutputStream(new java.io.File(dir, fileName), append));
		return w;
	}

	public static void WriteString(String dir, String fileName, String text) throws IOException {
		try (OutputStream out = OpenOutput(dir, fileName, false).getObject()) {
			out.write(text.getBytes(StandardCharsets.UTF_8));
		}
	}

	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
		public void Close() throws IOException {
			getObject().close();
		}
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void Close() throws IOException {
			getObject().close();
		}
	}

	/** Reads UTF-8 text line by line. */
	public static class TextReaderWrapper extends AbsObjectWrapper<BufferedReader> {
		public void Initialize(InputStream in) {
			setObject(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
		}

		/** The next line, or null at the end. */
		public String ReadLine() throws IOException {
			return getObject().readLine();
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}

	/** Writes UTF-8 text. */
	public static class TextWriterWrapper extends AbsObjectWrapper<BufferedWriter> {
		public void Initialize(OutputStream out) {
			setObject(new BufferedWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8)));
		}

		public void Write(String text) throws IOException {
			getObject().write(text);
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}
}
