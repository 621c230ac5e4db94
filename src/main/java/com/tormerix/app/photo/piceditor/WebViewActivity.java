/*
 * Full-screen page that shows a bundled text asset: the intent action "policy" selects policy.txt,
 * and any other action selects user.txt. readAsset opens the asset and passes the stream to
 * readStream, which decodes it as UTF-8 and rebuilds the text line by line. If opening fails with
 * an IOException, readAsset returns null and that null goes to setText.
 */
package com.tormerix.app.photo.piceditor;

import android.os.Bundle;
import android.support.v4.R;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class WebViewActivity extends AppCompatActivity {
    private void setupWindow() {
        // requestWindowFeature must run before setContentView, which is why onCreate calls
        // setupWindow first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().setBackgroundDrawable(null);
    }

    public String readAsset(String path) {
        String result = null;
        try {
            result = readStream(getAssets().open(path));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        setContentView(R.layout.activity_web);
        TextView title = this.findViewById(R.id.title);
        this.findViewById(R.id.back).setOnClickListener(new WebViewCloseListener(this));
        String fileName = "user.txt";
        if ("policy".equals(getIntent().getAction())) {
            title.setText("隐私政策");
            fileName = "policy.txt";
        } else {
            title.setText("用户协议");
        }
        String content = readAsset(fileName);
        ((TextView) this.findViewById(R.id.text_content)).setText(content);
    }

    public static String readStream(InputStream inputStream) {
        InputStreamReader in = null;
        try {
            in = new InputStreamReader(inputStream,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        BufferedReader bufReader = new BufferedReader(in);
        String line="";
        StringBuffer result = new StringBuffer("");
        // An IOException partway through returns the lines appended so far.
        try {
            while((line = bufReader.readLine()) != null){
                // readLine strips line terminators, so each line gets a new \n; CRLF input
                // therefore comes back as LF.
                result.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result.toString();
    }
}
