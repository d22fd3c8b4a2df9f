/*
 * Runs upload, download and delete jobs against an FTP server with the Apache Commons Net client,
 * and reports each stage to a listener as one of the status strings below. Each job connects the
 * shared FTPClient with openConnect, does its work, and normally ends with closeConnect, so calls
 * on one instance must not overlap. Uploads pass through uploadBeforeOperate, uploadingSingle and
 * uploadAfterOperate. Downloads resume from an existing partial local file and report progress in
 * percent steps. The server address, port and credentials come from system properties.
 */
package com.bratenix.coremodel.datamodel.ftp;

import com.apkfuns.logutils.LogUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedList;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPClientConfig;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

public class FTP {
    /**
     * Host, port and both credentials are read from system properties once, when the FTP object is
     * constructed; later property changes do not affect this instance.
     */
    private String hostName = System.getProperty("ddsw.ftp.host", "192.168.253.3");
    private int serverPort = Integer.getInteger("ddsw.ftp.port", 22);
    // 账号与密码取自系统属性 ddsw.ftp.user、ddsw.ftp.password，不写在客户端里
    private String userName = System.getProperty("ddsw.ftp.user");
    private String password = System.getProperty("ddsw.ftp.password");
    /**
     * The one client that every job reuses; each job connects it at the start and logs out at the
     * end.
     */
    private FTPClient ftpClient=new FTPClient();

    /**
     * Status strings passed as currentStep to the listeners; a listener can tell the stages apart
     * by comparing with these constants using equals.
     */
    public static final String FTP_CONNECT_FAIL = "ftp连接失败";
    public static final String FTP_CONNECT_SUCCESSS = "ftp连接成功";
    public static final String FTP_DISCONNECT_SUCCESS = "ftp断开连接";

    public static final String FTP_FILE_NOTEXISTS = "ftp上文件不存在";

    public static final String FTP_UPLOAD_LOADING = "ftp文件正在上传";
    public static final String FTP_UPLOAD_FAIL = "ftp文件上传失败";
    public static final String FTP_UPLOAD_SUCCESS = "ftp文件上传成功";

    public static final String FTP_DOWN_LOADING = "ftp文件正在下载";
    public static final String FTP_DOWN_FAIL = "ftp文件下载失败";
    public static final String FTP_DOWN_SUCCESS = "ftp文件下载成功";

    public static final String FTP_DELETEFILE_FAIL = "ftp文件删除失败";
    public static final String FTP_DELETEFILE_SUCCESS = "ftp文件删除成功";

    /**
     * 上传单个文件
     * @param singleFile：需要上传的文件
     */
    public void uploadSingleFile(File singleFile, String ftpPath, UploadProgressListener uploadProgressListener) throws IOException {
        // A failed connect has already been reported as FTP_CONNECT_FAIL, so the method returns
        // without throwing.
        if (!this.uploadBeforeOperate(ftpPath, uploadProgressListener)) {
            return;
        }
        // The finally block logs out and reports FTP_DISCONNECT_SUCCESS even when opening the
        // local file or storeFile throws; the 0 size argument carries no progress here.
        try {
            if (this.uploadingSingle(singleFile, uploadProgressListener)) {
                uploadProgressListener.onUploadProgress(FTP_UPLOAD_SUCCESS,0,singleFile);
            }else {
                uploadProgressListener.onUploadProgress(FTP_UPLOAD_FAIL,0,singleFile);
            }
        } finally {
            this.uploadAfterOperate(uploadProgressListener);
        }
    }

    /**
     * 上传多个文件
     * @param fileList：需要上传的文件集合
     * @param ftpPath
     * @param uploadProgressListener
     * @throws IOException
     */
    public void uploadMultiFile(LinkedList<File> fileList, String ftpPath, UploadProgressListener uploadProgressListener) throws IOException {
        if (!this.uploadBeforeOperate(ftpPath, uploadProgressListener)) {
            return;
        }
        // One session serves the whole list. A file that storeFile rejects is reported as
        // FTP_UPLOAD_FAIL and the loop goes on, while an IOException ends the loop but still
        // disconnects; an empty list only connects and disconnects.
        try {
            for (File singleFile : fileList) {
                if (this.uploadingSingle(singleFile, uploadProgressListener)) {
                    uploadProgressListener.onUploadProgress(FTP_UPLOAD_SUCCESS,0,singleFile);
                }else {
                    uploadProgressListener.onUploadProgress(FTP_UPLOAD_FAIL,0,singleFile);
                }
            }
        } finally {
            this.uploadAfterOperate(uploadProgressListener);
        }
    }

