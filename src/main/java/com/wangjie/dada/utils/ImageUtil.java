/*
 * Reads a whole file into memory and returns its bytes as Base64 text. It returns null for a null
 * or empty path, or when opening or reading the file throws.
 */
package com.wangjie.dada.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtil {

    public static String imageToBase64(String path) {
        if(TextUtils.isEmpty(path)){
            return null;
        }
        InputStream is = null;
        byte[] data = null;
        String result = null;
        try{
            is = new FileInputStream(path);
            //创建一个字符流大小的数组。
            data = new byte[is.available()];
            //写入数组
            is.read(data);
            //用默认的编码格式进行编码
            result = Base64.encodeToString(data, Base64.DEFAULT);
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            // Closing in finally releases the stream whether reading succeeded or not.
            if(null !=is){
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // result is still null if any earlier step threw. With Base64.DEFAULT every 3 input bytes
        // become 4 characters, and long output gets line breaks.
        return result;
    }

}
