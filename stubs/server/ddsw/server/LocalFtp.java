package ddsw.server;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

import java.io.File;
import java.util.Collections;

/**
 * Stands in for the tax office's FTP server that coremodel.datamodel.ftp.FTP talks to: Apache FtpServer on
 * loopback, with the account that FTP reads from the system properties ddsw.ftp.user and ddsw.ftp.password,
 * and its files under one folder. Point FTP at it with the system properties ddsw.ftp.host and ddsw.ftp.port.
 */
public final class LocalFtp {
    private static FtpServer running;

    private LocalFtp() {
    }

    /** Starts the server on the port (0: any free one) with its files under root; returns the port. */
    public static synchronized int start(int port, File root) throws FtpException {
        stop();
        root.mkdirs();
        BaseUser user = new BaseUser();
        user.setName(System.getProperty("ddsw.ftp.user"));
        user.setPassword(System.getProperty("ddsw.ftp.password"));
        user.setHomeDirectory(root.getAbsolutePath());
        user.setAuthorities(Collections.<Authority>singletonList(new WritePermission()));
        FtpServerFactory factory = new FtpServerFactory();
        factory.getUserManager().save(user);
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        listener.setPort(port);
        factory.addListener("default", listener.createListener());
        running = factory.createServer();
        running.start();
        return factory.getListener("default").getPort();
    }

    public static synchronized void stop() {
        if (running != null) {
            running.stop();
            running = null;
        }
    }

    public static void main(String[] args) throws FtpException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 2121, new File(args.length > 1 ? args[1] : "target/ftp"));
        System.out.println("Local FTP server on 127.0.0.1:" + port + " (user " + System.getProperty("ddsw.ftp.user") + ")");
    }
}
