/*
 * Starts UserDetailActivity with the captured user's uid in the "tuid" extra when the captured
 * holder's sex field equals "2". Any other value only shows a failure toast, and no screen change
 * happens.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.apputil.R;
import com.quavinia.control.activity.UserDetailActivity;
import com.quavinia.control.view.NewToast;

class ProfileClickListenerE implements View.OnClickListener {
	final ProfileHolder item;
	final UserInfo2 user;
	
	ProfileClickListenerE(ProfileHolder item, UserInfo2 user) {
		this.item = item;
		this.user = user;
	}
	@Override
	public void onClick(View v) {
	
		
		// The comparison calls equals on item.sex, so that field being null throws
		// NullPointerException.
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
