/*
 * Base activity for the auth screens. On creation it applies the FirebaseUI theme and then the
 * configured theme, and it may lock the orientation to portrait. It also offers a helper that
 * swaps fragments into one container through a transaction built by hand.
 */
package unnamed;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.calmeria.tool.R;

public abstract class FirebaseAuthActivity extends BaseActivity
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The configured theme is applied second, so its attributes take precedence over the base
        // FirebaseUI style.
        setTheme(R.style.FirebaseUI);
        setTheme(getConfig().themeId);

        if(getConfig().portraitOnly)
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Replaces the fragment in the register-email container, optionally animated
     * and added to the back stack.
     */
    public final void replaceFragment(FragmentPage fragment, String tag, boolean addAnimation,
                                         boolean addToBackstack)
    {
        FragmentRegistry fragmentManager = getFragmentRegistry();

        FragmentTransactionRecord transaction = new FragmentTransactionRecord(fragmentManager);

        if(addAnimation)
        {
            addTransitionAnimation(transaction);
        }

        transaction.replace(R.id.fragment_register_email, fragment, tag);

        if(addToBackstack)
        {
            // Asking for the back stack on a transaction that forbids it throws instead of
            // committing.
            if(!transaction.allowAddToBackStack)
            {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            transaction.addToBackStack = true;
            // The back-stack entry gets no name.
            transaction.backStackName = null;
        }
        else
        {
            transaction.disallowAddToBackStack();
        }

        transaction.commitInternal(false);
    }

    /**
     * Only the enter and exit slide animations are set; both pop animations are set to zero.
     */
    private void addTransitionAnimation(FragmentTransactionRecord transaction)
    {

        transaction.enterAnim = R.anim.fui_slide_in_right;
        transaction.exitAnim = R.anim.fui_slide_out_left;
        transaction.popEnterAnim = 0;
        transaction.popExitAnim = 0;
    }
}
