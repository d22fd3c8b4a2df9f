/*
 * Turns serializable objects and lists into Base64 text and back, so they can be kept as plain
 * strings. Writing runs Java serialization into an in-memory byte buffer and Base64-encodes the
 * bytes. Reading decodes the same way and deserializes, so a string read back must have been
 * written by list2String or obj2Str, or use the same format.
 */
package com.bratenix.coremodel.datamodel.database.repository;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.List;

public class SerializableUtil {

    /**
     * The list and each element must be Serializable or writeObject throws
     * NotSerializableException; Base64.DEFAULT wraps the output with line breaks, which the
     * DEFAULT decode in string2List accepts.
     */
    public static <E> String list2String(List<E> list) throws IOException {
        // 实例化一个ByteArrayOutputStream对象，用来装载序列化后的字节。
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        //然后将得到的字符数据装载到ObjectOutputStream
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(
                byteArrayOutputStream);
        // writeObject 方法负责写入特定类的对象的状态，以便相应的 readObject 方法可以还原它
        objectOutputStream.writeObject(list);
        // 最后，用Base64.encode将字节文件转换成Base64编码保存在String中
        String string = new String(Base64.encode(
                byteArrayOutputStream.toByteArray(),Base64.DEFAULT));
        // 关闭objectOutputStream
        objectOutputStream.close();
        return string;
    }

    public static String obj2Str(Object obj) throws IOException {
        // A null object becomes an empty string instead of a serialized null.
        if(obj ==null){
            return "";
        }
        // 实例化一个ByteArrayOutputStream对象，用来装载序列化后的字节。
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        //然后将得到的字符数据装载到ObjectOutputStream
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(
                byteArrayOutputStream);
        // writeObject 方法负责写入特定类的对象的状态，以便相应的 readObject 方法可以还原它
        objectOutputStream.writeObject(obj);
        // 最后，用Base64.encode将字节文件转换成Base64编码保存在String中
        String string = new String(Base64.encode(
                byteArrayOutputStream.toByteArray(),Base64.DEFAULT));
        // 关闭objectOutputStream
        objectOutputStream.close();
        return string;
    }

    /**
     * A null string throws NullPointerException, bad Base64 padding throws
     * IllegalArgumentException, and bytes that are not a serialization stream make the
     * ObjectInputStream constructor throw StreamCorruptedException.
     */
    public static <E> List<E> string2List(String string) throws StreamCorruptedException,
            IOException {
        // 将字符串进行Base64解码
        byte[] mobileBytes = Base64.decode(string.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(
                mobileBytes);
        // 用inputStream从Base64解码过的字符串转化为字节文件
        ObjectInputStream objectInputStream = new ObjectInputStream(
                byteArrayInputStream);
        // Stays null, and null is returned, when a class in the stream cannot be loaded; a stored
        // non-List fails the cast with ClassCastException, while wrong element types fail only
        // later, when elements are used.
        List<E> mobileList = null;
        try {
            // readObject 方法负责读入特定类的对象的状态，以便相应的 writeObject 方法可以把它写出。
            mobileList = (List<E>) objectInputStream.readObject();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return mobileList;
    }

    /**
     * Same decode steps as string2List, but returns the object without a cast; bad input fails in
     * the same ways.
     */
    public static Object str2Obj(String string) throws StreamCorruptedException,
            IOException {
        // 将字符串进行Base64解码
        byte[] mobileBytes = Base64.decode(string.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(
                mobileBytes);
        // 用inputStream从Base64解码过的字符串转化为字节文件
        ObjectInputStream objectInputStream = new ObjectInputStream(
                byteArrayInputStream);
        // Left null when the stream names a class that cannot be loaded, so callers get null
        // rather than an exception.
        Object object = null;
        try {
            // readObject 方法负责读入特定类的对象的状态，以便相应的 writeObject 方法可以把它写出。
            object = objectInputStream.readObject();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return object;
    }

}
