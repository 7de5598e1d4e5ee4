/*
 * Builds a screen of four option groups whose current choices live in the shared MyApp application
 * object, with total fee, a name and a remark shown beneath them. onCreateView inflates the layout
 * and, for each group, highlights the preset button whose label matches the stored value; any
 * other non-empty value is written onto that group's "e" button instead. Each "e" button opens one
 * of four popup activities through the host activity. On every resume, testView replaces empty
 * values with default labels, saves them back to MyApp, and restyles the four "e" buttons. Because
 * onResume follows onCreateView, the later testView styling wins whenever the two disagree.
 */
package com.example.admin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The lint check is suppressed because the fragment takes a constructor argument. When the system
 * recreates a fragment it needs a no-argument constructor, which this class also provides.
 */
@SuppressLint("ValidFragment")
public class Tab4 extends Fragment {
	public static Tab4 mTab4;
	/**
	 * Only the first popup uses code 0; the other three launches pass requestCode+1, so all three
	 * share code 1.
	 */
	private static final int requestCode = 0;
	private static final int requestCode1 = 1;
	ArrayList<String> arraylist;

	@Override
	public void onResume() {
		super.onResume();
		// Runs after every return to this tab, including when a popup activity finishes, so the
		// "e" buttons show whatever values MyApp holds at that moment.
		testView();
	}

	Context mContext;

	public Tab4(Context context) {
		mContext = context;
	}

