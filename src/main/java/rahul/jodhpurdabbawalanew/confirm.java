/*
 * Order confirmation screen: on opening it posts the saved mobile number to CONFIRM_URL on a
 * background task behind a spinner that cannot be cancelled. From the reply's "result" array it
 * shows the order id with a "JD" prefix, or a toast when the reply says failure or no reply
 * arrived. The button moves on to CompleteOrder_Act, and the back key does nothing, so that button
 * is the only way out.
 */
package rahul.jodhpurdabbawalanew;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class confirm extends AppCompatActivity {

    String getPrefB;
    private Context context = this;
    TextView orderNumber;
    SharedPreferences sharedPreferences2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_confirm);

        orderNumber = (TextView)findViewById(R.id.textView16);


        sharedPreferences2 = getSharedPreferences("userDetailsLogin",MODE_PRIVATE);
        // May be null if no mobile was ever saved; it is posted as it is.
        getPrefB = sharedPreferences2 .getString("mobile", null);
        Button b1 = (Button)findViewById(R.id.button5);
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(getApplicationContext(),CompleteOrder_Act.class);
                startActivity(i);
                finish();
            }
        });
        // Runs on every onCreate, so rebuilding the activity sends the request again.
        sendRequest(getPrefB);

    }
    private void sendRequest(final String mobile){

        class SendPostReqAsyncTask extends AsyncTask<String, Void, String> {

            String response1;
            /**
             * Replaced in onPreExecute by a dialog with the custom style before it is ever shown.
             */
            AlertDialog dialog = new SpotsDialog(context);

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                dialog = new SpotsDialog(confirm.this.context, R.style.Custom);
                dialog.setCancelable(false);
                dialog.show();
            }

            @Override
            protected String doInBackground(String... params) {

                String mobileSend = params[0];






                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

                //add name value pairs which you want to send to the server
                nameValuePairs.add(new BasicNameValuePair("mobile", mobileSend));

                // Network errors are caught and dropped, and BasicResponseHandler throws for HTTP
                // status 300 or above, so any failure leaves response1 null.
                try
                {
                    HttpClient httpClient = new DefaultHttpClient();
                    HttpPost httpPost = new HttpPost(Domain_Name.CONFIRM_URL);
                    httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                    HttpResponse response = httpClient.execute(httpPost);
                    ResponseHandler<String> responseHandler=new BasicResponseHandler();
                    response1 = responseHandler.handleResponse(response);




                }
                catch (ClientProtocolException e)
                {

                }
                catch (IOException e)
                {

                }

                // The result is fixed, so success is judged by response1 in onPostExecute, not by
                // this value.
                return "success";
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                dialog.dismiss();


                // a failed request leaves response1 unset
                if (result.trim().equalsIgnoreCase("success") && response1 != null)
                {
                    // Any reply containing "failure" anywhere in its text counts as failed, even
                    // inside valid JSON.
                    if(response1.contains("failure")){
                        Toast.makeText(getApplicationContext(), "Sorry Something went wrong!", Toast.LENGTH_LONG).show();
                    }
                    else{

                        String orderId =null;
                        JSONObject repObj = null;
                        try {
                            repObj = new JSONObject(response1);
                            JSONArray jsonMainNode = repObj.optJSONArray("result");
                            // Each element overwrites orderId, so the last one wins; for example
                            // ids 101 then 102 show "JD102".
                            for (int i = 0; i < jsonMainNode.length(); i++) {
                                JSONObject jsonChildNode = jsonMainNode.getJSONObject(i);

                                // optString gives "" for a missing key, showing just "JD"; an
                                // empty array leaves orderId null and shows "JDnull".
                                orderId = jsonChildNode.optString("orderId");



                            }
                            orderNumber.setText("JD"+orderId);

                        } catch (JSONException e) {
                            // A malformed reply is logged and the order number text is left as it
                            // was.
                            e.printStackTrace();
                        }


                    }




                }
                else
                {
                    // Shown when the request failed or returned an error status.
                    Toast.makeText(getApplicationContext(), "Server Not Online", Toast.LENGTH_LONG).show();
                }

            }
        }

        SendPostReqAsyncTask sendPostReqAsyncTask= new SendPostReqAsyncTask();
        sendPostReqAsyncTask.execute(mobile);
    }


    /**
     * Empty on purpose of the flow: back is ignored, so the button is the only way off this
     * screen.
     */
    public void onBackPressed() {
    }
}
