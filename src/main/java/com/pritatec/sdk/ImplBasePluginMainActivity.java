/*
 * Shows a small image button in the bottom-left corner, unless the package name ends in "mi".
 * Tapping the button opens a contact dialog that the user cannot cancel. Activity results go to
 * the shared middleClass instance rather than being handled here.
 */
package com.pritatec.sdk;

import a.b.c.middleClass;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.kk.boot.KkActivity;
import com.pritatec.yzsdds.mi.R;

public class ImplBasePluginMainActivity extends KkActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any package ending in "mi" gets no button. Every other package gets the button, added
        // after the superclass has run its onCreate.
        if(!getPackageName().endsWith("mi")) {
            addBtn();
        }
    }

    public void addBtn(){
        Button btn = new Button(this);
        FrameLayout.LayoutParams layoutPa = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
        btn.setBackgroundResource(R.drawable.kefu);
        layoutPa.gravity = Gravity.BOTTOM | Gravity.LEFT;
        layoutPa.leftMargin = 20;
        layoutPa.bottomMargin = 20;
        // The size of 80 and margins of 20 are raw pixels, not dp, so the button's physical size
        // changes with screen density.
        layoutPa.height=80;
        layoutPa.width=80;
        // addContentView layers the button over the existing content instead of replacing it.
        addContentView(btn, layoutPa);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("====000==","onCreate...3333") ;
                setDialog();
            }
        });

    }

    // Customer service contact dialog
    void setDialog() {
        // Because setCancelable is false, back and outside taps are ignored. Only OK, whose null
        // listener simply dismisses the dialog, closes it.
        AlertDialog.Builder aboutUsAlert = new AlertDialog.Builder(this)
                .setTitle("客服联系").setCancelable(false)
                .setPositiveButton("OK", null)
                .setMessage("尊敬的玩家，您好，如果您有任何疑问或者投诉，请致电联系我们，我们将竭诚为您解答和服务。\n" +
                        " 客服邮箱：service@support.example\n 办公时间：08:00-19:00 (全年)");
        aboutUsAlert.create().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super.onActivityResult is not called, so the result reaches middleClass alone.
        middleClass.getInstance().onActivityResult(requestCode, resultCode, data);
    }

}
