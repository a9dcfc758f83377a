/*
 * Shows an untitled end-of-app dialog holding a banner ad and two buttons. The constructor builds
 * the dialog and starts the ad request through readyDialog. callDialog rebuilds the dialog if it
 * is still null, wires both buttons and shows it. One button opens an external web page through an
 * ACTION_VIEW intent; the other dismisses the dialog and ends the whole process with
 * System.exit(0). Exceptions in either method are printed and swallowed.
 */
package com.ss.showafterjob.common;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ss.showafterjob.R;

public class EndDialog {

    private Context context;
    /**
     * Created once in readyDialog and reused by every callDialog call, which sets the button
     * listeners again each time.
     */
    private Dialog dialog;
    public EndDialog(Context context){
        this.context = context;
        readyDialog();
    }

    //다이얼로그 정보 셋팅
    public void readyDialog(){

        try{
            dialog = new Dialog(context);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.end_dialog);

            AdRequest banrequest = new AdRequest.Builder().build();
            AdView adView = dialog.findViewById(R.id.adView);
            adView.loadAd(banrequest);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    public void callDialog(){

        try{
            // The dialog stays null only when the Dialog constructor threw, so this retries the
            // whole setup, including the ad load.
            if(dialog == null){
                readyDialog();
            }

            Button showApp = dialog.findViewById(R.id.showApp);
            Button finish = dialog.findViewById(R.id.finish);

            showApp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    //다른앱 확인페이지
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://moreapps.example/moreapplink.php"));
                    context.startActivity(intent);
                }
            });

            finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    System.exit(0);
                }
            });

            dialog.show();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
}
