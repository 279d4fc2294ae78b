/*
 * Single-choice dialog over a grid of strings. setItems copies the strings into the list the
 * ArrayAdapter was built on, so the adapter shows them after notifyDataSetChanged. A tap passes
 * the tapped string to the callback and dismisses the dialog. The grid's single choice mode keeps
 * the last tap highlighted across showings until resetItems clears it.
 */
package com.quatavio.hyehome.common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.quatavio.hyehome.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog with a title and a grid of text options. Tapping an option reports it through
 * CargoTypeCallback and closes the dialog.
 */
public class CargoTypePicker extends Dialog implements AdapterView.OnItemClickListener {

    private TextView titleView;
    private GridView gridView;
    /**
     * The adapter holds this same list, so it is changed in place and never replaced.
     */
    private final List<String> items = new ArrayList<String>();
    private ArrayAdapter<String> adapter;
    private CargoTypeCallback callback;

    public CargoTypePicker(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        // Must come before setContentView, or requesting the window feature throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_select_gridview);
        titleView = (TextView) findViewById(R.id.tv_select_title);
        gridView = (GridView) findViewById(R.id.gridview_select_item);
        // The activated layout draws the checked cell that the grid's single choice mode marks.
        adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_activated_1, items);
        gridView.setAdapter(adapter);
        gridView.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
        gridView.setOnItemClickListener(this);
    }

    public void setCallback(CargoTypeCallback callback) {
        this.callback = callback;
    }

    /** Copies the options; the given list is not kept. */
    public void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setTitle(CharSequence title) {
        // The window title bar is turned off, so the text goes into the layout's own title view.
        titleView.setText(title);
    }

    /** Clears the highlighted (last picked) option. */
    public void resetItems() {
        // clearChoices drops the checked position, and the notify redraws the cells so the
        // highlight goes away.
        gridView.clearChoices();
        adapter.notifyDataSetChanged();
    }

    /** Redraws the options and scrolls back to the first one. */
    public void refresh() {
        adapter.notifyDataSetChanged();
        gridView.setSelection(0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the adapter's list, which is this same items list.
        if (callback != null)
            callback.onSelected(items.get(position));
        // Dismisses even when no callback is set.
        dismiss();
    }

    public interface CargoTypeCallback {
        public void onSelected(String selected);
    }
}