	public Tab4() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.activity_tab4, container,
				false);
		// The application context must be a MyApp, or this cast throws. Each selection is read
		// from it here and written to it in testView, so choices outlive this fragment's view.
		MyApp myapp = (MyApp) getActivity().getApplicationContext();

		Button btndelv1e = (Button) rootView.findViewById(R.id.cmddelv1e);
		btndelv1e.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(getActivity(), PopupActivity.class);
				// The request is started on the host activity, so the result goes to the
				// activity's onActivityResult, not to this fragment.
				getActivity().startActivityForResult(intent, requestCode);

			}
		});

		Button btndelv1 = (Button) rootView.findViewById(R.id.cmddelv1);
		btndelv1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Of the preset buttons, this is the only one given a listener in this method. It
				// only recolors itself; it neither clears the other buttons nor stores anything in
				// MyApp.
				v.setBackgroundResource(R.drawable.rounded_corner1);

			}
		});

		// At most one branch matches. A preset label highlights its fixed button, any other
		// non-empty value counts as custom, and an empty value leaves the whole group
		// unhighlighted.
		if (myapp.get_m_ETC1().equals("편도")) {
			btndelv1.setBackgroundResource(R.drawable.rounded_corner1);
		} else if (myapp.get_m_ETC1().equals("찾아오기")) {

			Button btndelv1a = (Button) rootView.findViewById(R.id.cmddelv1a);
			btndelv1a.setBackgroundResource(R.drawable.rounded_corner1);
		} else if (myapp.get_m_ETC1().equals("외부")) {

			Button btndelv1b = (Button) rootView.findViewById(R.id.cmddelv1b);
			btndelv1b.setBackgroundResource(R.drawable.rounded_corner1);
		} else if (myapp.get_m_ETC1().equals("왕복")) {

			Button btndelv1c = (Button) rootView.findViewById(R.id.cmddelv1c);
			btndelv1c.setBackgroundResource(R.drawable.rounded_corner1);
		} else if (myapp.get_m_ETC1().equals("경유")) {

			Button btndelv1d = (Button) rootView.findViewById(R.id.cmddelv1d);
			btndelv1d.setBackgroundResource(R.drawable.rounded_corner1);
		} else if (!myapp.get_m_ETC1().equals("")) {

			// The default label "구분" that testView stores also lands here when the view is
			// recreated. It gets rounded_corner1 now, and testView then resets it to border.
			btndelv1e.setText(myapp.get_m_ETC1());
			btndelv1e.setBackgroundResource(R.drawable.rounded_corner1);
		}

		// 두번째 버튼 이벤트
		// - 차종

		Button btndelv2e = (Button) rootView.findViewById(R.id.cmddelv2e);
		btndelv2e.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(getActivity(), PopupActivity1.class);
				// Shares request code 1 with the third and fourth popups, so their results carry
				// the same code.
				getActivity().startActivityForResult(intent, requestCode+1);

			}
		});

		if (myapp.get_m_ETC2().equals("퀵낭")) {

			Button btndelv2 = (Button) rootView.findViewById(R.id.cmddelv2);
			btndelv2.setBackgroundResource(R.drawable.rounded_corner1);
		} else if (myapp.get_m_ETC2().equals("지하철")) {

			Button btndelv2a = (Button) rootView.findViewById(R.id.cmddelv2a);
			btndelv2a.setBackgroundResource(R.drawable.rounded_corner1);
		} else if (myapp.get_m_ETC2().equals("오토")) {

			Button btndelv2b = (Button) rootView.findViewById(R.id.cmddelv2b);
			btndelv2b.setBackgroundResource(R.drawable.rounded_corner1);
		} else if (myapp.get_m_ETC2().equals("다마스")) {

			Button btndelv2c = (Button) rootView.findViewById(R.id.cmddelv2c);
			btndelv2c.setBackgroundResource(R.drawable.rounded_corner1);
		} else if (myapp.get_m_ETC2().equals("라보")) {

			Button btndelv2d = (Button) rootView.findViewById(R.id.cmddelv2d);
			btndelv2d.setBackgroundResource(R.drawable.rounded_corner1);
		} else if (!myapp.get_m_ETC2().equals("")) {

			btndelv2e.setText(myapp.get_m_ETC2());
			btndelv2e.setBackgroundResource(R.drawable.rounded_corner1);
		}

		// 세번째 버튼 이벤트
		// 물품

		Button btndelv3e = (Button) rootView.findViewById(R.id.cmddelv3e);
		btndelv3e.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(getActivity(), PopupActivity2.class);
				getActivity().startActivityForResult(intent, requestCode+1);

			}
		});

		if (myapp.get_m_ETC3().equals("서류")) {

			Button btndelv3 = (Button) rootView.findViewById(R.id.cmddelv3);
			btndelv3.setBackgroundResource(R.drawable.rounded_corner1);
		} else if (myapp.get_m_ETC3().equals("1kg미만")) {

			Button btndelv3a = (Button) rootView.findViewById(R.id.cmddelv3a);
			btndelv3a.setBackgroundResource(R.drawable.rounded_corner1);
		} else if (myapp.get_m_ETC3().equals("쇼핑백")) {

			Button btndelv3b = (Button) rootView.findViewById(R.id.cmddelv3b);
			btndelv3b.setBackgroundResource(R.drawable.rounded_corner1);
		} else if (myapp.get_m_ETC3().equals("소박스")) {

			Button btndelv3c = (Button) rootView.findViewById(R.id.cmddelv3c);
			btndelv3c.setBackgroundResource(R.drawable.rounded_corner1);
		} else if (myapp.get_m_ETC3().equals("중박스")) {

			Button btndelv3d = (Button) rootView.findViewById(R.id.cmddelv3d);
			btndelv3d.setBackgroundResource(R.drawable.rounded_corner1);
		} else if (!myapp.get_m_ETC3().equals("")) {
			btndelv3e.setText(myapp.get_m_ETC3());
			btndelv3e.setBackgroundResource(R.drawable.rounded_corner1);
		}

		// 네번째 버튼 이벤트
		// 결제

		Button btndelv4e = (Button) rootView.findViewById(R.id.cmddelv4e);
		btndelv4e.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(getActivity(), PopupActivity3.class);
				getActivity().startActivityForResult(intent, requestCode+1);

			}
		});

		if (myapp.get_m_ETC4().equals("현금")) {

			Button btndelv4 = (Button) rootView.findViewById(R.id.cmddelv4);
			btndelv4.setBackgroundResource(R.drawable.rounded_corner1);
		} else if (myapp.get_m_ETC4().equals("신용")) {

			Button btndelv4a = (Button) rootView.findViewById(R.id.cmddelv4a);
			btndelv4a.setBackgroundResource(R.drawable.rounded_corner1);
		} else if (myapp.get_m_ETC4().equals("카드")) {

			Button btndelv4b = (Button) rootView.findViewById(R.id.cmddelv4b);
			btndelv4b.setBackgroundResource(R.drawable.rounded_corner1);
		} else if (myapp.get_m_ETC4().equals("송금")) {

			Button btndelv4c = (Button) rootView.findViewById(R.id.cmddelv4c);
			btndelv4c.setBackgroundResource(R.drawable.rounded_corner1);
		} else if (myapp.get_m_ETC4().equals("착불")) {

			Button btndelv4d = (Button) rootView.findViewById(R.id.cmddelv4d);
			btndelv4d.setBackgroundResource(R.drawable.rounded_corner1);
		} else if (!myapp.get_m_ETC4().equals("")) {
			// In this group a custom value only sets the text; the "e" button's background comes
			// from testView.
			btndelv4e.setText(myapp.get_m_ETC4());
		}

		TextView textViewfare = (TextView) rootView.findViewById(R.id.fare);
		// Both the fare and cash fields show the same total fee string.
		textViewfare.setText(myapp.get_m_order_totfee());

		TextView textViewcash = (TextView) rootView.findViewById(R.id.cash);
		textViewcash.setText(myapp.get_m_order_totfee());

		TextView textViewkisa = (TextView) rootView.findViewById(R.id.kisanm);
		textViewkisa.setText(myapp.get_m_KISA_NM());

		TextView txtjukyo = (TextView) rootView.findViewById(R.id.txtjukyo);
		txtjukyo.setText(myapp.get_m_ORDER_BIGO());

		return rootView;
	}

	public void testView() {
		// Needs an attached activity, and getView below needs the layout already created, which
		// the call from onResume guarantees.
		MyApp myapp = (MyApp) getActivity().getApplicationContext();
		// 선택값이 비어 있으면 기본 라벨로 채운다
		if (myapp.get_m_ETC1().equals("")) {
			// Writing the default back means the four values are never empty after the first
			// resume. onCreateView's empty checks therefore only matter before that point.
			myapp.set_m_ETC1("구분");
		}
		if (myapp.get_m_ETC2().equals("")) {
			myapp.set_m_ETC2("차종");
		}
		if (myapp.get_m_ETC3().equals("")) {
			myapp.set_m_ETC3("물품");
		}
		if (myapp.get_m_ETC4().equals("")) {
			myapp.set_m_ETC4("결제");
		}
		// The "e" button always shows the current value, whether it is a preset, a custom entry or
		// a default label.
		Button btndel1 = (Button) getView().findViewById(R.id.cmddelv1e);
		btndel1.setText(myapp.get_m_ETC1());
		// The border background marks an untouched default and rounded_corner1 marks any real
		// choice. For example, "편도" makes this button rounded and labeled "편도", alongside the
		// preset button highlighted in onCreateView.
		if (myapp.get_m_ETC1().equals("구분")) {
			btndel1.setBackgroundResource(R.drawable.border);
		} else {
			btndel1.setBackgroundResource(R.drawable.rounded_corner1);
		}

		// 두번째 버튼
		// - 차종

		Button btndel2 = (Button) getView().findViewById(R.id.cmddelv2e);
		btndel2.setText(myapp.get_m_ETC2());
		// This is the same default-versus-chosen rule, keyed on the vehicle group's default label.
		if (myapp.get_m_ETC2().equals("차종")) {
			btndel2.setBackgroundResource(R.drawable.border);
		} else {
			btndel2.setBackgroundResource(R.drawable.rounded_corner1);
		}

		// 세번째 버튼
		// 물품

		Button btndel3 = (Button) getView().findViewById(R.id.cmddelv3e);
		btndel3.setText(myapp.get_m_ETC3());
		// The goods group follows the same rule, with its default label set a few lines above.
		if (myapp.get_m_ETC3().equals("물품")) {
			btndel3.setBackgroundResource(R.drawable.border);
		} else {
			btndel3.setBackgroundResource(R.drawable.rounded_corner1);
		}
		// 네번째 버튼
		// 결제

		Button btndel4 = (Button) getView().findViewById(R.id.cmddelv4e);
		btndel4.setText(myapp.get_m_ETC4());
		// For the payment group this is the only place the "e" button gets a background, since
		// onCreateView sets only its text.
		if (myapp.get_m_ETC4().equals("결제")) {
			btndel4.setBackgroundResource(R.drawable.border);
		} else {
			btndel4.setBackgroundResource(R.drawable.rounded_corner1);
		}
	}



}
