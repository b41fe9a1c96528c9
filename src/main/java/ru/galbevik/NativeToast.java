/*
 * Forwards a context and an int message to a native Toast method in the nativetoast library.
 */
package ru.galbevik;

import android.content.Context;

//Класс тоста
public class NativeToast {
    static { System.loadLibrary("nativetoast"); }
    public static void makeText (Context context, int Message){
        Toast(context,Message);
    }
    /**
     * Implemented natively; the static block loads the library first.
     */
    public native static void Toast (Context context, int Message);
}
