/*
 * Shows a login form, pre-filled from the "userDetailsLogin" preferences when both mobile and
 * password are saved, and checks the input before posting it as form fields to the login URL on a
 * background task. A progress dialog covers the request. If the response body contains "success",
 * the task opens MainActivity, saves the credentials and writes the "loggedIn" status to the
 * "userLoggedIn" preferences. Any other body relaunches this screen, and a request error shows a
 * toast. Both the back button and a successful login write "0" under "closepopup_str" in the
 * "JodhpurDabbawala" preferences before moving to MainActivity.
 */
package rahul.jodhpurdabbawalanew;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import dmax.dialog.SpotsDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class loginPage extends Activity {
    /**
     * Kept so the nested task can build its dialogs on this activity instead of on the task
     * object.
     */
    private Context context = this;
    Button loginButton;
    EditText mobileField, passwordField;
    TextView registerLink, forgotLink;
    /**
     * Set by the login click handler; onPostExecute later reads these fields, not the task's
     * parameters, to save the credentials, so they must be assigned before sendLoginRequest runs.
     */
    String mobileNumber, passwordValue;
    String closepopup_str = "";
    //SharedPreferences create
    SharedPreferences loggedInPrefs,userDetailsPrefs;
    String savedPassword, savedMobile;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_page);
        loginButton = (Button) findViewById(R.id.button3);
        // Swaps in a thread policy that permits everything, so disk or network access on the main
        // thread raises no StrictMode penalty.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);


        userDetailsPrefs = getSharedPreferences("userDetailsLogin", Context.MODE_PRIVATE);
        loggedInPrefs = getSharedPreferences("userLoggedIn", Context.MODE_PRIVATE);
        loggedInPrefs.getString("loggedIn", null);

        // Both values are null on a first launch, when nothing has been saved yet.
        savedMobile = userDetailsPrefs.getString("mobile", null);
        savedPassword = userDetailsPrefs.getString("password", null);



        registerLink = (TextView) findViewById(R.id.textView7);
        forgotLink = (TextView) findViewById(R.id.textView92);
        forgotLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), forgotPassword.class);

                startActivity(i);
                finish();
            }});
        //mobileField = EditText instance
        mobileField = (EditText) findViewById(R.id.editText);
        passwordField = (EditText) findViewById(R.id.editText2);

        // A value is treated as absent when it is missing or is the literal text "null". If only
        // one value is usable, both fields are cleared, so the form is never half-filled.
        if(savedMobile == null || savedPassword == null || savedMobile.equals("null") || savedPassword.equals("null")){
            mobileField.setText("");
            passwordField.setText("");
        }else{
            mobileField.setText(savedMobile);
            passwordField.setText(savedPassword);
        }

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty fields are rejected before the format check, so a blank mobile gets the
                // toast rather than the field error.
                if(!mobileField.getText().toString().equals("") && !passwordField.getText().toString().equals("")) {
                    // accept only numbers starting with 9, 8 or 7 and longer than 9 digits
                    if ((mobileField.getText().toString().startsWith("9") || mobileField.getText().toString().startsWith("8") || mobileField.getText().toString().startsWith("7")) && mobileField.getText().toString().length() > 9) {

                        // Example: "9876543210" passes (starts with 9, length 10), while
                        // "987654321" fails on length and "6123456789" fails on the first
                        // character; only the prefix and length are checked, not that every
                        // character is a digit.
                        mobileNumber = mobileField.getText().toString();
                        passwordValue = passwordField.getText().toString();

                        sendLoginRequest(mobileNumber,passwordValue);

                    } else {
                        mobileField.setError("Invalid Mobile Number");
                    }

                }else{
                    Toast.makeText(loginPage.this, "Both field required", Toast.LENGTH_SHORT).show();
                }
            }
        });
        registerLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), register.class);

                startActivity(i);
                finish();
            }});
    }
    /**
     * Replaces the default back behaviour: it resets the popup flag, opens MainActivity and
     * finishes this screen.
     */
    @Override
    public void onBackPressed(){
        closepopup_str="0";
        Save_closepopup(closepopup_str);
        Intent i = new Intent(getApplicationContext(), MainActivity.class);

        startActivity(i);
        finish();
    }

    private void sendLoginRequest(String mobile, String password) {
        // The parameters arrive in the order given to execute: index 0 is the mobile number and
        // index 1 is the password.
        class SendPostReqAsyncTask extends AsyncTask<String, Void, String> {

            /**
             * Assigned only when handleResponse returns; onPostExecute reads it only after
             * doInBackground returned "success".
             */
            String responseBody;
            AlertDialog dialog = new SpotsDialog(loginPage.this.context);

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Replaces the dialog created with the task by one using the R.style.Custom theme.
                dialog = new SpotsDialog(loginPage.this.context, R.style.Custom);
                dialog.show();
            }

            @Override
            protected String doInBackground(String... params) {


                String mobileSend=params[0];
                String passwordSend=params[1];

                List<NameValuePair> nameValuePairs = new ArrayList<>();
                nameValuePairs.add(new BasicNameValuePair("mobile", mobileSend));
                nameValuePairs.add(new BasicNameValuePair("password", passwordSend));


                try {
                    HttpClient httpClient = new DefaultHttpClient();

                    HttpPost httpPost = new HttpPost(Domain_Name.LOGIN_URL);
                    // Sends the pairs as a form-encoded body, for example
                    // mobile=9876543210&password=abc.
                    httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                    HttpResponse response = httpClient.execute(httpPost);
                    ResponseHandler<String> responseHandler = new BasicResponseHandler();
                    responseBody = responseHandler.handleResponse(response);

                } catch (ClientProtocolException e) {
                    return e.toString();
                } catch (IOException e) {
                    return e.toString();
                }
                return "success";
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);

                // Dismissed before branching, so every outcome closes the dialog.
                dialog.dismiss();

                // Any value other than "success" is exception text, so this branch means the
                // server's reply was actually read.
                if( result.trim().equalsIgnoreCase("success")){

                    //if response is success
                    if( responseBody.contains("success")){
                        // This is a substring match, so any body containing "success" anywhere
                        // counts as a valid login.
                        closepopup_str="0";
                        Save_closepopup(closepopup_str);
                        Intent i = new Intent(getApplicationContext(), MainActivity.class);

                        startActivity(i);
                        finish();
                        Toast toast= Toast.makeText(getApplicationContext(), "Welcome to Lunchbox Express", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();

                        //saving into shared preferences..
                        SharedPreferences.Editor editor = userDetailsPrefs.edit();
                        // Saves the values typed at click time, so the next launch pre-fills them;
                        // commit writes synchronously.
                        editor.putString("mobile", mobileNumber );
                        editor.putString("password", passwordValue);
                        editor.commit();

                        // The stored status value is the literal "LoggedIn" under the key
                        // "loggedIn".
                        String status = "LoggedIn";
                        SharedPreferences.Editor loggedInEditor = loggedInPrefs.edit();
                        loggedInEditor.putString("loggedIn", status);
                        loggedInEditor.commit();

                    }else{
                        //if password and username not validated
                        Intent i = new Intent(getApplicationContext(), loginPage.class);

                        // Relaunching this screen restores the fields from the saved credentials
                        // (or leaves them empty), not from what was just typed.
                        startActivity(i);
                        finish();
                        Toast.makeText(getApplicationContext(), "Incorrect Username or Password", Toast.LENGTH_LONG).show();
                    }

                }else{
                    // Reached for any exception from doInBackground, including HTTP error status
                    // codes, not only an unreachable server.
                    Toast.makeText(getApplicationContext(), "Server Not Online", Toast.LENGTH_LONG).show();
                }

            }
        }

        SendPostReqAsyncTask sendPostReqAsyncTask = new SendPostReqAsyncTask();
        sendPostReqAsyncTask.execute(mobile,password);
    }
    /**
     * Writes the flag to the "JodhpurDabbawala" preferences; any exception is printed and
     * swallowed, so callers always go on to navigate.
     */
    public void Save_closepopup(String closepopup_str)
    {
        try{
            SharedPreferences sharedPref = getSharedPreferences("JodhpurDabbawala", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("closepopup_str", closepopup_str);
            // Commit the edits!
            editor.commit();


        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
