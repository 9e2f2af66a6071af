/*
 * Feedback form for one hymn. onCreate inflates the layout, sets the button font, loads the banner
 * and puts the "numero" string extra into a disabled field. sendFeedback, which has the View
 * parameter of a click handler, checks that the description is filled, formats a subject and body
 * from string resource templates and passes them to sendFeedbackMessage, which opens an email send
 * intent.
 */
package com.solvavan.hinario5;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.appbrain.AppBrain;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class HinarioContato extends Activity {
	
     String name;
     EditText nameField;
     EditText feedbackField;
    
     //Admob google
     private AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hinario_contato);  
        
        //load fontes
  		mudarFonts();
        //Admob Google
  		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
		    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		    .addTestDevice("TEST_DEVICE_ID")
		    .build();
		adView.loadAd(adRequest);
        //Instancia o campo nome
        nameField = (EditText)findViewById(R.id.Nome);

        //Capturo o número do hino
        name = getIntent().getStringExtra("numero");
        
        //set do numero do hino
        nameField.setText(name );
        // Disabled so the hymn number cannot be edited; name keeps the value for the message body.
        nameField.setEnabled(false);
        bannerPeq();
}
    
    public void sendFeedback(View button) {
    	EditText feedbackField = (EditText)findViewById(R.id.DescrevaMsg);
    	String feedback = feedbackField.getText().toString();
    	Spinner feedbackSpinner = (Spinner)findViewById(R.id.TipoContato);
    	// The selected spinner item, turned to text, becomes the feedback type used in both
    	// subject and body.
    	String feedbackType = feedbackSpinner.getSelectedItem().toString();
    	// An empty description shows a toast and moves focus back to the field; nothing is sent.
    	if(feedbackField.getText().toString().equals(""))
    	{
    		Toast.makeText(this, "Campo do ERRO está vázio", Toast.LENGTH_LONG).show();
    		feedbackField.requestFocus();
			
    	} else
    	{
    		String subject = formatFeedbackSubject(feedbackType);
    		String message = formatFeedbackMessage(feedbackType,name, feedback);
    		sendFeedbackMessage(subject, message);
    	}
  
    }
    protected String formatFeedbackSubject(String feedbackType) {
    	String strFeedbackSubjectFormat = getResources().getString(R.string.feedbackmessagesubject_format);
    	// The subject template takes the spinner type as its one argument.
    	String strFeedbackSubject = String.format(strFeedbackSubjectFormat, feedbackType);
    	return (strFeedbackSubject);
    } 
    protected String formatFeedbackMessage(String feedbackType,String name, String feedback) {
    	String strFeedbackFormatMsg = getResources().getString(R.string.feedbackmessagebody_format);
    	// Arguments are positional: type, then the description, then the hymn number, so the body
    	// template's placeholders must follow that order.
    	String strFeedbackMsg = String.format(strFeedbackFormatMsg,feedbackType, feedback,name);
    	return (strFeedbackMsg);
    }
 //Inicio Admob    
    public void bannerPeq()
    {
    	// Initialises AppBrain, then builds a request with the emulator and one named device as
    	// test devices and loads it.
    	AppBrain.init(this);
    	
    	// Look up the AdView as a resource and load a request.
    	AdView adView = (AdView) this.findViewById(R.id.adView);
    	AdRequest adRequest = new AdRequest.Builder()
    	    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
    	    .addTestDevice("TEST_DEVICE_ID")
    	    .build();
    	adView.loadAd(adRequest);
    }
 // Fim    
    public void sendFeedbackMessage(String subject, String message) {
        // Intente implicito para enviar um email
        Intent messageIntent = new Intent(Intent.ACTION_SEND);
        
        //seta o destinatário
        String aEmailList[] = { "contato@mail.example" };
        
        // EXTRA_EMAIL takes an array of addresses; here it holds one fixed recipient.
        messageIntent.putExtra(android.content.Intent.EXTRA_EMAIL, aEmailList);
        messageIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        // text/plain lets any app that accepts plain-text sends resolve the intent, not only mail
        // apps.
        messageIntent.setType("text/plain");
        messageIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);
        
            startActivity(messageIntent);
    }
    //Load fonts
	public void mudarFonts()
	{
		//Botão
		Button it0A = (Button)findViewById(R.id.EnviarEmail);
		// Only the send button gets the cream.otf font.
		Typeface Novait0A = Typeface.createFromAsset(getAssets(), "cream.otf");
		it0A.setTypeface(Novait0A);		
	}
}
