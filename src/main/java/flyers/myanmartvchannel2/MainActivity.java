/*
 * Shows a grid of channels. A tap either loads a page into the main web view, opens a page in a
 * dialog's own web view, or, for position 33, sets a pending action that the interstitial ad
 * listener turns into a browser intent. The grid handler and the dialog builder share state
 * through fields: url1 for the main view, title and url2 for the dialog, and action for
 * onReceiveAd. At start, a background task fetches a small text file and parses it into inter, and
 * a value of 1 stops onReceiveAd from acting. The main view's load progress drives the progress
 * bar and requests a new interstitial when a load completes, and leaving needs two back presses
 * within two seconds.
 */
package flyers.myanmartvchannel2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class MainActivity extends Activity implements AdListener{
	/**
	 * mWebView1 is the page area in the layout. mDialogWebView is created anew by each
	 * showPageDialog call and is read later by that dialog's Close and cancel handlers.
	 */
	WebView mWebView1,mDialogWebView;
	/**
	 * Created in onCreate with this activity as its listener, so every loadAd call in the class
	 * can end in onReceiveAd.
	 */
	private InterstitialAd interstitialAds=null;
	AdRequest adr;
	AdView adView;
	/**
	 * url1 holds the last address sent to the main view. url2 is read by showPageDialog, so
	 * callers must set it, and title, before calling it.
	 */
	String url1,url2;
	ProgressBar progressBar1;
	GridView gridView;
	/**
	 * inter comes from FetchFlagTask and stays 0 until that task parses a number. action is the
	 * pending request that onReceiveAd handles and then sets back to 0.
	 */
	int inter,action;
	int width,height;
	/**
	 * Dialog heading, assigned by the grid handler just before each showPageDialog call.
	 */
	String title;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_activity99);
		Display display = getWindowManager().getDefaultDisplay(); 
		width = display.getWidth();
		height = display.getHeight();
		// This request object is reused for every loadAd call in the class.
		adr = new AdRequest();
        // The fetch runs off the main thread and sets inter only in onPostExecute, so an ad
        // received before then sees inter as 0 and is handled normally.
        new FetchFlagTask().execute("http://www.streams.example/android2/1.txt");
		interstitialAds = new InterstitialAd(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
  		// Registering the activity as listener is what routes loaded ads to onReceiveAd below.
  		interstitialAds.setAdListener(this) ;
  		adr = new AdRequest();
  		interstitialAds.loadAd(adr);
  		interstitialAds.show();
  		mWebView1 = findViewById(R.id.webView1);
        progressBar1 = findViewById(R.id.progressBar1);
        // A maximum of 100 matches the 0 to 100 range that WebView.getProgress reports, so the
        // value can be copied across unchanged.
        progressBar1.setMax(100);
        progressBar1.setProgress(0);
        WebSettings webSettings = mWebView1.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // getActiveNetworkInfo returns null when no network is active, so the null test must come
        // before isConnected.
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
		if (activeNetwork != null && activeNetwork.isConnected()){
			mWebView1.loadUrl(url1);}
		else
        	{
        	Toast.makeText(getApplicationContext(), "No internet Connection: ", Toast.LENGTH_LONG).show();
        	}
	    	// Returning true after loading the address in the same view keeps link navigation
	    	// inside the app instead of handing it to another app. On a load error, the page is
	    	// replaced with a blank one and a toast is shown.
	    	mWebView1.setWebViewClient(new WebViewClient() {
 	           public boolean shouldOverrideUrlLoading(WebView view, String url) {
 	               view.loadUrl(url);
 	               return true;
 	           }
 	           public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
 	            super.onReceivedError(view, errorCode, description, failingUrl);
 	            view.loadUrl("about:blank");
 	            Toast.makeText(getApplicationContext(), "No internet Connection: ", Toast.LENGTH_LONG).show();
 	           }
 	       });
	        
	        // Mirrors the main view's load progress on the bar. When a load reaches 100, it also
	        // requests and shows an interstitial, whose arrival then goes through onReceiveAd.
	        mWebView1.setWebChromeClient(new WebChromeClient() {
	            public void onProgressChanged(WebView view, int progress) {
	                if (progress < 100) {
	                	for(int i=1;i<=1000;i++)
	                	{progressBar1.setProgress(mWebView1.getProgress());}
	                	progressBar1.setProgress(mWebView1.getProgress());
	                }
	                // A value of exactly 100 is the completed-load case, so it runs once per
	                // finished load rather than on every progress step.
	                if (progress == 100) {
	               	interstitialAds.loadAd(adr);
		  	        interstitialAds.show();
		  	        progressBar1.setProgress(100);}
	            }
	        });
	    mWebView1.setBackgroundColor(Color.parseColor("#5b5b5b"));
	    // The home page is assigned and loaded here whether or not the earlier connectivity test
	    // passed.
	    url1 = "http://streams.example/home.php";
  	    mWebView1.loadUrl(url1);
  	    gridView = findViewById(R.id.gridView1);
       	// ImageAdapter supplies the tiles, and a tile's position selects one branch of the click
       	// handler below. Reordering the adapter's items changes which address each tile opens.
       	gridView.setAdapter(new ImageAdapter(this)); 
       	//-----------------------------------------------------------------------------------------GridView
       	gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
         public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
 	    // Every tap first sets action to 5, which onReceiveAd treats as show-only. For example, a
 	    // tap on position 3 leaves action at 5, the page load finishes, an ad arrives, and
 	    // onReceiveAd only shows it and resets action to 0.
 	    action=5;		
        // Positions 0 to 11 and 32 follow one pattern: check connectivity, blank the main view,
        // then load that tile's page. When offline, they only blank the view and show a toast.
        if(position == 0)
 	    {
	 	ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	 	NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
	 	if (activeNetwork != null && activeNetwork.isConnected())
	    {
	 	// Loading a blank page first clears the previous page before the new address is requested.
	 	mWebView1.loadUrl("about:blank");
	 	url1 = "http://streams.example/android2/mrtv.php";
  	    mWebView1.loadUrl(url1);
	    }
	    else
	    {
	    mWebView1.loadUrl("about:blank");
	 	Toast.makeText(getApplicationContext(), "No internet Connection: ", Toast.LENGTH_LONG).show();
	 	}
		}
		else if(position == 1)
 	    {
	 	ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	 	NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
	 	if (activeNetwork != null && activeNetwork.isConnected())
	    {
	 	mWebView1.loadUrl("about:blank");
	 	url1 = "http://streams.example/android2/mrtv4.php";
  	    mWebView1.loadUrl(url1);
	    }
	    else
	    {
	    mWebView1.loadUrl("about:blank");
	 	Toast.makeText(getApplicationContext(), "No internet Connection: ", Toast.LENGTH_LONG).show();
	 	}
		}
		else if(position == 2)
 	    {
	 	ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	 	NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
	 	if (activeNetwork != null && activeNetwork.isConnected())
	    {
	 	mWebView1.loadUrl("about:blank");
	 	url1 = "http://streams.example/android2/channel7.php";
  	    mWebView1.loadUrl(url1);
	    }
	    else
	    {
	    mWebView1.loadUrl("about:blank");
	 	Toast.makeText(getApplicationContext(), "No internet Connection: ", Toast.LENGTH_LONG).show();
	 	}
		}
		else if(position == 3)
 	    {
	 	ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	 	NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
	 	if (activeNetwork != null && activeNetwork.isConnected())
	    {
	 	mWebView1.loadUrl("about:blank");
	 	url1 = "http://streams.example/android2/5plus.php";
  	    mWebView1.loadUrl(url1);
	    }
	    else
	    {
	    mWebView1.loadUrl("about:blank");
	 	Toast.makeText(getApplicationContext(), "No internet Connection: ", Toast.LENGTH_LONG).show();
	 	}
		}
		else if(position == 4)
 	    {
	 	ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	 	NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
	 	if (activeNetwork != null && activeNetwork.isConnected())
	    {
	 	mWebView1.loadUrl("about:blank");
	 	url1 = "http://streams.example/android2/utd.php";
  	    mWebView1.loadUrl(url1);
	    }
	    else
	    {
	    mWebView1.loadUrl("about:blank");
	 	Toast.makeText(getApplicationContext(), "No internet Connection: ", Toast.LENGTH_LONG).show();
	 	}
		}
		else if(position == 5)
 	    {
	 	ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	 	NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
	 	if (activeNetwork != null && activeNetwork.isConnected())
	    {
	 	mWebView1.loadUrl("about:blank");
	 	url1 = "http://streams.example/android2/buddha.php";
  	    mWebView1.loadUrl(url1);
	    }
	    else
	    {
	    mWebView1.loadUrl("about:blank");
	 	Toast.makeText(getApplicationContext(), "No internet Connection: ", Toast.LENGTH_LONG).show();
	 	}
		}
		else if(position == 6)
 	    {
	 	ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	 	NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
	 	if (activeNetwork != null && activeNetwork.isConnected())
	    {
	 	mWebView1.loadUrl("about:blank");
	 	url1 = "http://streams.example/android2/mntv.php";
  	    mWebView1.loadUrl(url1);
	    }
	    else
	    {
	    mWebView1.loadUrl("about:blank");
	 	Toast.makeText(getApplicationContext(), "No internet Connection: ", Toast.LENGTH_LONG).show();
	 	}
		}
		else if(position == 7)
 	    {
	 	ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	 	NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
	 	if (activeNetwork != null && activeNetwork.isConnected())
	    {
	 	mWebView1.loadUrl("about:blank");
	 	url1 = "http://streams.example/android2/hluttaw.php";
  	    mWebView1.loadUrl(url1);
	    }
	    else
	    {
	    mWebView1.loadUrl("about:blank");
	 	Toast.makeText(getApplicationContext(), "No internet Connection: ", Toast.LENGTH_LONG).show();
	 	}
		}
		else if(position == 8)
 	    {
	 	ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	 	NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
	 	if (activeNetwork != null && activeNetwork.isConnected())
	    {
	 	mWebView1.loadUrl("about:blank");
	 	url1 = "http://streams.example/android2/sport1.php";
  	    mWebView1.loadUrl(url1);
	    }
	    else
	    {
	    mWebView1.loadUrl("about:blank");
	 	Toast.makeText(getApplicationContext(), "No internet Connection: ", Toast.LENGTH_LONG).show();
	 	}
		}
		else if(position == 9)
 	    {
	 	ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	 	NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
	 	if (activeNetwork != null && activeNetwork.isConnected())
	    {
	 	mWebView1.loadUrl("about:blank");
	 	url1 = "http://streams.example/android2/sport2.php";
  	    mWebView1.loadUrl(url1);
	    }
	    else
	    {
	    mWebView1.loadUrl("about:blank");
	 	Toast.makeText(getApplicationContext(), "No internet Connection: ", Toast.LENGTH_LONG).show();
	 	}
		}
		else if(position == 10)
 	    {
	 	ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	 	NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
	 	if (activeNetwork != null && activeNetwork.isConnected())
	    {
	 	mWebView1.loadUrl("about:blank");
	 	url1 = "http://streams.example/android2/sport3.php";
  	    mWebView1.loadUrl(url1);
	    }
	    else
	    {
	    mWebView1.loadUrl("about:blank");
	 	Toast.makeText(getApplicationContext(), "No internet Connection: ", Toast.LENGTH_LONG).show();
	 	}
		}
		else if(position == 11)
 	    {
	 	ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	 	NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
	 	if (activeNetwork != null && activeNetwork.isConnected())
	    {
	 	mWebView1.loadUrl("about:blank");
	 	url1 = "http://streams.example/android2/mma.php";
  	    mWebView1.loadUrl(url1);
	    }
	    else
	    {
	    mWebView1.loadUrl("about:blank");
	 	Toast.makeText(getApplicationContext(), "No internet Connection: ", Toast.LENGTH_LONG).show();
	 	}
		}
		else if(position == 12)
 	    {
        	// The main view is blanked without a connectivity check; showPageDialog performs its own
        	// check before loading url2.
        	mWebView1.loadUrl("about:blank");
 	    	// Positions 12 to 31 and 34 only set the dialog title and address, then let
 	    	// showPageDialog open the page in its own web view.
 	    	title = "1 Myanmar";
 	    	url2 = "http://streams.example/android2/1.php";
 	    	showPageDialog();
 	    	}
        else if(position == 13)
 	    {
        	mWebView1.loadUrl("about:blank");
 	    	title = "7Day TV";
 	    	url2 = "http://streams.example/android2/2.php";
 	    	showPageDialog();
 	    }
        else if(position == 14)
 	    {
        	mWebView1.loadUrl("about:blank");
 	    	title = "BBC Burmese";
 	    	url2 = "http://streams.example/android2/3.php";
 	    	showPageDialog();
 	    }
        else if(position == 15)
 	    {
        	mWebView1.loadUrl("about:blank");
 	    	title = "DVB Debate";
 	    	url2 = "http://streams.example/android2/4.php";
 	    	showPageDialog();
        }
        else if(position == 16)
 	    {
        	mWebView1.loadUrl("about:blank");
 	    	title = "DVB Channel";
 	    	url2 = "http://streams.example/android2/5.php";
 	    	showPageDialog();
        }
        else if(position == 17)
 	    {
        	mWebView1.loadUrl("about:blank");
 	    	title = "Eleven Broadcasting";
 	    	url2 = "http://streams.example/android2/6.php";
 	    	showPageDialog();
        }
        else if(position == 18)
 	    {
        	mWebView1.loadUrl("about:blank");
 	    	title = "Irrawaddy News";
 	    	url2 = "http://streams.example/android2/7.php";
 	    	showPageDialog();
        }
        else if(position == 19)
 	    {
        	mWebView1.loadUrl("about:blank");
 	    	title = "Kamayut Online TV";
 	    	url2 = "http://streams.example/android2/8.php";
 	    	showPageDialog();
        }
        else if(position == 20)
 	    {
        	mWebView1.loadUrl("about:blank");
 	    	title = "Mizzima Channel";
 	    	url2 = "http://streams.example/android2/9.php";
 	    	showPageDialog();
        }
        else if(position == 21)
 	    {
        	mWebView1.loadUrl("about:blank");
		    title = "RFA Burmese";
		    url2 = "http://streams.example/android2/10.php";
		    showPageDialog();
        }
        else if(position == 22)
 	    {
        	mWebView1.loadUrl("about:blank");
 	    	title = "VOA Burmese";
 	    	url2 = "http://streams.example/android2/11.php";
 	    	showPageDialog();
        }
        else if(position == 23)
 	    {
        	mWebView1.loadUrl("about:blank");
 	    	title = "MCN TV News Channel";
 	    	url2 = "http://streams.example/android2/12.php";
 	    	showPageDialog();
        }
        else if(position == 24)
 	    {
        	mWebView1.loadUrl("about:blank");
 	    	title = "Let's Talk";
 	    	url2 = "http://streams.example/android2/13.php";
 	    	showPageDialog();
        }
        else if(position == 25)
 	    {
        	mWebView1.loadUrl("about:blank");
 	    	title = "Myanmar Celebrity";
 	    	url2 = "http://streams.example/android2/14.php";
 	    	showPageDialog();
        }
        else if(position == 26)
 	    {
        	mWebView1.loadUrl("about:blank");
 	    	title = "Myanmar Idol";
 	    	url2 = "http://streams.example/android2/15.php";
 	    	showPageDialog();
        }
        else if(position == 27)
 	    {
        	mWebView1.loadUrl("about:blank");
 	    	title = "Myanmar Lethwei";
 	    	url2 = "http://streams.example/android2/16.php";
 	    	showPageDialog();
        }
        else if(position == 28)
 	    {
        	mWebView1.loadUrl("about:blank");
 	    	title = "Myanmar's Got Talent";
 	    	url2 = "http://streams.example/android2/17.php";
 	    	showPageDialog();
        }
        else if(position == 29)
 	    {
        	mWebView1.loadUrl("about:blank");
 	    	title = "Melody World";
 	    	url2 = "http://streams.example/android2/18.php";
 	    	showPageDialog();
        }
        else if(position == 30)
 	    {
        	mWebView1.loadUrl("about:blank");
 	    	title = "Health Fix";
 	    	url2 = "http://streams.example/android2/19.php";
 	    	showPageDialog();
        }
        else if(position == 31)
 	    {
        	mWebView1.loadUrl("about:blank");
 	    	title = "Yangon View";
 	    	url2 = "http://streams.example/android2/20.php";
 	    	showPageDialog();
        }
        else if(position == 32)
 	    {
	 		ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		 	NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
		 	if (activeNetwork != null && activeNetwork.isConnected())
		    {
		 	mWebView1.loadUrl("about:blank");
		 	url1 = "http://streams.example/android2/shwefm.php";
	  	    mWebView1.loadUrl(url1);
		    }
		    else
		    {
		    mWebView1.loadUrl("about:blank");
		 	Toast.makeText(getApplicationContext(), "No internet Connection: ", Toast.LENGTH_LONG).show();
		 	}
			}
        else if(position == 33)
       {
	 		ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		 	NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
		 	if (activeNetwork != null && activeNetwork.isConnected())
		    {
		 		mWebView1.loadUrl("about:blank");
		 		// Position 33 does not load a page directly. Setting action to 2 and requesting an
		 		// ad means onReceiveAd opens the matching page in an outside browser once an ad
		 		// arrives, unless inter is 1.
		 		action=2;
       			interstitialAds.loadAd(adr);
  	        	interstitialAds.show();
  	        	// The toast covers the delay between the tap and the ad arriving, because nothing
  	        	// is opened until then.
  	        	Toast.makeText(getApplicationContext(), "Please Wait ..", Toast.LENGTH_LONG).show();
		    }
		    else
		    {
		    mWebView1.loadUrl("about:blank");
		 	Toast.makeText(getApplicationContext(), "No internet Connection: ", Toast.LENGTH_LONG).show();
		 	}
			}
        else if(position == 34)
        {
            // Unlike the other dialog tiles, this branch leaves the main view's current page in
            // place behind the dialog. Positions above 34 match no branch, so the tap only leaves
            // action at 5.
            title = "Credit";
            url2 = "http://streams.example/android2/credit.php";
            showPageDialog();
        }
     }
   });
		}
	
 
	/**
	 * The empty callbacks satisfy the AdListener interface, and only onReceiveAd acts on ad
	 * events.
	 */
	@Override
	public void onDismissScreen(Ad ad) {
		
	}
	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
		
	}
	@Override
	public void onLeaveApplication(Ad ad) {
		
	}
	@Override
	public void onPresentScreen(Ad ad) {
		
	}
	@Override
	public void onReceiveAd(Ad ad) {
		// Runs each time an interstitial finishes loading. With inter equal to 1, every pending
		// action is ignored. Actions 1 to 4 each open one fixed address in another app through
		// ACTION_VIEW, while action 5 or more only shows the ad. Each handled case resets action
		// to 0, so a later ad with action 0 matches no branch and does nothing.
		if(inter!=1){
 		if(action==1){
 			String url =  "http://streams.example/android2/movies.php";
                  Intent i = new Intent(Intent.ACTION_VIEW);
                  i.setData(Uri.parse(url));
                  startActivity(i);
                  // Resetting action to 0 after starting the browser stops the next ad from
                  // starting it again.
                  interstitialAds.show();action=0;
                  }
           else if(action==2){
 			String url =  "http://streams.example/android2/football.php";
                  Intent i = new Intent(Intent.ACTION_VIEW);
                  i.setData(Uri.parse(url));
                  startActivity(i);
                  interstitialAds.show();action=0;
                  }
           else if(action==3){
 			String url =  "http://chat.streams.example";
                  Intent i = new Intent(Intent.ACTION_VIEW);
                  i.setData(Uri.parse(url));
                  startActivity(i);
                  interstitialAds.show();action=0;
                  }
           else if(action==4){
 			String url =  "http://streams.example/android2/mitv.php";
                  Intent i = new Intent(Intent.ACTION_VIEW);
                  i.setData(Uri.parse(url));
                  startActivity(i);
                  interstitialAds.show();action=0;
                  }
 		else if(action>=4)
 		{
	  	interstitialAds.show();
	  	action=0;
	  	}
        }
 	}
		
	/**
	 * Set by the first back press and cleared two seconds later by a posted Runnable.
	 * onBackPressed exits only while it is true.
	 */
	boolean doubleBackToExitPressedOnce = false;
	/**
	 * Requests an interstitial, then builds a dialog around a new web view. mDialogWebView is replaced
	 * on each call, so it always refers to the most recently opened dialog.
	 */
	public void showPageDialog()
    {
		// Each dialog opening also requests an interstitial, so a received ad passes through
		// onReceiveAd with the action the grid handler left, usually 5.
		interstitialAds.loadAd(adr);
  	    interstitialAds.show();
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
 		alert.setTitle (title);
        LinearLayout layout = new LinearLayout(this);
        // A fresh web view per dialog means nothing from a previously opened dialog carries over.
        mDialogWebView = new WebView(this);
 			WebSettings webSettings = mDialogWebView.getSettings();
 	        webSettings.setJavaScriptEnabled(true);
 	        // Starting from a blank page means that, when offline, the dialog still opens with an
 	        // empty view rather than no content.
 	        mDialogWebView.loadUrl("about:blank");
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
 		NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
 		// The address is loaded and the navigation client is attached only when a connection is
 		// active. The dialog is still built and shown in both cases.
 		if (activeNetwork != null && activeNetwork.isConnected()){
 			mDialogWebView.loadUrl(url2);
 			mDialogWebView.setWebViewClient(new WebViewClient() {
 	           public boolean shouldOverrideUrlLoading(WebView view, String url) {
 	               view.loadUrl(url);
 	               return true;
 	           }
 	           public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
 	            super.onReceivedError(view, errorCode, description, failingUrl);
 	            view.loadUrl("about:blank");
 	            Toast.makeText(getApplicationContext(), "No internet Connection: ", Toast.LENGTH_LONG).show();
 	           }
 	      });
 		}
 		else
        {
        	Toast.makeText(getApplicationContext(), "No internet Connection: ", Toast.LENGTH_LONG).show();
        }
        layout.addView(mDialogWebView);
        alert.setView(layout);
        alert.setNegativeButton("Close", new DialogInterface.OnClickListener() {
         public void onClick(DialogInterface dialog, int id) 
         {dialog.dismiss();progressBar1.setProgress(0);mDialogWebView.loadUrl("about:blank");}
        });
        // A back press or a tap outside cancels the dialog; its page is blanked as Close does.
        alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
         public void onCancel(DialogInterface dialog) 
         {mDialogWebView.loadUrl("about:blank");}
        });
        // show() returns at once, and the buttons and cancel listener run later on the main
        // thread.
        alert.show();
	}
	@Override
	  public void onBackPressed() {
	      // The first press sets the flag and shows a toast, and a second press inside the window
	      // passes to the default back handling. For example, presses at 0 s and 1.5 s exit, while
	      // presses at 0 s and 2.5 s just show the toast again.
	      if (doubleBackToExitPressedOnce) {
	          super.onBackPressed();
	          return;
	      }
	      this.doubleBackToExitPressedOnce = true;
	      Toast.makeText(this, "Press Again to EXIT.", Toast.LENGTH_SHORT).show();
	      // The Handler is bound to the main thread's looper, so the flag reset after 2000 ms runs
	      // on the same thread as onBackPressed.
	      new Handler().postDelayed(new Runnable() {
	    @Override
	          public void run() {
	              doubleBackToExitPressedOnce=false;                       
	          }
	      }, 2000);
	  }
 /**
  * Downloads the text at the given address and stores its integer value in inter. The download
  * runs in doInBackground and the parse runs in onPostExecute on the main thread.
  */
 class FetchFlagTask extends AsyncTask<String, String, String> {
	    @Override
	    protected String doInBackground(String... uri) {
	        HttpClient httpclient = new DefaultHttpClient();
	        HttpResponse response;
	        String responseString = null;
	        try {
	            response = httpclient.execute(new HttpGet(uri[0]));
	            StatusLine statusLine = response.getStatusLine();
	            if(statusLine.getStatusCode() == HttpStatus.SC_OK){
	                ByteArrayOutputStream out = new ByteArrayOutputStream();
	                response.getEntity().writeTo(out);
	                // ByteArrayOutputStream.toString decodes the bytes with the platform default
	                // charset.
	                responseString = out.toString();
	                out.close();
	            } else{
	                //Closes the connection.
	                response.getEntity().getContent().close();
	            }
	        } catch (ClientProtocolException e) {
	        } catch (IOException e) {
	        }
	        // Shutting down the connection manager after either path releases the connections this
	        // one-off client opened.
	        httpclient.getConnectionManager().shutdown();
	        return responseString;
	    }
	    @Override
	    protected void onPostExecute(String result) {
	        super.onPostExecute(result);
	        try{
	        // Integer.parseInt does not trim whitespace and throws on null, and the catch then
	        // leaves inter unchanged. For example, a body of "1" sets inter to 1 and stops ad
	        // actions, while "1\n" or a failed download leaves inter at 0.
	        inter= Integer.parseInt(result); 
	        }
	        catch (Exception e) {
			}
	    }
	 }
}
