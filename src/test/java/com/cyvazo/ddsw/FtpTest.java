package com.cyvazo.ddsw;

import com.bratenix.coremodel.datamodel.ftp.FTP;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import ddsw.server.LocalFtp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J30: FTP upload, download (resumed from a partial local file) and delete against a local FTP server. */
@RunWith(RobolectricTestRunner.class)
public class FtpTest {

    private static File sRoot;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The steps reported, without the LOADING ones, whose percentages go to progress. */
    private final List<String> steps = new ArrayList<>();
    private final List<Long> progress = new ArrayList<>();

    @BeforeClass
    public static void startFtp() throws Exception {
        sRoot = Files.createTempDirectory("ftp-root").toFile();
        System.setProperty("ddsw.ftp.host", "127.0.0.1");
        System.setProperty("ddsw.ftp.port", String.valueOf(LocalFtp.start(0, sRoot)));
    }

    private File file(String name, int size) throws Exception {
        byte[] data = new byte[size];
        new Random(size).nextBytes(data);
        File file = tmp.newFile(name);
        Files.write(file.toPath(), data);
        return file;
    }

    private void step(String step, long process) {
        if (FTP.FTP_UPLOAD_LOADING.equals(step) || FTP.FTP_DOWN_LOADING.equals(step)) {
            progress.add(process);
        } else {
            steps.add(step);
        }
    }

    @Test
    public void uploadDownloadAndDeleteWithProgress() throws Exception {
        File local = file("report.pdf", 200_000);
        new FTP().uploadSingleFile(local, "up", (step, size, f) -> step(step, size));
        assertEquals(Arrays.asList(FTP.FTP_CONNECT_SUCCESSS, FTP.FTP_UPLOAD_SUCCESS, FTP.FTP_DISCONNECT_SUCCESS), steps);
        assertEquals(100L, (long) progress.get(progress.size() - 1));
        File stored = new File(sRoot, "up/report.pdf");
        assertArrayEquals(Files.readAllBytes(local.toPath()), Files.readAllBytes(stored.toPath()));

        steps.clear();
        progress.clear();
        File dir = tmp.newFolder("down");
        List<File> done = new ArrayList<>();
        new FTP().downloadSingleFile("up/report.pdf", dir.getPath() + "/", "copy.pdf", (step, p, f) -> {
            step(step, p);
            if (f != null) done.add(f);
        });
        assertEquals(Arrays.asList(FTP.FTP_CONNECT_SUCCESSS, FTP.FTP_DOWN_SUCCESS, FTP.FTP_DISCONNECT_SUCCESS), steps);
        assertEquals(100L, (long) progress.get(progress.size() - 1));
        assertArrayEquals(Files.readAllBytes(local.toPath()), Files.readAllBytes(done.get(0).toPath()));

        steps.clear();
        new FTP().deleteSingleFile("up/report.pdf", step -> step(step, 0));
        assertEquals(Arrays.asList(FTP.FTP_CONNECT_SUCCESSS, FTP.FTP_DELETEFILE_SUCCESS, FTP.FTP_DISCONNECT_SUCCESS), steps);
        assertFalse(stored.exists());
    }

    @Test
    public void downloadResumesAPartialFileAndRestartsAComplete() throws Exception {
        File remote = file("video.mp4", 300_000);
        Files.copy(remote.toPath(), new File(sRoot, "video.mp4").toPath());
        byte[] whole = Files.readAllBytes(remote.toPath());
        File dir = tmp.newFolder("resume");
        File local = new File(dir, "video.mp4");
        Files.write(local.toPath(), Arrays.copyOf(whole, 120_000));
        new FTP().downloadSingleFile("video.mp4", dir.getPath() + "/", "video.mp4", (step, p, f) -> step(step, p));
        assertTrue(steps.contains(FTP.FTP_DOWN_SUCCESS));
        assertArrayEquals(whole, Files.readAllBytes(local.toPath()));
        // Only the missing 60% came over the wire.
        assertEquals(60L, (long) progress.get(progress.size() - 1));

        progress.clear();
        new FTP().downloadSingleFile("video.mp4", dir.getPath() + "/", "video.mp4", (step, p, f) -> step(step, p));
        assertArrayEquals(whole, Files.readAllBytes(local.toPath()));
        assertEquals(100L, (long) progress.get(progress.size() - 1));
    }

    @Test
    public void missingRemoteFileAndNoServerAreReported() throws Exception {
        File dir = tmp.newFolder("missing");
        new FTP().downloadSingleFile("nothing.pdf", dir.getPath() + "/", "nothing.pdf", (step, p, f) -> step(step, p));
        new FTP().deleteSingleFile("nothing.pdf", step -> step(step, 0));
        assertEquals(Arrays.asList(FTP.FTP_CONNECT_SUCCESSS, FTP.FTP_FILE_NOTEXISTS,
                FTP.FTP_CONNECT_SUCCESSS, FTP.FTP_FILE_NOTEXISTS), steps);
        assertFalse(new File(dir, "nothing.pdf").exists());

        steps.clear();
        String port = System.getProperty("ddsw.ftp.port");
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            System.setProperty("ddsw.ftp.port", String.valueOf(closed.getLocalPort()));
        }
        try {
            new FTP().downloadSingleFile("video.mp4", dir.getPath() + "/", "video.mp4", (step, p, f) -> step(step, p));
        } finally {
            System.setProperty("ddsw.ftp.port", port);
        }
        assertEquals(Arrays.asList(FTP.FTP_CONNECT_FAIL), steps);
    }
}
