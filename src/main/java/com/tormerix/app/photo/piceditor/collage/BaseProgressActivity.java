/*
 * Base activity that owns one loading dialog fragment for its subclasses. showProgress removes any
 * dialog it already holds and shows a new one carrying the collage wait text. dismissProgress
 * dismisses and removes the dialog, then clears the field, so both methods may be called
 * repeatedly.
 */
package com.tormerix.app.photo.piceditor.collage;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import com.tormerix.app.photo.piceditor.R;

public class BaseProgressActivity extends AppCompatActivity {
    protected LoadingDialogFragment progressDialog;
    private int progressMode = 0;

    public void dismissProgress() {
        try {
            if (this.progressDialog != null) {
                // Allowing state loss lets dismissal go ahead after the activity state has been
                // saved; exceptions here are caught and ignored below.
                this.progressDialog.dismissAllowingStateLoss();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                if (!(this.progressDialog == null || transaction == null)) {
                    transaction.remove(this.progressDialog);
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
                this.progressDialog = null;
            }
        } catch (Exception e) {
        }
    }

    public void showProgress() {
        try {
            if (this.progressDialog != null) {
                // A dialog already held is removed and dropped, so a repeated call does not add a
                // second one.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                if (transaction != null) {
                    transaction.remove(this.progressDialog);
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
                this.progressDialog = null;
            }
            if (this.progressDialog == null) {
                this.progressDialog = new LoadingDialogFragment();
                this.progressDialog.setDialogStyle(this.progressMode);
                Bundle arguments = new Bundle();
                arguments.putString("text", getResources().getString(R.string.collage_wait));
                this.progressDialog.setArguments(arguments);
            }
            // If show throws, the exception is ignored and progressDialog keeps the new instance.
            this.progressDialog.show(getSupportFragmentManager(), "process");


        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);

        computeLoopSum();


    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 finishes the activity; false is returned for every key, so the event is not
        // marked as handled.
        if (keyCode == 4) {
            finish();
        }
        return false;
    }


    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * Adds 0 and then 1 to a start of 1, returning 2.
     */
    public int computeLoopSum()
    {
        int i ;
        int s=1;
        for(i=0;i<2;i++)
        {
            s+=i;

        }
        return s;
    }
}
