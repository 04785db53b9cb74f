/*
 * Plays one or two bundled video resources in a single VideoView. With two clips, left and right
 * buttons switch between them; with one, a center button plays it, and each button toggles between
 * play and pause. Positions and toggle flags are kept in fields on Globals, so they outlive this
 * activity. onPause records whether a clip was playing and finishes the activity, and touching the
 * video opens FullActivity with the current URI. When the activity is created again, displayView
 * reads those fields to restore labels, button images and playback. playLeft, playRight,
 * singleVideo and repeatVideo each load a source and then call playVideo, whose prepared listener
 * seeks to that button's stored position.
 */
package com.zalnorix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

public class VideoMenuActivity  extends Activity{
	
	Button left,right,center,cont;
	VideoView vdo;
	Uri video;
	Context ctx;
	ImageView im;
	MediaController mc; 
	TextView tv,centertext,scrtext,left_btntext,right_btntext;
	LinearLayout lyn;
	/**
	 * Set on the replay-after-finish paths; while true, the next pause skips saving the current
	 * position and then clears the flag.
	 */
	boolean done = false;
	boolean restart = false;
	/**
	 * Set to 1 only around the replay-after-finish calls to playLeft or playRight, so they skip
	 * saving the other clip's position.
	 */
	int again = 0;
	/**
	 * displayView sets this to 0 when the left side returns with position 0 (the clip looped after
	 * finishing); the next left tap then restarts from the start and resets it to 1. rgt_complete
	 * does the same for the right side.
	 */
	int left_complete = 1;
	int rgt_complete = 1;
	int ctr_complete = 1;
	

