/*
 * Handles a click by opening UserDetailActivity for the captured user, with its uid in the "tuid"
 * extra. This happens only if the holder's sex field is "2"; otherwise a failure toast appears and
 * nothing opens.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.apputil.R;
import com.quavinia.control.activity.UserDetailActivity;
import com.quavinia.control.view.NewToast;

class ProfileClickListenerB implements View.OnClickListener {
	final ProfileHolder item;
	final UserInfo2 user;
	
	ProfileClickListenerB(ProfileHolder item, UserInfo2 user) {
		this.item = item;
		this.user = user;
	}
	@Override
	public void onClick(View v) {
	
		
		// The string is the method target, so a null sex field throws NullPointerException here.
		if(item.sex.equals("2")){
			Intent intent = new Intent(item.context,  UserDetailActivity.class);
			intent.putExtra("tuid", user.getUid());
			intent.putExtra("from", "");
			item.context.startActivity(intent);
		}
		else{
			  NewToast.makeText(item.context, R.drawable.fail, "您只能看异性的空间哦", 0).show();
			
		}
			
		
	}

}
