/*
 * Shows a vertical list of sponsor cards built from four drawables, each wrapped in a Sponsors
 * model whose first argument is its index and whose text arguments are empty strings. Tapping any
 * card only hides the progress bar.
 */
package com.daldeno.saddam.sammas;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daldeno.saddam.sammas.Adaptar.Adapter_Sponsors;
import com.daldeno.saddam.sammas.Models.Sponsors;

import java.util.ArrayList;
import java.util.List;

public class fragSponsors extends Fragment {
    TextView tv_massage_article;
    ProgressBar progressBar_artical;
    private Adapter_Sponsors adaptar_article;
    private static final String TAG = "AdvertisementFragment";
    private List<Sponsors> articleList;
    /**
     * Sponsor images in display order; the list gets one entry for each element.
     */
    int[] pics = {R.drawable.presidents, R.drawable.pioneer,R.drawable.golden,R.drawable.strategists};
    private RecyclerView recyclerView_article;
    private RecyclerView.LayoutManager mLayoutManager_article;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_frag_sponsors, container, false);

        tv_massage_article = view.findViewById(R.id.tv_massage_article) ;
        progressBar_artical = view.findViewById(R.id.progressBar_artical);
        recyclerView_article = view.findViewById(R.id.recycl_article);

            // setHasFixedSize tells the RecyclerView that its own size does not depend on the
            // adapter contents, so it can skip a relayout when items change.
            if (recyclerView_article != null) {
                recyclerView_article.setHasFixedSize(true);
            }

            // A staggered grid with a single vertical column lays the cards out as a plain
            // top-to-bottom list.
            mLayoutManager_article = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
            recyclerView_article.setLayoutManager(mLayoutManager_article);


            articleList = new ArrayList<>();

            for (int i = 0; i < pics.length; i++) {

                // The loop index becomes the id, so, for example, the second drawable, pioneer,
                // gets id 1.
                Sponsors article = new Sponsors(i,"","","", "",pics[i]);
                articleList.add(article);
            }

            adaptar_article = new Adapter_Sponsors(articleList, getActivity());
            recyclerView_article.setAdapter(adaptar_article);
            adaptar_article.notifyDataSetChanged();
            recyclerView_article.addOnItemTouchListener(
                    new RecyclerItemClickListener(getContext(),
                            new RecyclerItemClickListener.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {


                                    // The tapped position is not read, so a tap on any card has
                                    // this same effect.
                                    progressBar_artical.setVisibility(View.GONE);

                                }
                            })
            );
        return view;
    }

}