    @Override
    public void onCreate(Bundle savedInstanceState) {

    	super.onCreate(savedInstanceState);
	    // requestWindowFeature must be called before setContentView, and setFeatureInt below must
	    // follow it, or the custom title is not applied.
	    requestWindowFeature( Window.FEATURE_CUSTOM_TITLE );
	    System.gc();
        setContentView(R.layout.videotext);
        scrtext = findViewById(R.id.scroll_text);
        cont=findViewById(R.id.cont); 
        getWindow().setFeatureInt( Window.FEATURE_CUSTOM_TITLE, R.layout.window_title );
        ctx=this;	
        tv = findViewById(R.id.title_text);
       
        left_btntext = findViewById(R.id.left_text);
        right_btntext = findViewById(R.id.right_text);
       
        centertext = findViewById(R.id.ceter_text);
		
       	
        left = findViewById(R.id.leftvdo);
        
	    right = findViewById(R.id.rightvdo);
 	    center = findViewById(R.id.cetervdo);
         
        vdo=findViewById(R.id.video);
        mc = new MediaController(ctx);
        mc.setMediaPlayer(vdo);
        
		 // First entry with vdo_check true copies the intent's extras into Globals; extras are
		 // read without a null check, so the launching intent must carry them. Later entries reuse
		 // the values already held in Globals.
		 if(Globals.vdo_check) {
        	Bundle extras = getIntent().getExtras();
            Globals.vdoid = extras.getInt("left_video");
            Globals.secvdo = extras.getInt("right_video");
			Globals.scrlText = extras.getString("text");
            Globals.lftTxt = extras.getString("lefttext");
            Globals.rgtTxt = extras.getString("righttext");
            String textval = extras.getString("continue");
            Globals.tlt=extras.getString("title");
            tv.setText(Globals.tlt);
            // A nonzero btmp shows the continue button and stores the value in popup_image;
            // displayView shows cont again on later entries whenever popup_image is nonzero.
            int val=extras.getInt("btmp");
            if(val!=0) {
            Globals.Text=textval;
            	cont.setVisibility(View.VISIBLE);
            Globals.popup_image=val;	
            }
            Log.i("message", "scrlText" + Globals.scrlText);
        	displayView();
        
        }else {
        	tv.setText(Globals.tlt);
        	displayView();
        }
        
  
        left.setOnClickListener(new View.OnClickListener() {
             public void onClick(View v) {
                 Globals.left_tap = true;
                 // check true means left is idle, so this tap starts it: the left button shows the
                 // pause image and the right button is reset to its play image.
                 if (Globals.check) {
                     left.setBackgroundResource(R.drawable.pause);
                     right.setBackgroundResource(R.drawable.btn_rgt);
                     Globals.check = false;
                     Globals.thrdcheck = true;
                     Globals.autoplay = 1;
                     if (Globals.conflict == 0) {
                         playLeft();
                   
                     } else if (Globals.conflict == 1) {
                         // Left was the last side tapped, so it resumes from Globals.pos. If the
                         // clip had finished and displayView set left_complete to 0, playLeft
                         // restarts it with again set to 1, which keeps the right position from
                         // being overwritten. Otherwise repeatVideo reloads left at pos.
                         if (Globals.left_side) {
                             Globals.left = Globals.pos;
                             if (Globals.fullvideo_finish && left_complete == 0) {
                                 done = Globals.fullvideo_finish;
                                 Globals.conflict = 0;
                                 again = 1;
                                 playLeft();
                                 Globals.fullvideo_finish = false;
                                 again = 0;
                                 left_complete = 1;
                             } else {
                                 repeatVideo(left);
                             }
                         }else {
                             // Coming from the right side, left starts at 0; playLeft first saves
                             // the right clip's current position.
                             Globals.left = 0;
                             playLeft();
                         }        
                       
                     }
                 } else if(!Globals.check) {
                     left.setBackgroundResource(R.drawable.btn_left);
                     vdo.pause();
                     if (Globals.conflict == 0 && Globals.left_side) {
                         if (done == false) {
                             Globals.left = vdo.getCurrentPosition();
                         }
                     }
                     if (done) {
                         done = false;
                     }
                     Log.i("check the val", "positon of seek" + Globals.left);
                     Globals.check = true;
                     vdo.requestFocus();
                     Globals.exist_url_left = 1;
                     Globals.conflict = 0;
                 }
                 // left_side records the last side tapped: true for left, false for right.
                 Globals.left_side = true;

             }
         });
        
        right.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Globals.left_tap = false;
                // Mirrors the left handler; it does nothing to playback when there is no second
                // clip (secvdo is 0).
                if (Globals.sec_check && Globals.secvdo != 0) {				
                    right.setBackgroundResource(R.drawable.pause);
                    left.setBackgroundResource(R.drawable.btn_left);
                    Globals.sec_check = false;
                    Globals.thrdcheck = true;
                    Globals.autoplay = 1;
                    if (Globals.conflict == 0) {

                        playRight();
                    } else if (Globals.conflict == 1) {
                        if (!Globals.left_side) {
                            Globals.right = Globals.pos;	
                            if (Globals.fullvideo_finish && rgt_complete == 0) {					
                                done = Globals.fullvideo_finish;
                                Globals.conflict = 0;
                                again = 1;
                                playRight();
                                Globals.fullvideo_finish = false;
                                again = 0;
                                rgt_complete = 1;
                            } else {
                                repeatVideo(right);
                            }
                        } else {

                            Globals.right = 0;
                            playRight();
                        }    
                    
                    }
                } else if(!Globals.sec_check) {

                    right.setBackgroundResource(R.drawable.btn_rgt);
                    vdo.pause();
                    if (Globals.conflict == 0 && Globals.left_side == false) {
                        if (done == false) {
                            Globals.right = vdo.getCurrentPosition();
                        }
                    }
                    if (done) {
                        done = false;
                    }
                    Log.i("check the val", "positon of seek" + Globals.right);
                    Globals.sec_check = true;
                    Globals.thrdcheck = true;
                    Globals.conflict = 0;			
                    Globals.exist_url_right = 1;
                    vdo.requestFocus();
                }
                Globals.left_side = false;
            }
        });
        
        center.setOnClickListener(new View.OnClickListener() {
           
            public void onClick(View v) {
                // thrdcheck true means the center clip is idle, so this tap plays it. Setting
                // check and sec_check to true leaves both side buttons idle.
                if (Globals.thrdcheck) {

                    vdo.pause();
                    center.setBackgroundResource(R.drawable.pause_btn_big);
                    Globals.thrdcheck = false;
                    Globals.sec_check = true;
                    Globals.check = true;
                    // First center play. The prepared listener reads Globals.center when it fires,
                    // so assigning it just after singleVideo still decides where playback starts.
                    if (Globals.exist_url_center == 0) {
                        singleVideo();
                        if (Globals.exist_url_center == 0) {
                            Globals.center = 0;
                        } else {						 	
                            vdo.seekTo(Globals.pos);
                        }
                    } else if (Globals.exist_url_center == 1) {

                        // A finished clip (pos 0 with done set) restarts from 0 through
                        // singleVideo.
                        if (Globals.pos == 0 && done) {
                            Globals.center = 0;
                            done = false;
                            singleVideo();
                            Globals.ctrcenter = 0;

                        } else if (Globals.ctrcenter == 1) {
                            if (Globals.fullvideo_finish || ctr_complete == 0) {
                                done = Globals.fullvideo_finish;
                                Globals.pos = 0;

                                ctr_complete = 1;
                                Globals.center = Globals.pos;
                                singleVideo();
                                done = false;
                                Globals.ctrcenter = 0;

                            } else {
							 	
                                Globals.center = Globals.pos;
                                repeatVideo(center);
							 	
                            }
					 	
                        } else {
                            // Plain resume: the clip is reloaded at its current position.
                            Globals.center = vdo.getCurrentPosition();
					 
                            repeatVideo(center);
                        }
                    }
                } else if(!Globals.thrdcheck) {

                    vdo.pause();
                    center.setBackgroundResource(R.drawable.play_btn_big);
                   
                    // Pause path for a later entry (vdo_check false). If ctrcenter is 0, the live
                    // position is saved into both center and pos. Otherwise the restored pos is
                    // kept, and a pos of 0 marks the clip as done.
                    if (Globals.vdo_check != true && done == false) {

                        if (Globals.ctrcenter == 0) {
                      	
                            Globals.center = vdo.getCurrentPosition();
                            Log.i("check the val", "positon of seek" + Globals.pos);

                            Globals.pos = Globals.center;
						 	
                        } else {
                     
                            Globals.center = Globals.pos;	
                       
                            if (Globals.pos == 0) {
                                done = true;	
                            }
                            Globals.pos = Globals.center;
                        }

		
                    } else {
                        Globals.pos = Globals.center;	
                        Log.i("check the val", "positon of seek" + Globals.pos);
                    }	
				 
                    Globals.thrdcheck = true;
                    vdo.setKeepScreenOn(true);
                    vdo.requestFocus();
                    // Marks the center clip as loaded, so the next play tap resumes it instead of
                    // taking the first-play path.
                    Globals.exist_url_center = 1;
				 	
                }

            }

        });   
        
     
        
        vdo.setOnTouchListener(new View.OnTouchListener() {
			  
			public boolean onTouch(View view, MotionEvent event) {
				// The touch records the active side's position (left_side true means left, false
				// means right) and keeps the other side's position in other_pos, so displayView can
				// restore both slots on return.
				Globals.pos = vdo.getCurrentPosition();				
				
				if (Globals.left_side) {
					Globals.left = Globals.pos;
					Globals.other_pos = Globals.right;
					// Only the left branch also copies the position into Globals.center, which the
					// one-clip layout reads.
					Globals.center=Globals.pos;
				}  else {
					Globals.right = Globals.pos;
					Globals.other_pos = Globals.left;
				}
		        vdo.seekTo(Globals.pos);
		         // A position of 0 (not yet started, or just looped) skips the full-screen launch.
		         // fstView = 1 tells displayView to restore state when this activity is created
		         // again.
		         if (Globals.pos != 0) {
		        	 Log.i("check the val", "positon of seek" + Globals.pos);
		        	 Globals.fstView =1;
		        	 Intent ti=new Intent(ctx,FullActivity.class);
		        	 ti.putExtra("VideoUrl",video);
		        	 startActivity(ti);

      
		         }
		         // Returning false leaves the touch unconsumed.
		         return false;	
				}
        });
        
            cont.setOnClickListener(new View.OnClickListener()  {

            public void onClick(View v) {
                CustomizeDialog dial =new CustomizeDialog(ctx);
                dial.show();
			}
		});
        
     }

    
    /**
     * Chooses the URI by button identity: center uses the second clip if there is one, otherwise
     * the first. Globals.pos is copied into that clip's side slot. For center, the prepared seek
     * reads Globals.center, so callers set it before calling.
     */
    private void repeatVideo(Button btn) {
        if (btn == left) {
            video = Uri.parse("android.resource://" + getPackageName() + "/" + Globals.vdoid);
            Globals.left = Globals.pos;	
        }
        if (btn == right) {
            video = Uri.parse("android.resource://" + getPackageName() + "/" + Globals.secvdo);
            Globals.right = Globals.pos;
        }
        if (btn == center) {
            Globals.ctrcenter = 0;
            if (Globals.secvdo != 0) {
                video = Uri.parse("android.resource://" + getPackageName() + "/" + Globals.secvdo);
                Globals.right = Globals.pos;
            } else {
                video = Uri.parse("android.resource://" + getPackageName() + "/" + Globals.vdoid);
                Globals.left = Globals.pos;

            }
        }

        vdo.setVideoURI(video);
        Log.i("check the val", "positon of seek" + Globals.pos);


        // VideoView holds this seek until the new source is prepared; the listener from playVideo
        // then seeks again to the button's slot and starts.
        vdo.seekTo(Globals.pos);
        vdo.requestFocus();
        vdo.start();
        playVideo(btn);
    }


   
    private void playLeft() {
        vdo.pause();   
        // Globals.left_tap is true only after a left tap. When the video still loaded is the right
        // one, its position is saved into Globals.right before the source is switched. again is 1
        // only on the replay-after-finish path, which skips this save.
        if (Globals.left_tap && again == 0
                && Uri.parse("android.resource://" + getPackageName() + "/" + Globals.secvdo).equals(video)) {
            Globals.other_pos = vdo.getCurrentPosition();
            Globals.right = Globals.other_pos;
        }	
        // Switches the source to the left clip; playback starts only in the prepared listener set
        // by playVideo.
        video = Uri.parse("android.resource://" + getPackageName() + "/" + Globals.vdoid);
        vdo.requestFocus();
        vdo.setVideoURI(video);
        // exist_url_left 0 means left has never been paused, so it starts at 0. When it is 1, the
        // stored position is kept unless the clip finished (pos 0 with done set) and left_complete
        // is 0, in which case it restarts at 0.
        if (Globals.exist_url_left == 0) {
            Globals.left = 0;
        } if (Globals.exist_url_left == 1) {
            if (Globals.pos == 0 && done && Globals.vdo_check != true) {
                done = false;
                if (left_complete == 0) {
                    Globals.left = 0;
                    left_complete = 1;
                }					
            }
            Log.i("check the val", "positon of seek" + Globals.left);
        }	
        vdo.pause();

        playVideo(left);
    }
	
	
    private void playRight() {
		
        vdo.pause();
        // Mirror of playLeft: after a right tap, when the loaded video is the left one, its
        // position goes into Globals.left.
        if (!Globals.left_tap && again == 0
                && Uri.parse("android.resource://" + getPackageName() + "/" + Globals.vdoid).equals(video)) {
            Globals.other_pos = vdo.getCurrentPosition();
            Globals.left = Globals.other_pos;
        }			
        video = Uri.parse("android.resource://" + getPackageName() + "/" + Globals.secvdo);
        vdo.requestFocus();
        vdo.setVideoURI(video);
        // Same rule as playLeft, except that the finish test here does not consult vdo_check.
        if (Globals.exist_url_right == 0) {
            Globals.right = 0;
        } if (Globals.exist_url_right == 1) {	
            if (Globals.pos == 0 && done) {
                done = false;
                if (rgt_complete == 0) {
                    Globals.right = 0;
                    rgt_complete = 1;
                }
            }	
        }
        vdo.pause();
        playVideo(right);
    }
 
    /**
     * Prefers the second resource when present. With secvdo 0 and a nonzero vdoid, for example,
     * the first resource plays.
     */
    private void singleVideo() {
        if (Globals.secvdo != 0) {

            video = Uri.parse("android.resource://" + getPackageName() + "/" + Globals.secvdo);
        } else {
            video = Uri.parse("android.resource://" + getPackageName() + "/" + Globals.vdoid);
        }
        vdo.requestFocus();
        vdo.setVideoURI(video);
        vdo.start();
        playVideo(center);
    }
  
    // Seeks to the stored position of the given button's video once prepared, and loops on completion.
    private void playVideo(final Button btn) {
		
        // The start time comes from the slot matching the button's identity (Globals.left, right
        // or center). Any other button would start at 0.
        vdo.setOnPreparedListener(new MediaPlayer.OnPreparedListener(){
            public void onPrepared(MediaPlayer mp) {
            
                int time = 0;
					
                if (btn == center) {
                    time = Globals.center;
                }

                if (btn ==left) {
                    time = Globals.left;
                }

                if (btn == right) {
				    
                    time = Globals.right;
                }
							
                vdo.seekTo(time);
                										
                Log.i("check the val", "positon of seek" + time);
                vdo.start();  
				 	
            }

        });

        // On completion the clip restarts from the beginning, so it loops. Setting Globals.pos to
        // 0 is the finished marker that displayView and the replay branches test.
        vdo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
 			 	public void onCompletion(MediaPlayer mp) {
                vdo.start();
                Globals.pos = 0;

				 	
            }

        });

    }

     /**
      * Restores the layout from Globals. With two clips, the center controls are hidden and button
      * state is restored only after a full-screen visit (fstView nonzero). With one clip, only the
      * center controls are shown. Either way the scroll text is set last.
      */
     public void displayView() {

        if (Globals.vdoid != 0 && Globals.secvdo != 0) {

            center.setVisibility(View.INVISIBLE);
            centertext.setVisibility(View.INVISIBLE);
            right_btntext.setText(Globals.rgtTxt);	 	
            left_btntext.setText(Globals.lftTxt);
            if (Globals.fstView != 0) {
                if (Globals.popup_image != 0) {
                    cont.setVisibility(View.VISIBLE);
                }

           
                // The clip was paused when onPause ran (playcheck false), so only the slots are
                // restored. The side in left_side takes pos, the other takes other_pos, and a pos
                // of 0 marks that side complete.
                if (Globals.playcheck != true) {
                    left.setBackgroundResource(R.drawable.btn_left);
                    right.setBackgroundResource(R.drawable.btn_rgt);
					
                    if (Globals.left_side) {
                        Globals.left = Globals.pos;
                        if (Globals.pos == 0) {
                            left_complete = 0;
                        }
                        Globals.right = Globals.other_pos;
						 	 
                    } else {
                        Globals.right = Globals.pos;
							 
                        if (Globals.pos == 0) {
                            rgt_complete = 0;
                        }
					    
                        Globals.left = Globals.other_pos;
                    }

                } else if (!Globals.check && (Globals.sec_check) && ((Globals.thrdcheck ))) {
                Globals.left = Globals.pos;
                left.setBackgroundResource(R.drawable.pause);
                right.setBackgroundResource(R.drawable.btn_rgt);
                Globals.right = Globals.other_pos;
                repeatVideo(left);
			        					
                }
				else if ((Globals.check) && Globals.sec_check && (Globals.thrdcheck)) {
					if (Globals.left_side) {
						left.setBackgroundResource(R.drawable.pause);
						right.setBackgroundResource(R.drawable.btn_rgt);
						Globals.left = Globals.pos;
                        Globals.right = Globals.other_pos;
	
						repeatVideo(left);
					} else {
						right.setBackgroundResource(R.drawable.pause);
						left.setBackgroundResource(R.drawable.btn_left);
						Globals.right = Globals.pos;
	                     Globals.left =Globals.other_pos;                
						repeatVideo(right);
					}

				}
				else if (Globals.check && !Globals.sec_check && Globals.thrdcheck) {
					 
					if (Globals.left_side) {
						left.setBackgroundResource(R.drawable.pause);
						right.setBackgroundResource(R.drawable.btn_rgt);
						Globals.left = Globals.pos;
                        Globals.right = Globals.other_pos;
						repeatVideo(left);
						 
					} else {				 	
					 
						right.setBackgroundResource(R.drawable.pause);
						left.setBackgroundResource(R.drawable.btn_left);
						Globals.right = Globals.pos;
                        Globals.left = Globals.other_pos;

						repeatVideo(right);
					}
				} else if (!Globals.check && !Globals.sec_check && Globals.thrdcheck) {

					if (Globals.left_side) {
						left.setBackgroundResource(R.drawable.pause);
						right.setBackgroundResource(R.drawable.btn_rgt);
						Globals.left = Globals.pos;
                        Globals.right = Globals.other_pos;

						repeatVideo(left);
					} else {
					   right.setBackgroundResource(R.drawable.pause);
						left.setBackgroundResource(R.drawable.btn_left);
						Globals.right = Globals.pos;
                        Globals.left = Globals.other_pos;

						repeatVideo(right);
					}
				}

		 	}

		}

        else if ((Globals.vdoid == 0)|| (Globals.secvdo == 0) ) {

            left.setVisibility(View.INVISIBLE);
            right.setVisibility(View.INVISIBLE);
            left_btntext.setVisibility(View.INVISIBLE);
            right_btntext.setVisibility(View.INVISIBLE);

            center.setVisibility(View.VISIBLE);
            centertext.setVisibility(View.VISIBLE);
		
            if (Globals.fstView != 0) {
                if (Globals.popup_image != 0) {
                    cont.setVisibility(View.VISIBLE);
                }
                // Not playing on pause: the play image is shown and the center slot is restored.
                // ctrcenter = 1 sends the next center tap down its restore path.
                if (Globals.playcheck != true) {
                    center.setBackgroundResource(R.drawable.play_btn_big);
                    Globals.center = Globals.pos;
                    Globals.ctrcenter = 1;	
                } else if(Globals.check && Globals.sec_check && Globals.thrdcheck!=true) {

                        center.setBackgroundResource(R.drawable.pause_btn_big);
                        Globals.center = Globals.pos;
                        repeatVideo(center);
                } else if ((Globals.check) && Globals.sec_check && (Globals.thrdcheck)) {

                    if (Globals.playcheck) {
                        center.setBackgroundResource(R.drawable.pause_btn_big);
                        Globals.center = Globals.pos;
                        repeatVideo(center);
                    } else {
                        center.setBackgroundResource(R.drawable.play_btn_big);
                    }
				
                }
			
            }
            // The label uses lftTxt when the first clip exists, otherwise rgtTxt.
            if (Globals.vdoid != 0) {
                centertext.setText(Globals.lftTxt);
            } else {
                centertext.setText(Globals.rgtTxt);
            }
            
		}
        scrtext.setText(Globals.scrlText);
        
	}

    @Override
    public void onPause() {

    super.onPause();	
     // isPlaying must be read before stopPlayback resets the player. finish() ends the activity,
     // so its state survives only in Globals.
     Globals.playcheck = vdo.isPlaying();
    vdo.stopPlayback();
	vdo.pause();	
    finish();
    vdo.setMediaController(null);	
		 	
	}
    
    public void onStop() {			 	
        super.onStop();
    }

    public void onDestroy() {
        super.onDestroy();
       finish();
    }
	
	

}