    /**
     * 上传单个文件有进度监听
     * @param singleFile
     * @param uploadProgressListener
     * @return
     * @throws IOException
     */
    private boolean uploadingSingle(File singleFile, UploadProgressListener uploadProgressListener) throws IOException {
        boolean flag;
        // A missing local file throws FileNotFoundException here, before any transfer, and the
        // caller's finally still disconnects.
        BufferedInputStream bufferedInputStream=new BufferedInputStream(new FileInputStream(singleFile));
        ProgressInputStream progressInputStream=new ProgressInputStream(bufferedInputStream,uploadProgressListener,singleFile);
        try {
            // Only the file name is sent, so the file lands in the remote working directory set by
            // uploadBeforeOperate and its local folders are dropped; storeFile returns false when
            // the server rejects the transfer.
            flag = ftpClient.storeFile(singleFile.getName(), progressInputStream);
        } finally {
            bufferedInputStream.close();
        }
        return flag;
    }

    /**
     * 上传前初始化操作
     * @param ftpPath
     * @param uploadProgressListener
     * @return 连接失败时为 false，调用方不再上传
     * @throws IOException
     */
    private boolean uploadBeforeOperate(String ftpPath, UploadProgressListener uploadProgressListener) throws IOException {
        // 上传新文件
        try {
            // Connect errors become an FTP_CONNECT_FAIL callback and a false return instead of an
            // exception.
            this.openConnect();
            uploadProgressListener.onUploadProgress(FTP_CONNECT_SUCCESSS,0,null);
        } catch (IOException e1) {
            e1.printStackTrace();
            uploadProgressListener.onUploadProgress(FTP_CONNECT_FAIL,0,null);
            return false;
        }

        ftpClient.setFileTransferMode(FTPClient.STREAM_TRANSFER_MODE);
        // 创建并跳转到目录
        ftpClient.makeDirectory(ftpPath);
        // The result of makeDirectory above is ignored, so an existing directory does not stop the
        // upload; changing into ftpPath makes the bare file names from storeFile resolve inside
        // it.
        ftpClient.changeWorkingDirectory(ftpPath);
        return true;
    }

    /**
     * 上传完成后操作
     * @param uploadProgressListener
     * @throws IOException
     */
    private void uploadAfterOperate(UploadProgressListener uploadProgressListener) throws IOException {
        //所有文件上传完成后断开连接
        this.closeConnect();
        // Sent only after closeConnect returns, so a logout or disconnect error skips this
        // callback and propagates.
        uploadProgressListener.onUploadProgress(FTP_DISCONNECT_SUCCESS,0,null);
    }

