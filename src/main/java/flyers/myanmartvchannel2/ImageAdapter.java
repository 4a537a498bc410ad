/*
 * Feeds an AbsListView, such as a grid, one image tile per drawable in mThumbIds, in array order.
 * getCount reports the array length, so the view calls getView for positions 0 through length
 * minus one; getView reuses a recycled tile when given one and sets the image for that position on
 * every call.
 */
package flyers.myanmartvchannel2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ImageAdapter extends BaseAdapter {	
	private Context mContext;
			
	public ImageAdapter(Context c) {
       mContext = c;
    }
    	
	public int getCount() 
	{
        return mThumbIds.length;
    }                                                                               
		
    /**
     * Every position maps to a null item and id 0, so only the position identifies a tile.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    // create a new ImageView for each item referenced by the Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
    	
        ImageView imageView;
        if (convertView == null) {  // if it's not recycled, initialize some attributes
            imageView = new ImageView(mContext);
            imageView.setLayoutParams(new AbsListView.LayoutParams(300, 200));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Padding sits inside the 300 by 200 pixel cell, leaving 240 by 80 pixels for the
            // cropped image.
            imageView.setPadding(30, 60, 30, 60);

        } else {
            // The cast holds only while this adapter's views are the ones recycled back to it.
            imageView = (ImageView) convertView;
        }
                
        // This runs on both paths because a recycled tile still shows the image of its previous
        // position.
        imageView.setImageResource(mThumbIds[position]);
        
        return imageView;
    }

    private Object getWindowManager() {
		return null;
	}

	// references to our images
    public Integer[] mThumbIds = {
    		R.drawable.mrtv,        R.drawable.mrtv4,  R.drawable.channel7,
    		R.drawable.plus,        R.drawable.uptodate,     R.drawable.buddha,
    		R.drawable.mntv,        R.drawable.hluttaw,       R.drawable.sport2,
    		R.drawable.dvb,         R.drawable.mitv,       R.drawable.mm,    
    		R.drawable.nld,         R.drawable.day7,       R.drawable.bbc,
    		R.drawable.drbate,      R.drawable.dvbtv,         R.drawable.eleven,
    		R.drawable.ayawaddy,    R.drawable.kamayut,       R.drawable.mizzima,
    		R.drawable.rfa,         R.drawable.voa,       R.drawable.mcn,
    		R.drawable.letstalk,    R.drawable.mc,       R.drawable.idol,
    		R.drawable.lethwei,     R.drawable.talent,       R.drawable.melody,
    		R.drawable.healthy,     R.drawable.view,    R.drawable.shwe,
    		R.drawable.ball,        R.drawable.credit
  };
}
