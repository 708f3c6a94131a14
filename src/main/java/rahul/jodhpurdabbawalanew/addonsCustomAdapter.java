/*
 * Fills grid cells from parallel arrays of names, prices and image resource ids, one cell per
 * name.
 */
package rahul.jodhpurdabbawalanew;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class addonsCustomAdapter extends BaseAdapter{
    private Context mContext;

    private final String[] itemName;
    private final String[] itemPrice;
    private final int[] itemImage;

    /**
     * The arrays are kept by reference, not copied. The name array sets the count, so the price
     * and image arrays must be at least as long.
     */
    public addonsCustomAdapter(Context c, String[] name, String[] price,int[] image) {
        mContext = c;

        itemImage = image;
        itemPrice = price;
        itemName = name;

    }

    @Override
    public int getCount() {
        return itemName.length;
    }

    @Override
    public Object getItem(int position) {
        // No item object or id is exposed here; the click handlers index the source arrays by
        // position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        View grid;


        // A recycled cell is reused as it is, and all three views are rebound below, so no text or
        // image from an earlier position remains.
        if (convertView == null) {

            // Inflating with a null parent ignores layout parameters from the enclosing grid.
            grid = inflater.inflate(R.layout.addons_single, null);

        } else {
            grid = convertView;
        }

        TextView textView1 = (TextView) grid.findViewById(R.id.textView50);
        TextView textView2 = (TextView) grid.findViewById(R.id.textView51);

        ImageView imageView = (ImageView)grid.findViewById(R.id.imageView36);

        textView1.setText(itemName[position]);
        textView2.setText(itemPrice[position]);

        imageView.setImageResource(itemImage[position]);


        return grid;
    }
}