    /**
     * 下载单个文件有进度监听
     * @param remoteFile：远程文件路径
     * @param localPath：本地文件夹路径
     * @param fileName：本地文件名
     * @param downLoadProgressListener：下载完成进度监听
     * @throws Exception
     */
    public void downloadSingleFile(String remoteFile, String localPath, String fileName, DownLoadProgressListener downLoadProgressListener)
            throws Exception {
        try {
            // A connect failure is logged and reported as FTP_CONNECT_FAIL, then the method
            // returns without throwing.
            this.openConnect();
            downLoadProgressListener.onDownLoadProgress(FTP_CONNECT_SUCCESSS,0,null);
        } catch (IOException e1) {
            e1.printStackTrace();
            LogUtils.d(e1.toString());
            downLoadProgressListener.onDownLoadProgress(FTP_CONNECT_FAIL,0,null);
            return;
        }

        // 判断服务器文件是否存在
        FTPFile[] files = ftpClient.listFiles(remoteFile);
        // The listing of the remote path is the existence check; each returned name is logged
        // first.
        for(FTPFile fs:files){
            LogUtils.d("fileName:"+fs.getName());
        }
        // No entries means the file is missing: the session is closed, but FTP_DISCONNECT_SUCCESS
        // is not sent on this path.
        if (files.length== 0) {
            downLoadProgressListener.onDownLoadProgress(FTP_FILE_NOTEXISTS,0,null);
            this.closeConnect();
            return ;
        }
        File file = new File(localPath);
        // 创建文件夹
        if (!file.exists()) {
            file.mkdirs();
        }
        //接着判断下载的文件是否能断点下载
        long serverSize = files[0].getSize(); // 获取远程文件的长度

        // localPath and fileName are joined by plain concatenation, so localPath needs a trailing
        // separator for the file to land inside the folder.
        File localFile = new File(localPath + fileName);
        long localSize = 0;
        // Resume rule, for a 1000-byte remote file: a 400-byte local file keeps localSize 400 and
        // the rest is appended from offset 400, while a local file of 1000 bytes or more is
        // deleted and downloaded again from 0.
        if (localFile.exists()) {
            localSize = localFile.length(); // 如果本地文件存在，获取本地文件的长度
            if (localSize >= serverSize) {
                localFile.delete();
                // 本地文件已删除，从头开始下载
                localSize = 0;
            }
        }
        //进度
        long step = serverSize / 100;
        // step is one percent of the remote size and at least 1, so process is a percentage; for
        // files under 100 bytes step is 1 and process counts bytes instead.
        if (step == 0) {
            step = 1;
        }
        long process = 0;
        // Starting from the resumed length makes the percentage cover the whole file, not only the
        // appended part.
        long currentSize = localSize; // 断点续传时从本地已有长度算起
        // 开始准备下载文件
        OutputStream out = new FileOutputStream(localFile, true);
        // Append mode on the output pairs with this restart offset: the server sends bytes from
        // localSize on and they go after the existing local bytes; with localSize 0 the file is
        // new or was just deleted.
        ftpClient.setRestartOffset(localSize);
        InputStream input = ftpClient.retrieveFileStream(remoteFile);
        // 服务器拒绝打开数据连接或续传位置时没有数据流
        if (input == null) {
            out.close();
            downLoadProgressListener.onDownLoadProgress(FTP_DOWN_FAIL,0,null);
            this.closeConnect();
            return;
        }
        byte[] b = new byte[1024];
        int length = 0;

        try {
            while ((length = input.read(b)) != -1) {
                out.write(b, 0, length);
                currentSize = currentSize + length;
                // Progress is reported only when the percentage changes and lands on a multiple of
                // 5, and reads can skip over multiples. For a 2000-byte file step is 20: a first
                // 1024-byte read gives 51 (not reported), and reaching 2000 gives 100 (reported).
                // The final value can pass 100: a 250-byte file has step 2 and ends at 125.
                if (currentSize / step != process) {
                    process = currentSize / step;
                    if (process % 5 == 0) {//每隔%5的进度返回一次
                        downLoadProgressListener.onDownLoadProgress(FTP_DOWN_LOADING,process,null);
                    }
                }
            }

            out.flush();
        } catch (IOException e) {
            // A read or write error drops the connection without logout and rethrows, so no
            // FTP_DOWN_FAIL callback is sent.
            ftpClient.disconnect();
            throw e;
        } finally {
            // Both streams are closed before completePendingCommand, which then reads the server's
            // transfer-complete reply.
            out.close();
            input.close();
        }
        // 此方法是来确保流处理完毕，如果没有此方法，可能会造成现程序死掉
        if (ftpClient.completePendingCommand()) {
            // The File given to the listener is the same localPath + fileName path that was
            // written.
            downLoadProgressListener.onDownLoadProgress(FTP_DOWN_SUCCESS,0,new File(localPath+fileName));
        } else {
            downLoadProgressListener.onDownLoadProgress(FTP_DOWN_FAIL,0,null);
        }
        this.closeConnect();
        downLoadProgressListener.onDownLoadProgress(FTP_DISCONNECT_SUCCESS,0,null);
    }

