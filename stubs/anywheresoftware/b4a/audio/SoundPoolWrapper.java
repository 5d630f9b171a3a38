// Stand-in written for this project: B4A's SoundPoolWrapper (an android.media.SoundPool).
package anywheresoftware.b4a.audio;

import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class SoundPoolWrapper extends AbsObjectWrapper<SoundPool> {
	public void Initialize(int maxStreams) {
		setObject(new SoundPool.Builder().setMaxStreams(maxStreams).build());
	}

	/** Loads a sound and returns its id for Play. */
	public int Load(String dir, String fileName) throws IOException {
		if (!dir.equals(File.getDirAssets()))
			return getObject().load(new java.io.File(dir, fileName).getPath(), 1);
		try (AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName)) {
			return getObject().load(fd, 1);
		} catch (IOException compressed) {
			// A compressed asset has no file descriptor: play a copy of it from the cache folder.
			java.io.File copy = new java.io.File(BA.applicationContext.getCacheDir(), fileName);
			try (InputStream in = BA.applicationContext.getAssets().open(fileName)) {
				Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
			return getObject().load(copy.getPath(), 1);
		}
	}

	/** Plays a loaded sound; returns the stream id (0 on failure). */
	public int Play(int soundId, float leftVolume, float rightVolume, int priority, int loop, float rate) {
		return getObject().play(soundId, leftVolume, rightVolume, priority, loop, rate);
	}
}
