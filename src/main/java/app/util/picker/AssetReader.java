/*
 * Reads a whole text file from the app's assets into one string.
 */
package app.util.picker;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetReader {

    /**
     * Lines are joined without their line breaks. On an IOException the stack trace is printed and
     * the text read so far is returned, which is empty if the open failed.
     */
    public String readAssetText(Context context, String fileName) {
        StringBuilder text = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                text.append(line);
            }
            bf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return text.toString();
    }

}
