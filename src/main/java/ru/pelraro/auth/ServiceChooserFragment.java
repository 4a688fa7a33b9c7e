/*
 * Shows the mail services a user can sign in with and forwards the choice to the hosting activity.
 * onCreateView reads service names from an XML resource into MailServiceResources values. It sizes
 * the services view to the screen space left under the toolbar and add-account bar, and wires that
 * bar to registration. A tapped service comes back through onServiceSelected and is sent as a
 * START_LOGIN_SCREEN Message, with the service as payload, to the MessageReceiver captured in
 * onAttach.
 */
package ru.pelraro.auth;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.XmlRes;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import auth.sdk.R;
import ru.pelraro.auth.EmailServiceResources.MailServiceResources;
import ru.pelraro.utils.NetworkUtils;
import ru.pelraro.util.log.Log;
import ru.pelraro.widget.EmailServicesAdapter;
import ru.pelraro.widget.EmailServicesView;

public class ServiceChooserFragment extends BaseAuthFragment implements EmailServiceSelectionListener
{
  private static final Log LOG = Log.getLog(LoginActivity.class);

  private final View.OnClickListener addAccountClickListener = new View.OnClickListener()
  {
    @Override
    public void onClick(View view)
    {
      if (NetworkUtils.isNetworkAvailable(getActivity().getApplicationContext())){
        startRegistration(getActivity());
      } else {
        showError(getString(R.string.registration_unavailable));
      }
    }
  };
  private MessageReceiver listener;

  /**
   * Converts the screen height from dp to pixels, then subtracts both fixed bars. For example, 640
   * dp at density 2 gives 1280 px, and bars of 112 and 96 px leave 1072.
   */
  static int calculateAvailableHeight(Resources resources)
  {
    int screenHeightDp = resources.getConfiguration().screenHeightDp;
    float screenHeightPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                                         screenHeightDp,
                                                         resources.getDisplayMetrics());
    return Math.round(screenHeightPixels) - resources.getDimensionPixelSize(R.dimen.toolbar_min_height) -
        resources.getDimensionPixelSize(R.dimen.add_account_container_height);
  }

  /**
   * Fires an implicit registration action limited to this app's package, so only an activity in
   * the app can answer. The result returns to the activity's onActivityResult with request code
   * 3466.
   */
  public static void startRegistration(Activity activity)
  {
    Intent intent = new Intent();
    intent.setAction("ru.pelraro.auth.REGISTRATION");
    intent.setPackage(activity.getApplicationContext().getPackageName());
    activity.startActivityForResult(intent, 3466);
  }

  /**
   * Walks every parser event up to END_DOCUMENT and keeps each service tag's name attribute in
   * document order, duplicates included. A name that is missing or matches no MailServiceResources
   * constant makes valueOf throw. XML and IO errors are only printed, and the services read before
   * the error are still returned.
   */
  private List<MailServiceResources> loadServices(@XmlRes int servicesXmlId)
  {
    List<MailServiceResources> services = new ArrayList<>();
    final XmlResourceParser parser = getResources().getXml(servicesXmlId);
    try
    {
      while (parser.getEventType() != XmlPullParser.END_DOCUMENT)
      {
        if (parser.getEventType() == XmlPullParser.START_TAG)
        {
          String tagName = parser.getName();
          LOG.d("tag name = " + tagName);
          if (tagName.equals("service"))
          {
            String serviceName = parser.getAttributeValue(null, "name");
            MailServiceResources service = MailServiceResources.valueOf(serviceName);
            services.add(service);
          }
        }
        parser.next();
      }
    }
    catch (XmlPullParserException e)
    {
      e.printStackTrace();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    parser.close();

    return services;
  }

  /**
   * Subclasses override this to show a different service list; loadServices reads whatever
   * resource it returns.
   */
  @XmlRes
  protected int getServicesXmlRes()
  {
    return R.xml.authorization_services;
  }

  @Override
  public void onAttach(Activity activity)
  {
    super.onAttach(activity);
    // Throws ClassCastException if the host activity does not implement MessageReceiver. Because
    // the cast happens here, selectService can call the listener without further checks.
    listener = (MessageReceiver)activity;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View root = inflater.inflate(R.layout.email_service_chooser_activity, container, false);

    final EmailServicesView emailServices = (EmailServicesView)root.findViewById(R.id.email_services);
    emailServices.setAvailableHeight(calculateAvailableHeight(getResources()));
    emailServices.setAdapter(new EmailServicesAdapter(loadServices(getServicesXmlRes()), this));
    root.findViewById(R.id.add_account_container).setOnClickListener(addAccountClickListener);
    return root;
  }

  @Override
  public void onDetach()
  {
    super.onDetach();
    // Cleared here so a detached fragment keeps no reference to its old activity. The listener is
    // set only between onAttach and onDetach.
    listener = null;
  }

  @Override
  public void onViewStateRestored(@Nullable Bundle savedInstanceState)
  {
    super.onViewStateRestored(savedInstanceState);
  }

  @Override
  public void onServiceSelected(MailServiceResources mailService, int position)
  {
    selectService(mailService);
  }

  private void selectService(MailServiceResources service)
  {
    Message message = new Message(Message.Id.START_LOGIN_SCREEN, null, service);
    listener.handleMessage(message);
  }

}
