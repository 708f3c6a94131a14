/*
 * Fills each cart row from a cartModel: the dish name, a picture chosen by exact match on that
 * name, the quantity, the unit price, a line total of price times quantity, and the type. The plus
 * and minus icons run one SQL update on the cart table in the app's private test11.db, keyed by
 * the dish name. They then start cart_item afresh and finish the current screen, so the list and
 * totals are rebuilt from the database rather than patched in place. removeItem changes only the
 * list held here. The adapter keeps the caller's own list reference, so changes made to it
 * elsewhere show after notifyDataSetChanged.
 */
package rahul.jodhpurdabbawalanew;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class cartCustomAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Same list object the caller passed in; its size fixes the row count and each position
     * indexes into it.
     */
    ArrayList<cartModel> items;
    int sum =0;
    /**
     * Opened and closed inside each changeQty call, so it is only open during one update.
     */
    SQLiteDatabase db;

    public cartCustomAdapter(Context context, ArrayList<cartModel> items) {
        this.mContext = context;
        this.items = items;

    }

    /**
     * A null list would throw here, so the constructor must get a real list, even if empty.
     */
    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    /**
     * position is final so the click listeners built below can read it later when tapped.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {

        View vi=convertView;


        // The inflater is fetched from the context on every call; only the inflate itself is
        // skipped for recycled rows.
        LayoutInflater mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A new row is inflated only when the list has no view to reuse; a recycled view keeps old
        // text and image, which is why every field and the picture are set again below.
        if (convertView == null)
            vi = mInflater.inflate(R.layout.cart_single_item, null);


        // position must be below items.size(), or get throws IndexOutOfBoundsException.
        cartModel value = items.get(position);
        final TextView  I = (TextView)vi.findViewById(R.id.textView23);
        // A null dish name shows as the text "null", because String.valueOf of a null object
        // returns that word.
        I.setText(String.valueOf(value.getClassT()));

        final ImageView classPic = (ImageView)vi.findViewById(R.id.imageView12);
        // The picture is chosen by comparing the shown name with each label in turn,
        // case-sensitive and exact, and the first match wins; for example "GREEN SALAD" gets
        // greensalad, while "Green Salad" matches nothing.
        if(I.getText().toString().equals("Student Class")){

            classPic.setImageResource(R.drawable.student_image);
        }
        else   if(I.getText().toString().equals("Student Class Thali")){

            classPic.setImageResource(R.drawable.studentthali);
        }
        else   if(I.getText().toString().equals("Fala haar Thali")){

            classPic.setImageResource(R.drawable.falahaarithali);
        }

        else   if(I.getText().toString().equals("Corporate Thali")){

            classPic.setImageResource(R.drawable.corporatethali);
        }

        else   if(I.getText().toString().equals("Food Box Parcel Packet")){

            classPic.setImageResource(R.drawable.freshfoodbox);
        }



        else   if(I.getText().toString().equals("Family Class")){

            classPic.setImageResource(R.drawable.familyclass);
        }

        else   if(I.getText().toString().equals("Business Class")){

            classPic.setImageResource(R.drawable.businessandslider);
        }

        else   if(I.getText().toString().equals("Super Deluxe Thali")){

            classPic.setImageResource(R.drawable.super_deluxe_thali);
        }

        else   if(I.getText().toString().equals("Rajasthani Thali")){

            classPic.setImageResource(R.drawable.rajasthani_thali);
        }



        else   if(I.getText().toString().equals("Executive Corporate Thali")){

            classPic.setImageResource(R.drawable.corporate_thali);
        }
        else   if(I.getText().toString().equals("BUNDI RAITHA")){

            classPic.setImageResource(R.drawable.bundiraitha);
        }

        else   if(I.getText().toString().equals("MIX VEG RAITHA")){

            classPic.setImageResource(R.drawable.mixvegraitha);
        }

        else   if(I.getText().toString().equals("MASALA RAITHA")){

            classPic.setImageResource(R.drawable.masalaraitha);
        }

        else   if(I.getText().toString().equals("PINEAPPLE RAITHA")){

            classPic.setImageResource(R.drawable.pineappleraitha);
        }

        else   if(I.getText().toString().equals("RUSSIANS SALAD")){

            classPic.setImageResource(R.drawable.russiansalad);
        }

        else   if(I.getText().toString().equals("GREEN SALAD")){

            classPic.setImageResource(R.drawable.greensalad);
        }

        else   if(I.getText().toString().equals("CHEF CHOICE SALAD")){

            classPic.setImageResource(R.drawable.chefchoicesalad);
        }

        else   if(I.getText().toString().equals("PANEER PARANTHA")){

            classPic.setImageResource(R.drawable.paneerparantha);
        }

        else   if(I.getText().toString().equals("PANEER PAKODA")){

            classPic.setImageResource(R.drawable.paneerpakora);
        }

        else   if(I.getText().toString().equals("BUTTER CHAPATI")){

            classPic.setImageResource(R.drawable.roti);
        }



        else   if(I.getText().toString().equals("SHAHI PULAO")){

            classPic.setImageResource(R.drawable.shahipulao);
        }

        else   if(I.getText().toString().equals("VEG PULAO")){

            classPic.setImageResource(R.drawable.vegpulao);
        }

        else   if(I.getText().toString().equals("PLAIN JEERA RICE")){

            classPic.setImageResource(R.drawable.jeerarice);
        }
        else   if(I.getText().toString().equals("PANEER BUTTER MASALA")){

            classPic.setImageResource(R.drawable.three);
        }

        else   if(I.getText().toString().equals("ROYAL HALDI")){

            classPic.setImageResource(R.drawable.haldi);
        }

        else   if(I.getText().toString().equals("GULAB JAMUN")){

            classPic.setImageResource(R.drawable.sweet_new);

        }  else   if(I.getText().toString().equals("PARATHA")){

            classPic.setImageResource(R.drawable.five);
        }

        else   if(I.getText().toString().equals("GOVIND GATTA")){

            classPic.setImageResource(R.drawable.seven);
        }

        else   if(I.getText().toString().equals("CLUB SANDWICH")){

            classPic.setImageResource(R.drawable.one);
        }

        else   if(I.getText().toString().equals("CAKE")){

            classPic.setImageResource(R.drawable.six);
        }

        else   if(I.getText().toString().equals("MUFFIN")){

            classPic.setImageResource(R.drawable.muffins);
        }

        else   if(I.getText().toString().equals("CAKE")){

            classPic.setImageResource(R.drawable.six);
        }

        else   if(I.getText().toString().equals("PLAIN CURD")){

            classPic.setImageResource(R.drawable.yogurt);
        }

        else   if(I.getText().toString().equals("MIX FRUIT RAITA")){

            classPic.setImageResource(R.drawable.fruitraita);
        }

        else   if(I.getText().toString().equals("PINEAPPLE CAKE")){

            classPic.setImageResource(R.drawable.pinecake);
        }
        else   if(I.getText().toString().equals("CHOCOLATE CAKE")){

            classPic.setImageResource(R.drawable.cake);
        }
        else   if(I.getText().toString().equals("FRUIT CREAM")){

            classPic.setImageResource(R.drawable.fruitraita);
        }
        else   if(I.getText().toString().equals("RAJBHOG")){

            classPic.setImageResource(R.drawable.rajbhog);
        }
        else   if(I.getText().toString().equals("SHREE KHAND")){

            classPic.setImageResource(R.drawable.shreekhand);
        }
        else   if(I.getText().toString().equals("RASMALAI")){

            classPic.setImageResource(R.drawable.rasmalai);
        }
        else   if(I.getText().toString().equals("BROWN GULAB JAMUN")){

            classPic.setImageResource(R.drawable.sweet);
        }
        else   if(I.getText().toString().equals("GAJAR KA HALWA")){

            classPic.setImageResource(R.drawable.gajar);
        }
        else   if(I.getText().toString().equals("LAUKI KA HALWA")){

            classPic.setImageResource(R.drawable.lauki);
        }else   if(I. getText().toString().equals("PANEER LABABDAR")){

            classPic.setImageResource(R.drawable.pl);
        }

        else   if(I.getText().toString().equals("MATAR PANEER")){

            classPic.setImageResource(R.drawable.mp);
        }else   if(I.getText().toString().equals("MIX VEG")){

            classPic.setImageResource(R.drawable.mixveg);
        }

        else   if(I.getText().toString().equals("HANDI PANEER")){

            classPic.setImageResource(R.drawable.hd);
        }

        else   if(I.getText().toString().equals("NAVRATAN KORMA")){

            classPic.setImageResource(R.drawable.pnk);
        }

        else   if(I.getText().toString().equals("MALAI KOFTA")){

            classPic.setImageResource(R.drawable.malaikofta);
        }

        else   if(I.getText().toString().equals("KAJU CURRY")){

            classPic.setImageResource(R.drawable.kajucurry);
        }
        else   if(I.getText().toString().equals("KADAI PANEER")){

            classPic.setImageResource(R.drawable.kadaipaneer);
        }
        else   if(I.getText().toString().equals("GULAB JAMUN KI SABJI")){

            classPic.setImageResource(R.drawable.gulabjamunsabji);
        }

        else   if(I.getText().toString().equals("GOBHI MATAR MASALA")){

            classPic.setImageResource(R.drawable.matarpaneer);
        }
        else   if(I.getText().toString().equals("KAJU DAKH")){

            classPic.setImageResource(R.drawable.kajudakh);
        }

        else   if(I.getText().toString().equals("DAL FRY")){

            classPic.setImageResource(R.drawable.dalfry);
        }

        else   if(I.getText().toString().equals("DAL MAKHANI")){

            classPic.setImageResource(R.drawable.dalmakhani);
        }

        else   if(I.getText().toString().equals("DAL TADKA")){

            classPic.setImageResource(R.drawable.daltadka);
        }

        else{
            // Any name not listed above, including "null", gets the generic thali picture, so a
            // recycled row never keeps the previous dish's image.
            classPic.setImageResource(R.drawable.thali);

        }


        final  TextView Q = (TextView)vi.findViewById(R.id.textView24);
        Q.setText(String.valueOf(value.getQty()));


        // This hidden-from-math field holds the unit price as text; it is read back a few lines
        // down to compute the total.
        final TextView FP = (TextView)vi.findViewById(R.id.textView75);
        FP.setText(String.valueOf(value.getPrice()));


        final  TextView P = (TextView)vi.findViewById(R.id.textView26);
        // Set to the unit price first, then overwritten with the line total at the next setText.
        P.setText(String.valueOf(value.getPrice()));

        // parseInt needs plain integer strings; a price such as "99.50", a null value shown as
        // "null", or empty text throws NumberFormatException and the row fails to bind.
        int originalPrice = Integer.parseInt(FP.getText().toString());
        int newQty = Integer.parseInt(Q.getText().toString());

        // Writing the parsed number back normalises the text, so a stored "03" shows as "3".
        Q.setText(String.valueOf(newQty));

        // Worked example: unit price "120" and quantity "3" give 360 shown as the line total. The
        // product is an int, so values past the int range wrap.
        int newPrice = originalPrice*newQty;

        P.setText(String.valueOf(newPrice));

        TextView T = (TextView)vi.findViewById(R.id.textView64);
        T.setText(String.valueOf(value.getType()));



        ImageView more = (ImageView)vi.findViewById(R.id.imageView14);
        more.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Adds one to qty on every cart row whose class equals this row's dish name, then
                // reloads the cart screen.
                changeQty("UPDATE cart SET qty=qty+1 WHERE class=?", position);
                }






        });



        ImageView less = (ImageView)vi.findViewById(R.id.imageView13);
        less.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Lowers qty only while its integer value is above 1, so quantity never falls
                // below 1 from here; CAST compares numerically even if qty is stored as text.
                // Example: at qty 1 no row matches, nothing changes, but the screen still reloads.
                changeQty("UPDATE cart SET qty=qty-1 WHERE class=? AND CAST(qty AS INTEGER)>1", position);
                }





        });



        return vi;
            }

    /**
     * Runs one qty update on the row's dish, then opens cart_item again in place of this one so rows
     * and totals are read anew.
     */
    private void changeQty(String query, int position) {
        // Opens or creates the private database on each tap; it is closed before navigating away.
        db = mContext.openOrCreateDatabase("test11.db", Context.MODE_PRIVATE, null);
        // The dish name is bound to the single ? in the query, so names with quotes need no
        // escaping.
        db.execSQL(query, new Object[]{items.get(position).getClassT()});
        db.close();
        // mContext must be an Activity, since the next line casts it to finish the current screen.
        mContext.startActivity(new Intent(mContext, cart_item.class));
        ((Activity) mContext).finish();
    }

    /**
     * Removes only the in-memory entry; the cart table is untouched, so the item comes back when
     * the cart screen is rebuilt from the database. An out-of-range position throws.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }



    }
