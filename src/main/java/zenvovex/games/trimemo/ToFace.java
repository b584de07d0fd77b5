/*
 * Posts a player's record to the Facebook feed through a feed dialog, logging in first when
 * needed. post saves its arguments in pendiente and calls facebookLogin, which opens the active
 * session and, once it is open, requests the current user. When that user arrives, fbUsername and
 * r are set and any pending post is sent. If r is already true from an earlier login, post sends
 * at once, and postlogin clears pendiente so the later callback finds nothing pending.
 */
package zenvovex.games.trimemo;

import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphUser;
import com.facebook.widget.WebDialog;

import org.andengine.ui.activity.SimpleBaseGameActivity;

public class ToFace {

    /**
     * Set true when the me-request returns a user and false when it returns none; keeps its value
     * between logins.
     */
    boolean r = false;
    SimpleBaseGameActivity act;
    String fbUsername;
    /**
     * Arguments of a post waiting for login, in the order tiempo, level, dificultad; null when
     * nothing waits.
     */
    String[] pendiente;

    public ToFace(SimpleBaseGameActivity Act) {
        act = Act;
    }

    /**
     * Returns r as it stands when this call returns, which reflects an earlier completed
     * me-request, because this login's user arrives later in the callback.
     */
    public boolean facebookLogin() {
        Session.getActiveSession();
        Session.openActiveSession(act, true, new Session.StatusCallback() {

            @Override
            public void call(final Session session, SessionState state, Exception exception) {
                Log.i("face login session", "1");
                if (session.isOpened()) {
                    Log.i("face login session", "2");
                    Request.executeMeRequestAsync(session, new Request.GraphUserCallback() {
                        @Override
                        public void onCompleted(GraphUser user, Response response) {
                            Log.i("face login session", "3");
                            if (user != null) {
                                fbUsername = user.getFirstName();
                                r = true;
                                // Sends the post that was saved before this login finished.
                                if (pendiente != null) {
                                    postlogin(pendiente[0], pendiente[1], pendiente[2]);
                                }
                            } else {
                                r = false;
                            }

                        }
                    });
                }
            }
        });

        Log.i("face login", String.valueOf(r));
        Log.i("face login", String.valueOf(fbUsername));
        return r;
    }

    public void post(final String tiempo, final String level, final String dificultad) {

        // postlogin runs now when an earlier login already loaded the user, else once the
        // me-request loads it.
        pendiente = new String[]{tiempo, level, dificultad};
        if (facebookLogin()) {
            postlogin(tiempo, level, dificultad);
        }
    }

    private void postlogin(final String tiempo, final String level, final String dificultad) {

        // Cleared first, so a later login callback does not send the same post again.
        pendiente = null;
        Bundle params = new Bundle();
        // For dificultad "Easy", level "4" and tiempo "01:23", the text ends "- Easy 4X4 ¡¡ 01:23
        // !!".
        params.putString("name", fbUsername + " has a new record in Trimemox! - " + dificultad + " " + level + "X" + level + " \u00a1\u00a1 " + tiempo + " !!");
        params.putString("caption", "Trimemox");
        params.putString("description", "Trimemox different memory game");
        params.putString("link", "https://play.google.com/store/apps/details?id=zenvovex.games.trimemo");
        params.putString("picture", "https://lh4.ggpht.com/nmqBPvE0DPGpAEE-g2_Yq-0aJ5xQ6lk-iz8I3aX_YdkPx8IPcStDKB4xt28S4HFGKPQB=w124");

        // The dialog uses the active session that facebookLogin opened.
        WebDialog feedDialog = (
                new WebDialog.FeedDialogBuilder(act,
                        Session.getActiveSession(),
                        params))
                .setOnCompleteListener(new WebDialog.OnCompleteListener() {

                    @Override
                    public void onComplete(Bundle values,
                                           FacebookException error) {
                        if (error == null) {
                            final String postId = values.getString("post_id");

                        } else if (error instanceof FacebookOperationCanceledException) {
                            // The user closed the dialog

                        } else {

                        }
                    }

                }).build();
        feedDialog.show();

    }
}
