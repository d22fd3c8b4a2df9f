/*
 * Counts the bytes the upload reads, turns the count into a whole-number percentage of the file's
 * length, and calls the listener only when that percentage moves into a new 5-point band. Both
 * read overloads go through sent; close closes the wrapped stream.
 */
package com.bratenix.coremodel.datamodel.ftp;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps a file's stream during an FTP upload and reports FTP_UPLOAD_LOADING with the percentage sent, every
 * 5% step, as downloadSingleFile does for downloads.
 */
public class ProgressInputStream extends InputStream {
    private final InputStream mInputStream;
    private final FTP.UploadProgressListener mListener;
    private final File mFile;
    private final long mLength;
    private long mSent;
    private long mProcess;

    public ProgressInputStream(InputStream inputStream, FTP.UploadProgressListener listener, File file) {
        mInputStream = inputStream;
        mListener = listener;
        mFile = file;
        // At least 1 so the percentage never divides by zero. An empty file reads no bytes and so
        // never reports.
        mLength = Math.max(file.length(), 1);
    }

    @Override
    public int read() throws IOException {
        int b = mInputStream.read();
        // -1 marks the end of the stream and is not counted.
        if (b != -1) {
            sent(1);
        }
        return b;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int count = mInputStream.read(b, off, len);
        // A result of 0 or -1 adds no bytes.
        if (count > 0) {
            sent(count);
        }
        return count;
    }

    @Override
    public void close() throws IOException {
        mInputStream.close();
    }

    private void sent(int count) {
        mSent += count;
        // Multiplying before dividing keeps whole percents. Example: 52,000 of 1,000,000 bytes
        // gives 5.
        long process = mSent * 100 / mLength;
        // Compares 5-point bands. Going from 4 to 5 changes the band from 0 to 1 and reports 5; a
        // later 9 stays in band 1 and does not report; 10 reports. If a read jumps several bands,
        // one report is made with the current value.
        if (process / 5 != mProcess / 5) {
            mProcess = process;
            mListener.onUploadProgress(FTP.FTP_UPLOAD_LOADING, process, mFile);
        }
    }
}
