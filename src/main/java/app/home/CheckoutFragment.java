/*
 * Collects a delivery address for one store product and starts payment for it through the host
 * StoreActivity. Android calls onAttach first, which stores the context, then onCreateView, which
 * looks up every required view and builds binding, then onViewCreated, which reads the product
 * arguments, fills the state spinner and attaches click handlers; onViewCreated and
 * setPinCodeVerified both rely on context and binding from those earlier steps. Pin code checks
 * report back through setPinCodeVerified, which restyles the checkout button and status line.
 * startPayment copies the form strings, the chosen state and product data into newOrder and places
 * it on the activity. It then opens the payment dialog unless AppConfig.isStorePurchaseDisabled()
 * returns true, in which case only a toast appears.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.model.DialogPaymentModel;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.StoreOrderModel;
import com.tornevo.core.viewmodel.StoreViewModel;
import com.learn.sweety.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import actions.ClickAction;
import bindings.CheckoutBinding;
import databinding.PaymentBinding;
import callbacks.CheckoutView;
import androidx.core.content.ContextCompat;
import config.AppConfig;
import helpers.PaymentLauncher;
import util.StringUtils;
import androidx.viewbinding.ViewBindings;

public class CheckoutFragment extends BaseFragment implements CheckoutView{
    /**
     * Set in onAttach and cleared in onDetach; onViewCreated, the spinner adapter and
     * setPinCodeVerified read it for drawables and colors, so they only work between those two
     * calls.
     */
    public Context context;

    /**
     * product starts as an empty item and is replaced by the "order" argument in onViewCreated;
     * startPayment takes the order's id, status and price from it. originalProduct comes from the
     * "originalProduct" argument, supplies the title, image, prices and kicker shown in the
     * payment dialog, and is null until onViewCreated runs.
     */
    public ProductDataItem product = new ProductDataItem(), originalProduct;
    public CheckoutBinding binding;

    /**
     * Form values that startPayment copies unchanged into newOrder, so a null here becomes a null
     * on the order. state is written by the spinner listener with the text of the selected entry.
     */
    public String name, address, landmark, phone, phone2, careOf, post, state, city, pinCode;

    public StoreViewModel storeViewModel;

    /**
     * Made anew on each onViewCreated; startPayment fills this same instance and hands it to
     * StoreActivity, so a later startPayment overwrites the fields of the object the activity
     * already holds.
     */
    public StoreOrderModel newOrder;

    /**
     * Backs the spinner adapter directly, so its order is the spinner's position order: index 0 is
     * the hint, and index i+1 is the i-th entry of R.array.india_states.
     */
    public final ArrayList<String> stateNames = new ArrayList<>();

    /**
     * Last result reported through setPinCodeVerified; false until the first report arrives.
     */
    public boolean isPinCodeVerified = false;

    /**
     * Called with the outcome of a pin code check. True locks the pin code field, gives the
     * checkout button the secondary background and shows a non-empty message in green. False gives
     * the button the disabled background and shows the message in red. In both cases a null or
     * empty message hides the status line instead. False does not change whether the pin code
     * field is enabled. The Boolean is unboxed into the field, so null throws a
     * NullPointerException.
     */
    @Override
    public void setPinCodeVerified(Boolean isPinCodeVerified, String message) {
        this.isPinCodeVerified = isPinCodeVerified;

        if (isPinCodeVerified) {
            ((EditText) binding.userPinCode).setEnabled(false);
            binding.checkOutBtn.setBackground(ContextCompat.getDrawable(context, R.drawable.secondary_button_background));
            if (!StringUtils.isNullOrEmpty(message)) {
                ((TextView) binding.tvPincodeStatus).setVisibility(View.VISIBLE);
                ((TextView) binding.tvPincodeStatus).setText(message);
                ((TextView) binding.tvPincodeStatus).setTextColor(ContextCompat.getColor(context, R.color.green_600));
            } else {
                ((TextView) binding.tvPincodeStatus).setVisibility(View.GONE);
            }
        } else {
            binding.checkOutBtn.setBackground(ContextCompat.getDrawable(context, R.drawable.disabled_button_background));
            if (!StringUtils.isNullOrEmpty(message)) {
                ((TextView) binding.tvPincodeStatus).setVisibility(View.VISIBLE);
                ((TextView) binding.tvPincodeStatus).setText(message);
                ((TextView) binding.tvPincodeStatus).setTextColor(ContextCompat.getColor(context, R.color.red));
            } else {
                ((TextView) binding.tvPincodeStatus).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Needs binding from onCreateView and context from onAttach. getArguments() must be non-null,
     * or the first line throws. A missing "order" key leaves product null and a missing
     * "originalProduct" leaves originalProduct null, and startPayment then throws when it
     * dereferences them. The casts assume both values are ProductDataItem.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.product = (ProductDataItem) getArguments().get("order");
        this.originalProduct = (ProductDataItem) getArguments().get("originalProduct");
        // Scoped to this fragment, so the same StoreViewModel instance is returned while this
        // fragment's ViewModelStore lives, including across configuration changes.
        this.storeViewModel = new ViewModelProvider(this).get(StoreViewModel.class);

        this.newOrder = new StoreOrderModel();

        // The hint goes in first so it sits at position 0, which the adapter below disables and
        // greys out. A view made again starts from an empty list.
        stateNames.clear();
        stateNames.add("State");
        // States come after the hint, so resource entry 0 sits at spinner position 1.
        stateNames.addAll(Arrays.asList(getResources().getStringArray(R.array.india_states)));

        // The first entry is a disabled "State" hint
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.spinner_item, stateNames) {
            @Override
            public boolean isEnabled(int position) {
                // Only blocks picking the hint from the dropdown list; the spinner still starts on
                // position 0, so state may hold "State" until the user picks a real entry.
                return position != 0;
            }

            @Override
            public View getDropDownView(int position, View convertView, android.view.ViewGroup parent) {
                // The base adapter inflates R.layout.spinner_item, whose root must be a TextView
                // for the cast below to work.
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                // Position 0 is drawn in the hint color and every other row in dark blue. Both
                // branches set the color because convertView may be a recycled row that was
                // colored for another position.
                if (position == 0) {
                    tv.setTextColor(CheckoutFragment.this.context.getResources().getColor(R.color.hint_color));
                } else {
                    tv.setTextColor(CheckoutFragment.this.context.getResources().getColor(R.color.dark_blue));
                }
                return view;
            }
        };

        // The dropdown rows reuse the closed spinner's layout, which getDropDownView above casts
        // to TextView.
        adapter.setDropDownViewResource(R.layout.spinner_item);
        binding.userState.setAdapter(adapter);

        binding.userState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the text of the selected entry; for example, position 3 gives
                // stateNames.get(3). String.valueOf turns a null item into the string "null".
                state = String.valueOf(parent.getSelectedItem());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The button starts with the disabled background and only setPinCodeVerified changes it.
        // This is styling only: the click listener below is attached regardless of the pin code
        // result.
        binding.checkOutBtn.setBackground(ContextCompat.getDrawable(context, R.drawable.disabled_button_background));

        ((TextView) binding.verifyPincode).setOnClickListener(new ClickAction(this, 23));

        // The pin code check and checkout clicks are handled by ClickAction and
        // FragmentClickAction, each given this fragment and a numeric action code.
        binding.checkOutBtn.setOnClickListener(new FragmentClickAction(this, 9));

        ((RelativeLayout) binding.careOfLayout).setVisibility(AppConfig.isCareOfEnabled() ? View.VISIBLE : View.GONE);
    }

    /**
     * Android attaches the fragment before creating its view, so context is set by the time
     * onCreateView and onViewCreated run.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Finds each required view in a fixed order, with one null check per lookup; the first missing
     * view ends the chain and falls through to the exception. The root must be a RelativeLayout
     * for the cast when the binding is built. tvAddress, tvCity, tvFormCo, tvFormPh, tvFormPh2 and
     * tvPinCode are only checked for presence and are not passed to CheckoutBinding.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No parent is given, so the root's layout attributes are not resolved against the
        // container and the view is not attached here; the fragment manager attaches the returned
        // view.
        View rootView = inflater.inflate(R.layout.fragment_product_checkout, null, false);
        // id always holds the id of the lookup in progress, so when a lookup fails the exception
        // below can name that view.
        int id = R.id.address;
        TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvAddress != null) {
            id = R.id.addressIcon;
            ImageView ivAddressIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAddressIcon != null) {
                id = R.id.care_of_layout;
                RelativeLayout careOfLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                if (careOfLayout != null) {
                    id = R.id.checkOutBtn;
                    Button btnCheckOut = (Button) ViewBindings.findChildViewById(rootView, id);
                    if (btnCheckOut != null) {
                        id = R.id.city;
                        TextView tvCity = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvCity != null) {
                            id = R.id.cityIcon;
                            ImageView ivCityIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (ivCityIcon != null) {
                                id = R.id.coIcon;
                                ImageView ivCoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (ivCoIcon != null) {
                                    id = R.id.formCo;
                                    TextView tvFormCo = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvFormCo != null) {
                                        id = R.id.formPh;
                                        TextView tvFormPh = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvFormPh != null) {
                                            id = R.id.formPh2;
                                            TextView tvFormPh2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvFormPh2 != null) {
                                                id = R.id.formState;
                                                TextView tvFormState = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvFormState != null) {
                                                    id = R.id.formUser;
                                                    TextView tvFormUser = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvFormUser != null) {
                                                        id = R.id.landMark;
                                                        TextView tvLandMark = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvLandMark != null) {
                                                            id = R.id.landMarkEt;
                                                            EditText landMark = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                            if (landMark != null) {
                                                                id = R.id.landMarkIcon;
                                                                ImageView ivLandMark = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (ivLandMark != null) {
                                                                    id = R.id.phIcon;
                                                                    ImageView ivPhIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (ivPhIcon != null) {
                                                                        id = R.id.phIcon2;
                                                                        ImageView ivPhIcon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (ivPhIcon2 != null) {
                                                                            id = R.id.pinCode;
                                                                            TextView tvPinCode = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvPinCode != null) {
                                                                                id = R.id.pinCodeIcon;
                                                                                ImageView ivPinCodeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (ivPinCodeIcon != null) {
                                                                                    id = R.id.pincode_status;
                                                                                    TextView tvPinCodeStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvPinCodeStatus != null) {
                                                                                        id = R.id.post;
                                                                                        TextView tvPost = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvPost != null) {
                                                                                            id = R.id.postIcon;
                                                                                            ImageView ivPostIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (ivPostIcon != null) {
                                                                                                id = R.id.stateIcon;
                                                                                                ImageView ivStateIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (ivStateIcon != null) {
                                                                                                    id = R.id.userAddress;
                                                                                                    EditText userAddress = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (userAddress != null) {
                                                                                                        id = R.id.userCareOf;
                                                                                                        EditText userCareOf = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (userCareOf != null) {
                                                                                                            id = R.id.userCity;
                                                                                                            EditText userCity = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (userCity != null) {
                                                                                                                id = R.id.userIcon;
                                                                                                                ImageView ivUserIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (ivUserIcon != null) {
                                                                                                                    id = R.id.userName;
                                                                                                                    EditText userName = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (userName != null) {
                                                                                                                        id = R.id.userPhone;
                                                                                                                        EditText userPhone = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (userPhone != null) {
                                                                                                                            id = R.id.userPhone2;
                                                                                                                            EditText userPhone2 = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (userPhone2 != null) {
                                                                                                                                id = R.id.userPinCode;
                                                                                                                                EditText userPinCode = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (userPinCode != null) {
                                                                                                                                    id = R.id.userPost;
                                                                                                                                    EditText userPost = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (userPost != null) {
                                                                                                                                        id = R.id.userState;
                                                                                                                                        Spinner userState = (Spinner) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (userState != null) {
                                                                                                                                            id = R.id.verify_pincode;
                                                                                                                                            TextView verifyPincode = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (verifyPincode != null) {
                                                                                                                                                // Reached only when every lookup found its view.
                                                                                                                                                // binding must be set here because onViewCreated and
                                                                                                                                                // setPinCodeVerified read it.
                                                                                                                                                this.binding = new CheckoutBinding((RelativeLayout) rootView, ivAddressIcon, careOfLayout, btnCheckOut, ivCityIcon, ivCoIcon, tvFormState, tvFormUser, tvLandMark, landMark, ivLandMark, ivPhIcon, ivPhIcon2, ivPinCodeIcon, tvPinCodeStatus, tvPost, ivPostIcon, ivStateIcon, userAddress, userCareOf, userCity, ivUserIcon, userName, userPhone, userPhone2, userPinCode, userPost, userState, verifyPincode);
                                                                                                                                                return this.binding.getRoot();
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if userPost is missing, id was last set to R.id.userPost and the message
        // names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * After this, any call that reads context, such as setPinCodeVerified, throws on the null
     * context.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    /**
     * Closes the whole host activity, not just this fragment. getActivity() is null once the
     * fragment is detached, so a call then throws.
     */
    @Override
    public void onDialogCancelled() {
        getActivity().finish();
    }

    @Override
    public void onProductsLoaded(List<ProductDataItem> products) {

    }

    @Override
    public void setLoading(boolean loading) {

    }

    /**
     * Needs onViewCreated to have run, since it reads product, originalProduct and newOrder. Color
     * and size are always sent empty, the quantity comes from product.getStatus(), and the user id
     * and email come from sessionManager. The host must be a StoreActivity or the cast below
     * throws.
     */
    public void startPayment() {

        newOrder.setAddress(address);
        newOrder.setLandmark(landmark);
        newOrder.setPhone(phone);
        newOrder.setPhone2(phone2);
        newOrder.setCareOf(careOf);
        newOrder.setPost(post);
        newOrder.setCity(city);
        newOrder.setColor("");
        newOrder.setProductId(product.getId());
        newOrder.setQuantity(product.getStatus());
        newOrder.setState(state);
        newOrder.setSize("");
        newOrder.setUserId(sessionManager.getUserId());
        newOrder.setPinCode(pinCode);
        newOrder.setEmail(sessionManager.getEmail());
        newOrder.setPrice(product.getPrice());
        newOrder.setName(name);

        StoreActivity storeActivity = (StoreActivity) getActivity();
        // The product id must be a decimal integer string. For example, "42" gives 42, while a
        // non-numeric id throws NumberFormatException before the activity is touched.
        int productId = Integer.parseInt(newOrder.getProductId());

        // Hand the order to the store activity and open its payment dialog
        storeActivity.storeOrderModel = newOrder;
        // The order and id are stored on the activity before the AppConfig check, so they are set
        // even when only the toast is shown.
        storeActivity.productId = productId;
        if (AppConfig.isStorePurchaseDisabled()) {
            Toast.makeText(storeActivity, "This option isn't available", Toast.LENGTH_SHORT).show();
        } else {
            // Display fields come from originalProduct, while the order's id and price came from
            // product. The id is passed as the re-formatted int, so an id such as "007" appears
            // here as "7". The last argument is the saved price plan id, or an empty string if
            // none is stored.
            DialogPaymentModel paymentModel = new DialogPaymentModel(String.valueOf(productId), PurchaseType.Store,
                    originalProduct.getTitle(), originalProduct.getImage(), originalProduct.getPrice(), "",
                    originalProduct.getMrp(), originalProduct.getPriceKicker(), 0, 0, "", null, "", null, false, null,
                    null, storeActivity.sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", ""));
            // A new payment layout is inflated on every call and stored on the activity, replacing
            // any earlier one, so the launcher and the activity refer to the same views.
            storeActivity.paymentBinding = PaymentBinding.inflate(storeActivity.getLayoutInflater());
            // The launcher gets the activity's payment view model and bottom sheet plus newOrder,
            // the same object already stored on the activity.
            new PaymentLauncher(storeActivity, storeActivity.paymentViewModel).showPaymentDialog(
                    storeActivity.paymentBinding, paymentModel, storeActivity.paymentBottomSheet, storeActivity,
                    storeActivity, newOrder);
        }
    }
}
