// Stand-in for the channel SDK: it logs the results handed to it.
package a.b.c;

import android.content.Intent;
import android.util.Log;

public class middleClass {

    private static final middleClass instance = new middleClass();

    public static middleClass getInstance() {
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("middleClass", "onActivityResult " + requestCode + " " + resultCode + " " + data);
    }
}
