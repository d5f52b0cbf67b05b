// Stand-in for the game engine: a plain view stands for the game's screen.
package com.kk.boot;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class KkActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }
}
