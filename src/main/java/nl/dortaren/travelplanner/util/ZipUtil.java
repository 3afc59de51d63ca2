/*
 * Converts strings to and from GZIP-compressed UTF-8 bytes, and extracts a zip archive onto disk.
 * For non-null input, decompress(compress(s)) gives back s. Both string methods log IO failures
 * instead of throwing. unpackZip reports failure through its boolean result and rejects any entry
 * whose canonical path leaves the target directory.
 */
package nl.dortaren.travelplanner.util;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import nl.calvino.logger.LogUtil;

public class ZipUtil {

	private static final String TAG = "ZipUtil";

	public static byte[] compress(String input) {
		ByteArrayOutputStream os = null;
		GZIPOutputStream gos = null;
		byte[] content = null;

		try {
			if (input == null) {
				return null;
			} else {
				// The buffer's initial size is the character count, used only as a guess; it grows
				// as needed.
				os = new ByteArrayOutputStream(input.length());
				gos = new GZIPOutputStream(os);
				gos.write(input.getBytes("UTF-8"));
				// Closing the GZIP stream writes its trailer, so reading os before this would give
				// incomplete data.
				gos.close();
				content = os.toByteArray();
				os.close();
			}
		} catch (IOException e) {
			LogUtil.e(TAG, "cannot compress input ", e);
		}
		// Stays null if an IOException occurred before the bytes were taken.
		return content;
	}

	public static String decompress(byte[] is) {

        if (is == null) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        ByteArrayOutputStream decoded = new ByteArrayOutputStream();

		try {

			ByteArrayInputStream bis = new ByteArrayInputStream(is);
			// Uses 32-byte input and read buffers, so large inputs need many reads.
			GZIPInputStream gzipIn = new GZIPInputStream(bis, 32);
			byte[] buffer = new byte[32];
			int len;

			while ((len = gzipIn.read(buffer)) != -1) {
				decoded.write(buffer, 0, len);
			}

			gzipIn.close();
			bis.close();
		} catch (IOException e) {
			// On failure, any bytes decoded before the error are still returned, possibly as an
			// empty string.
			LogUtil.e(TAG, "cannot decompress", e);
		}
		sb.append(new String(decoded.toByteArray(), Charset.forName("UTF-8")));

        return sb.toString();
	}

    /**
     * The archive is opened as path + zipname and directories as path + name, so path needs a
     * trailing separator for both to land inside it. Returns true only when every entry was
     * extracted.
     */
    public static boolean unpackZip(String path, String zipname) {

        ZipInputStream zipInputStream = null;
        try {
            FileInputStream inputStream = new FileInputStream(path + zipname);
            zipInputStream = new ZipInputStream(new BufferedInputStream(inputStream));
            ZipEntry zipEntry;
            int size;
            byte[] buffer = new byte[1024];

            File baseDirectory = new File(path);

            while ((zipEntry = zipInputStream.getNextEntry()) != null ) {

                String filename = zipEntry.getName();

                if (zipEntry.isDirectory()) {
                    File directory = new File(path + filename);
                    // An entry like "../x" resolves outside path and aborts the whole extraction
                    // with false.
                    if (!isInsideDirectory(baseDirectory, directory)) {
                        throw new IOException("Zip entry outside of target directory: " + filename);
                    }
                    directory.mkdirs();
                } else {

                    // The extra slash is harmless when path already ends with one, because File
                    // normalises repeated separators.
                    File outputFile = new File(path + "/" + filename);
                    if (!isInsideDirectory(baseDirectory, outputFile)) {
                        throw new IOException("Zip entry outside of target directory: " + filename);
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
                    // The output file is closed even if reading the entry fails part way.
                    try {
                        while ((size = zipInputStream.read(buffer)) != -1) {
                            fileOutputStream.write(buffer, 0, size);
                        }
                    } finally {
                        fileOutputStream.close();
                    }
                    zipInputStream.closeEntry();
                }

            }

            // The finally block closes the stream again; a second close has no effect.
            zipInputStream.close();
            return true;

        } catch(IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (zipInputStream != null) {
                try {
                    zipInputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Compares canonical paths, so ".." and symlinks are resolved first. The separator suffix
     * stops a sibling such as /data/appX from passing as inside /data/app.
     */
    private static boolean isInsideDirectory(File baseDirectory, File target) throws IOException {
        String basePath = baseDirectory.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return targetPath.equals(basePath) || targetPath.startsWith(prefix);
    }

}
