/*
 * Drives FTP uploads, downloads and deletes against a local FTP server that starts once for the
 * class, on a free port over a temporary root directory. The server's address and login reach FTP
 * through system properties. Each FTP call reports through a callback into step, which puts
 * progress ticks in percents and every other status in steps. A test can therefore assert the
 * exact order of status constants and the final percent. Tests seed or read sRoot directly to
 * check what the server holds.
 */
package com.cyvazo.ddsw;

import com.bratenix.coremodel.datamodel.ftp.FTP;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import ddsw.server.LocalFtp;

import static org.junit.Assert.*;

/** J30: FTP upload, download (resumed) and delete with their progress steps, against the local FTP server. */
@RunWith(RobolectricTestRunner.class)
public class FtpTest {
    /**
     * Directory the local server serves; remote paths such as up/report.pdf resolve under it, so
     * tests can check stored files without going through FTP.
     */
    private static File sRoot;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Every non-progress status, in arrival order; assertions compare the whole list, so it is
     * cleared before the next operation in the same test.
     */
    private final List<String> steps = new ArrayList<>();
    private final List<Long> percents = new ArrayList<>();

    @BeforeClass
    public static void startFtp() throws Exception {
        sRoot = Files.createTempDirectory("ftp-root").toFile();
        System.setProperty("ddsw.ftp.user", "tax_ftp");
        System.setProperty("ddsw.ftp.password", "local-secret");
        System.setProperty("ddsw.ftp.host", "127.0.0.1");
        // Port 0 makes LocalFtp pick a free port, and the port it returns is published. The
        // no-server test swaps this property, which relies on FTP reading it whenever a call is
        // made.
        System.setProperty("ddsw.ftp.port", String.valueOf(LocalFtp.start(0, sRoot)));
    }

    private byte[] bytes(int size) {
        byte[] data = new byte[size];
        // Seeding Random with the size makes the content reproducible, so bytes(200_000) called
        // again yields the same array and the expected file can be rebuilt for comparison.
        new Random(size).nextBytes(data);
        return data;
    }

    private void step(String step, long percent) {
        // Only loading ticks carry a meaningful percent; for every other status the percent is
        // dropped, so steps holds just the discrete sequence.
        if (step.equals(FTP.FTP_UPLOAD_LOADING) || step.equals(FTP.FTP_DOWN_LOADING)) percents.add(percent);
        else steps.add(step);
    }

    private long lastPercent() {
        // Throws if no progress tick arrived, so an upload or download that never reported
        // progress fails here.
        return percents.get(percents.size() - 1);
    }

    private void download(String remote, File dir, String name) throws Exception {
        // The directory path is given a trailing slash and the file name is passed separately; the
        // callback's third argument is ignored.
        new FTP().downloadSingleFile(remote, dir.getPath() + "/", name, (step, p, f) -> step(step, p));
    }

    @Test
    public void uploadDownloadAndDelete() throws Exception {
        File local = tmp.newFile("report.pdf");
        Files.write(local.toPath(), bytes(200_000));
        // The callback's middle value is routed into step as the percent.
        new FTP().uploadSingleFile(local, "up", (step, size, f) -> step(step, size));
        assertEquals(Arrays.asList(FTP.FTP_CONNECT_SUCCESSS, FTP.FTP_UPLOAD_SUCCESS, FTP.FTP_DISCONNECT_SUCCESS), steps);
        assertEquals(100, lastPercent());
        // The upload keeps the local file name inside the remote directory up.
        File stored = new File(sRoot, "up/report.pdf");
        assertArrayEquals(bytes(200_000), Files.readAllBytes(stored.toPath()));

        steps.clear();
        File dir = tmp.newFolder();
        // A different local name shows that the name argument, not the remote name, decides the
        // saved file.
        download("up/report.pdf", dir, "copy.pdf");
        assertEquals(Arrays.asList(FTP.FTP_CONNECT_SUCCESSS, FTP.FTP_DOWN_SUCCESS, FTP.FTP_DISCONNECT_SUCCESS), steps);
        assertEquals(100, lastPercent());
        assertArrayEquals(bytes(200_000), Files.readAllBytes(new File(dir, "copy.pdf").toPath()));

        steps.clear();
        // The delete callback has only a step, so step receives 0 as the percent, which it ignores
        // for non-loading statuses.
        new FTP().deleteSingleFile("up/report.pdf", step -> step(step, 0));
        assertEquals(Arrays.asList(FTP.FTP_CONNECT_SUCCESSS, FTP.FTP_DELETEFILE_SUCCESS, FTP.FTP_DISCONNECT_SUCCESS), steps);
        assertFalse(stored.exists());
    }

    @Test
    public void downloadResumesAPartialFileAndRestartsAComplete() throws Exception {
        byte[] whole = bytes(300_000);
        Files.write(new File(sRoot, "video.mp4").toPath(), whole);
        File dir = tmp.newFolder();
        File local = new File(dir, "video.mp4");
        // The local file already holds the first 120000 of 300000 bytes. Only a download that
        // continues from that point reproduces the whole array exactly.
        Files.write(local.toPath(), Arrays.copyOf(whole, 120_000));
        download("video.mp4", dir, "video.mp4");
        assertTrue(steps.contains(FTP.FTP_DOWN_SUCCESS));
        assertArrayEquals(whole, Files.readAllBytes(local.toPath()));
        // Only 180000 bytes travel, yet progress ends at 100, so the percent is measured against
        // the full size including the part already held.
        assertEquals("progress counts the part already held", 100, lastPercent());

        // The local file is now complete; downloading it again must still leave identical content
        // and finish at 100.
        download("video.mp4", dir, "video.mp4");
        assertArrayEquals(whole, Files.readAllBytes(local.toPath()));
        assertEquals(100, lastPercent());
    }

    @Test
    public void missingFileAndNoServerAreReported() throws Exception {
        File dir = tmp.newFolder();
        download("nothing.pdf", dir, "nothing.pdf");
        new FTP().deleteSingleFile("nothing.pdf", step -> step(step, 0));
        // Each missing-file operation connects and then reports FTP_FILE_NOTEXISTS with no
        // disconnect step after it. The download also creates no local file.
        assertEquals(Arrays.asList(FTP.FTP_CONNECT_SUCCESSS, FTP.FTP_FILE_NOTEXISTS, FTP.FTP_CONNECT_SUCCESSS, FTP.FTP_FILE_NOTEXISTS), steps);
        assertFalse(new File(dir, "nothing.pdf").exists());

        steps.clear();
        File folder = new File(sRoot, "folder");
        folder.mkdirs();
        Files.write(new File(folder, "inside.txt").toPath(), bytes(10));
        // The remote path exists as a directory, so the missing-file status is not reported, but
        // the transfer fails and again no disconnect step follows.
        download("folder", dir, "folder.pdf");
        assertEquals("a folder has no data stream to download", Arrays.asList(FTP.FTP_CONNECT_SUCCESSS, FTP.FTP_DOWN_FAIL), steps);

        steps.clear();
        String port = System.getProperty("ddsw.ftp.port");
        // Binding port 0 and closing at once yields a port nothing listens on, so the connect is
        // refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("ddsw.ftp.port", String.valueOf(closed.getLocalPort()));
        }
        try {
            download("nothing.pdf", dir, "nothing.pdf");
        } finally {
            // The real port is restored in finally, because system properties outlive this test
            // and a failed download must not leave later tests pointed at a dead port.
            System.setProperty("ddsw.ftp.port", port);
        }
        assertEquals(Arrays.asList(FTP.FTP_CONNECT_FAIL), steps);
    }
}