    /**
     * 删除单个文件
     * @param remoteFile : 删除文件路径
     * @param deleteProgressListener : 删除文件进度监听
     * @throws Exception
     */
    public void deleteSingleFile(String remoteFile,DeleteFileProgressListener deleteProgressListener) throws Exception {
        try {
            this.openConnect();
            deleteProgressListener.onDeleteProgress(FTP_CONNECT_SUCCESSS);
        } catch (IOException e1) {
            e1.printStackTrace();
            deleteProgressListener.onDeleteProgress(FTP_CONNECT_FAIL);
            return;
        }
        // An empty listing is treated as a missing file; otherwise the boolean from deleteFile
        // picks the success or failure status, and the session is closed either way.
        FTPFile[] files = ftpClient.listFiles(remoteFile);
        if (files.length== 0) {
            deleteProgressListener.onDeleteProgress(FTP_FILE_NOTEXISTS);
            this.closeConnect();
            return ;
        }
        if(ftpClient.deleteFile(remoteFile)){
            deleteProgressListener.onDeleteProgress(FTP_DELETEFILE_SUCCESS);
        }else {
            deleteProgressListener.onDeleteProgress(FTP_DELETEFILE_FAIL);
        }
        this.closeConnect();
        deleteProgressListener.onDeleteProgress(FTP_DISCONNECT_SUCCESS);

    }

    /**
     * In this class's own calls uploadSize is 0, and file is null for the connect and disconnect
     * steps but is the file just handled for success or failure.
     */
    public interface UploadProgressListener {
        public void onUploadProgress(String currentStep,long uploadSize,File file);
    }

    //下载进度监听
    public interface DownLoadProgressListener {
        /**
         * downProcess carries a value only with FTP_DOWN_LOADING, and file is set only with
         * FTP_DOWN_SUCCESS.
         */
        public void onDownLoadProgress(String currentStep,long downProcess,File file);
    }

    //删除文件进度监听
    public interface DeleteFileProgressListener {
        public void onDeleteProgress(String currentStep);
    }

    //连接FTP服务器
    public void openConnect() throws IOException {
        // 中文转码
    ftpClient.setControlEncoding("UTF-8"); // 中文支持
        // The UTF-8 control encoding set above comes before connect, so path and file names with
        // Chinese characters pass through commands and listings.
        int reply;
        ftpClient.connect(hostName,serverPort);
        reply = ftpClient.getReplyCode();
        // A greeting that is not a 2xx completion closes the socket and throws; the job methods
        // turn that into FTP_CONNECT_FAIL.
        if (!FTPReply.isPositiveCompletion(reply)) {
            ftpClient.disconnect();
            throw new IOException("connect fail: " + reply);
        } else {
            // The boolean from login is not used; the reply code read next decides whether the
            // credentials were accepted.
            ftpClient.login(userName, password);
            reply = ftpClient.getReplyCode();
            if (!FTPReply.isPositiveCompletion(reply)) {
                ftpClient.disconnect();
                throw new IOException("connect fail: " + reply);
            } else {
                // The first word of the SYST reply selects the listing parser, so a reply
                // beginning with UNIX gives the key UNIX; this runs only after login succeeds.
                FTPClientConfig conf = new FTPClientConfig(ftpClient.getSystemType().split(" ")[0]);
                conf.setServerLanguageCode("zh");
                ftpClient.configure(conf);
                // 开通一个端口来传输数据
                ftpClient.enterLocalPassiveMode();
                // Passive mode above makes the client open each data connection to the server, and
                // binary type keeps the file bytes unchanged, which the byte counts in
                // downloadSingleFile rely on.
                ftpClient.setFileType(FTPClient.BINARY_FILE_TYPE);
            }
        }
    }

    //断开FTP服务器
    public void closeConnect() throws IOException {
        // logout sends QUIT, then disconnect closes the socket; an IOException from either
        // propagates to the job method.
        if (ftpClient != null) {
            ftpClient.logout();
            ftpClient.disconnect();
        }
    }
}
