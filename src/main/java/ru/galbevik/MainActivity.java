/*
 * Unpacks zip archives bundled as app assets into the app's OBB folder, its private data folder
 * and its external data folder. Start bumps a process-wide counter and then calls
 * unpackOnFirstStart. That method checks a shared-preferences flag, finds the archives by name in
 * the asset root and hands each one to unZipIt. unZipIt only extracts while the counter is exactly
 * 1, and any failed archive clears the flag so the next start tries again.
 */
package ru.galbevik;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class MainActivity extends Activity {


    /**
     * Counts Start calls in this process; unZipIt refuses to work unless it is exactly 1, so a
     * second Start in the same process makes every extraction throw.
     */
    private static int initCount = 0;

    /**
     * Matches by substring, not equality, so {"images", "main.obb"} with "obb" gives true; an
     * empty array gives false.
     */
    public static boolean ExistsInArray(String[] arr, String value) {
        boolean exists = false;

        for (String arr_value : arr) {
            if (arr_value.contains(value)) {
                exists = true;
                break;
            }
        }

        return exists;
    }

    private static void unpackOnFirstStart(Context context, AssetManager assetManager) {
        if (!context.getSharedPreferences("galbevik", Context.MODE_PRIVATE).getBoolean("notfirst", false)) {
            // The flag is set before extracting, so if the process dies before the final write it
            // stays true and unpacking is not retried.
            context.getSharedPreferences("galbevik", Context.MODE_PRIVATE).edit().putBoolean("notfirst", true).apply();

            boolean unpacked = true;
            // Stays empty when listing fails, so no archive is found and the flag ends up true.
            String[] filesList = {};
            try {
                filesList = assetManager.list("");
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (ExistsInArray(filesList, "obb")) {
                try (InputStream obb = assetManager.open("obb")) {
                    String dataPath = context.getObbDir().getAbsolutePath() + "/";
                    unZipIt(obb, dataPath);
                } catch (Exception ex) {
                    unpacked = false;
                }
            }
            if (ExistsInArray(filesList, "sdata")) {
                try (InputStream sdata = assetManager.open("sdata")) {
                    unZipIt(sdata, context.getApplicationInfo().dataDir);
                } catch (Exception ex) {
                    unpacked = false;
                }
            }
            if (ExistsInArray(filesList, "pdata")) {
                try (InputStream pdata = assetManager.open("pdata")) {
                    String exSave = Environment.getExternalStorageDirectory() + "/Android/data/" + context.getPackageName() + "/";
                    new File(exSave).mkdirs();
                    unZipIt(pdata, exSave);
                } catch (Exception ex) {
                    unpacked = false;

                }

            }
            // Stores the real outcome: a failure in any archive leaves the flag false, so the next
            // start extracts every bundled archive again.
            context.getSharedPreferences("galbevik", Context.MODE_PRIVATE).edit().putBoolean("notfirst", unpacked).apply();
        }
    }


    // Extraction only proceeds when countStart() has run exactly once via Start().
    private static void unZipIt(InputStream stream, String outputFolder) throws Exception {
        byte[] buffer = new byte[1024];
        ZipInputStream zis = new ZipInputStream(stream);
        if (initCount != 1) {
            throw new Exception("");
        }
        int count;
        File folder = new File(outputFolder);
        folder.mkdirs();

        ZipEntry ze = zis.getNextEntry();

        if (initCount != 1) {
            throw new Exception("");
        }
        while (ze != null) {

            String filename = ze.getName();
            if (ze.isDirectory()) {
                ze = zis.getNextEntry();
                continue;
            }
            // Parent folders come from the part before the last slash. "levels/one.dat" gives pos
            // 6 and subpath "levels", while "main.obb" gives -1, which is clamped to 0, so subpath
            // is empty.
            int pos = filename.lastIndexOf('/');
            if (pos < 0) {
                pos = 0;
            }
            String subpath = filename.substring(0, pos);
            new File(outputFolder + "/" + subpath).mkdirs();
            // Opened without append, so a retry overwrites files left by an earlier run.
            FileOutputStream fout = new FileOutputStream(new File(outputFolder + "/" + ze.getName()), false);
            if (initCount != 1) {
                fout.close();
                throw new Exception("");
            }

            try {
                while ((count = zis.read(buffer)) > 0) {
                    fout.write(buffer, 0, count);
                }
            } finally {
                fout.close();
            }
            ze = zis.getNextEntry();
        }

        if (initCount != 1) {
            throw new Exception("");
        }
        zis.closeEntry();
        zis.close();

    }


    public static void Start(Context context) {
        try {
            countStart();

            AssetManager assetManager = context.getAssets();
            unpackOnFirstStart(context, assetManager);

        } catch (Exception e) {

        }
    }

    private static String countStart() {
        initCount++;

        return " ";
    }
}
