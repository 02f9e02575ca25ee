/*
 * Builds one difficulty page of the level menu for the page number given at construction. init
 * inflates the page layout, sets the title, and fills a 5x4 table of TableCellView cells numbered
 * as levels 1 to 20. refresh and refreshTableCell ask the cells to redraw themselves.
 */
package com.draralin.app.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.draralin.memoryfun.R;
import com.draralin.util.ScreenMetrics;

public class HomePageView extends RelativeLayout {
	private int page;
	private TableLayout pageTableView;
	private TextView pageTitle;
	
	public HomePageView(Context context, int pageNumber) {
		super(context);
		page = pageNumber;
		init();
	}
	
	private void init() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View pageView = inflater.inflate(R.layout.home_page_view, this, true);
		ScreenMetrics.adjustViewGroup(pageView);
		
		pageTitle = (TextView) findViewById(R.id.page_title);
		pageTableView = (TableLayout) findViewById(R.id.page_table_view);
		
		setupView();
		createTable(5, 4);
	}

	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
	
	@Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }
	
	/**
	 * Pages 2 and 3 have their own titles; any other number shows the beginner title.
	 */
	public void setupView() {
		String title = "Beginner 4x4";
		switch (page) {
		case 2:
			title = "Intermediate 6x6";
			break;
		case 3:
			title = "Hard 8x8";
			break;
		default:
			break;
		}
		pageTitle.setText(title);
	}
	
	/**
	 * Level numbers run row by row from 1, so row 2 column 3 of a 4-column table is 4*2+3+1 = 12,
	 * and 5 rows of 4 give the 20 levels per page that GameActivity wraps at.
	 */
	protected void createTable(int row, int col) {
		for (int i = 0; i < row; i++) {
			TableRow tableRow = new TableRow(getContext());
			for (int j = 0; j < col; j++) {
				TableCellView cellView = new TableCellView(getContext(), page, col*i + j + 1);
				tableRow.addView(cellView, TableRow.LayoutParams.WRAP_CONTENT, 
						TableRow.LayoutParams.WRAP_CONTENT);
			}
			pageTableView.addView(tableRow, TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT);
		}
	}
	
	/**
	 * 
	 * @param row Starting with row 0
	 * @param col Starting with col 0
	 */
	public void refreshTableCell(int row, int col) {
		TableRow tableRow = (TableRow)pageTableView.getChildAt(row);
		TableCellView cell = (TableCellView) tableRow.getChildAt(col);
		cell.refresh();
	}
	
	public void refresh() {
		// Walks the table's actual children, so it covers whatever createTable built.
		for (int i = 0; i < pageTableView.getChildCount(); i++) {
			TableRow tableRow = (TableRow)pageTableView.getChildAt(i);
			for (int j = 0; j < tableRow.getChildCount(); j++) {
				TableCellView cell = (TableCellView) tableRow.getChildAt(j);
				cell.refresh();
			}
		}
	}
}
