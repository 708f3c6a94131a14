/*
 * Feeds an expandable list from a list of Group objects, each holding a list of Child rows. Group
 * rows show the category name, and child rows show days, meals and price with a confirm button.
 * Pressing confirm writes that child's subcategory id to the "jdp" preferences file under
 * "tifinsubID", then starts the delivery activity. Positions double as ids, and every lookup
 * indexes straight into groups and each group's items list.
 */
package rahul.jodhpurdabbawalanew;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class ExpandListAdapter extends BaseExpandableListAdapter{
    private Context context;
    /**
     * Held by reference as passed in, so getGroupCount and getChildrenCount read its live size at
     * each call.
     */
    private ArrayList<Group> groups;
    /**
     * Set by the confirm button just before it is saved, so it holds the child confirmed most
     * recently in any row.
     */
    String tifinsubID;
    String Cat_ID,Cat_name;
    Typeface Aileron_Reg,Aileron_Semi,Moto,Roboto;

    public ExpandListAdapter(Context context, ArrayList<Group> groups) {
        this.context = context;
        this.groups = groups;
    }


    /**
     * Finds the group first, then the child in that group's items; an index out of range throws
     * from ArrayList.get.
     */
    public Object getChild(int groupPosition, int childPosition) {
        ArrayList<Child> chList = groups.get(groupPosition).getItems();
        return chList.get(childPosition);
    }

    /**
     * The child position is the id, so ids are unique only within one group, not across the whole
     * list.
     */
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {


        final Child child = (Child) getChild(groupPosition, childPosition);
        // Reuses a recycled row when one is handed in and inflates the child layout only when none
        // is.
        if (convertView == null) {
            LayoutInflater inf = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
            convertView = inf.inflate(R.layout.cat_view_child_layout, null);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.catagory_name);
        TextView meals_txt = (TextView) convertView.findViewById(R.id.meals_txt);
        TextView  price_txt = (TextView) convertView.findViewById(R.id.price_txt);
        TextView conform_btn = (TextView) convertView.findViewById(R.id.conform_btn);

        // With meals 30, price 2500 and days 30 the row reads "30 Meals", the Rs string followed
        // by "2500", and "30 Days".
        meals_txt.setText(child.getMeals().toString()+" Meals");
        price_txt.setText(context.getResources().getString(R.string.Rs)+child.getPrice().toString());
        tv.setText(child.getDays().toString()+" Days");


        // A new listener is set on every bind, replacing the one left on a recycled row, so a
        // click acts on the child bound last.
        conform_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved before the activity starts; commit writes synchronously, so the id is
                // stored by the time delivery is launched.
                tifinsubID=child.getSubcategory_id().toString();
                Save_tifinsubID(tifinsubID);
                Intent i = new Intent(context,delivery.class);
                // NEW_TASK lets startActivity work from a Context that may not be an Activity;
                // NO_ANIMATION suppresses the transition.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags (Intent.FLAG_ACTIVITY_NO_ANIMATION);
                context.startActivity(i);

            }
        });

        return convertView;
    }

    /**
     * Same group lookup as getChild, returning the size of that group's items.
     */
    public int getChildrenCount(int groupPosition) {
        ArrayList<Child> chList = groups.get(groupPosition).getItems();
        return chList.size();
    }

    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    public int getGroupCount() {
        return groups.size();
    }

    /**
     * The group position is its id, so ids stay stable only while groups keeps its order.
     */
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        Group group = (Group) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater inf = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
            convertView = inf.inflate(R.layout.cat_view_group_item, null);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.catagory_name);
        tv.setText(group.getCategory_Name());
        ImageView view=(ImageView)convertView.findViewById(R.id.imageView2);
        return convertView;
    }

    public boolean hasStableIds() {
        return true;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * Writes "tifinsubID" into the "jdp" file; commit blocks until written, and any exception is
     * printed and dropped.
     */
    public void Save_tifinsubID(String tifinsubID) {
        try {
            SharedPreferences sharedPref = context.getSharedPreferences("jdp", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("tifinsubID" , tifinsubID);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same pattern, but in the "LookLevi" file under "Cat_name", a file it shares with
     * Save_Cat_ID.
     */
    public void Save_Cat_name(String Cat_name) {
        try {
            SharedPreferences sharedPref = context.getSharedPreferences("LookLevi", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("Cat_name" , Cat_name);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Stores "Cat_ID" in the "LookLevi" file beside "Cat_name", with its own separate commit.
     */
    public void Save_Cat_ID(String Cat_ID) {
        try {
            SharedPreferences sharedPref = context.getSharedPreferences("LookLevi", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("Cat_ID" , Cat_ID);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
