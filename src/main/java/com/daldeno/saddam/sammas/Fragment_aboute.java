package com.daldeno.saddam.sammas;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Activities that contain this fragment must implement the
 * {@link Fragment_aboute.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link Fragment_aboute#newInstance} factory method to
 * create an instance of this fragment.
 */
public class Fragment_aboute extends Fragment {
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    /**
     * newInstance writes this key and onCreate reads it back, so both go through the same constant
     * and stay in step.
     */
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only between those two callbacks.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * The framework recreates fragments through this no-argument constructor, so any state must
     * travel in the arguments Bundle rather than in constructor parameters.
     */
    public Fragment_aboute() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment Fragment_aboute.
     */
    public static Fragment_aboute newInstance(String param1, String param2) {
        Fragment_aboute fragment = new Fragment_aboute();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // onCreate reads these values from the arguments Bundle, which the framework keeps when it
        // recreates the fragment.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard is needed because a fragment built with new Fragment_aboute(), as AbouteUs
        // does, has no arguments Bundle, and the two fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fragment_aboute, container, false);


        // Each lookup expects the id in fragment_fragment_aboute; a missing id returns null, and
        // the following setOnClickListener call would then throw.
        TextView send_us = view.findViewById(R.id.send_us_);
        send_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // ACTION_SEND with EXTRA_EMAIL fills in the recipients. The two addresses, the
                    // subject and the body strings go to whichever app the user picks.
                    Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                    emailIntent.setType("text/html");
                    emailIntent.putExtra(Intent.EXTRA_EMAIL,
                            new String[]{"crm@company.example", "owner@mail.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.subject_emial));
                    emailIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.email_body_));
                    // Wrapping the intent in createChooser makes the system show its picker every
                    // time, titled with the Send_Email string.
                    startActivity(Intent.createChooser(emailIntent, getResources().getString(R.string.Send_Email)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        TextView share_us = view.findViewById(R.id.share_us);
        share_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    // The shared text is the store page address, a newline, and the app name, so
                    // the receiving app gets both in one plain-text message.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, ":http://market.android.com/details?id=com.daldeno.saddam.sammas" + "\n"+getActivity().getResources().getString(R.string.app_name));
                    sendIntent.setType("text/plain");
                    // The chooser is titled with the share_us string. If no app can take the text,
                    // the catch only prints the stack trace.
                    startActivity(Intent.createChooser(sendIntent, getActivity().getResources().getString(R.string.share_us)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });


        TextView visit_our_website = view.findViewById(R.id.visit_our_website);
        visit_our_website.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // ACTION_VIEW with an http Uri passes the page to a browser or to an app
                    // registered for that host. The broad Exception catch stops a missing handler
                    // from crashing the fragment.
                    Intent intentWeb = new Intent(Intent.ACTION_VIEW);
                    intentWeb.setData(Uri.parse("http://www.company.example"));
                    startActivity(intentWeb);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // This handler and the ones below it use the same ACTION_VIEW pattern, each with a
        // different fixed page address.
        TextView like_us_on_facebook = view.findViewById(R.id.like_us_on_facebook);
        like_us_on_facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intentWeb = new Intent(Intent.ACTION_VIEW);
                    intentWeb.setData(Uri.parse("http://m.facebook.com/examplecompany"));
                    startActivity(intentWeb);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        TextView follow_us_on_twitter = view.findViewById(R.id.follow_us_on_twitter);
        follow_us_on_twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intentWeb = new Intent(Intent.ACTION_VIEW);
                    intentWeb.setData(Uri.parse("http://m.twitter.com/examplecompany"));
                    startActivity(intentWeb);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        TextView watch_us_on_Youtube = view.findViewById(R.id.watch_us_on_Youtube);
        watch_us_on_Youtube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intentWeb = new Intent(Intent.ACTION_VIEW);
                    intentWeb.setData(Uri.parse("http://linkin.be/examplecompany"));
                    startActivity(intentWeb);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        TextView call = view.findViewById(R.id.call);
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // ACTION_DIAL only opens the dialer with the number filled in. The user still
                    // places the call, so no call permission is needed.
                    Intent intentCall = new Intent(Intent.ACTION_DIAL);
                    intentCall.setData(Uri.parse("tel:0000000000"));
                    startActivity(intentCall);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        TextView value_app = view.findViewById(R.id.value_app);
        value_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intentWeb = new Intent(Intent.ACTION_VIEW);
                    // Opens the store page for this app's package id, the same address the share
                    // handler puts in its text.
                    intentWeb.setData(Uri.parse("http://market.android.com/details?id=com.daldeno.saddam.sammas"));
                    startActivity(intentWeb);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

        TextView follow_us_on_instagram = view.findViewById(R.id.follow_us_on_instagram);
        follow_us_on_instagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intentWeb = new Intent(Intent.ACTION_VIEW);
                    intentWeb.setData(Uri.parse("http://instagram.com/examplecompany"));
                    startActivity(intentWeb);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        TextView copyright = view.findViewById(R.id.copyright);
        copyright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getActivity(),R.string.copyright,Toast.LENGTH_SHORT).show();
            }
        });


        return view;
    }

    /**
     * Does nothing when no listener is held, for example before onAttach or after onDetach.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws a RuntimeException at attach time when the host does not implement the interface.
        // AbouteUs implements it to satisfy this check.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference here stops the fragment from holding on to the activity after it
        // detaches.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives the Uri passed to onButtonPressed. AbouteUs's implementation ignores it.
         */
        void onFragmentInteraction(Uri uri);
    }
}
