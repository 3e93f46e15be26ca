/*
 * Shows the member's downline as an expandable tree, built from a chain of network requests.
 * onCreate requests the top-level entries for the registration number in SharePref and makes a
 * root TreeNode for each. For every root it calls executeChildNode, which requests that member's
 * children, attaches them and recurses on each child. The adapter is set once the top-level reply
 * is parsed, so child nodes arrive later and attach to nodes the adapter already holds. childMap
 * records, per registration number, whether children were found.
 */
package com.belvazo.patrons.MlmActivity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.belvazo.patrons.ApiRequest.AppController;
import com.belvazo.patrons.Model.Dir;
import com.belvazo.patrons.R;
import com.belvazo.patrons.Utils.DirectoryNodeBinder;
import com.belvazo.patrons.Utils.FileNodeBinder;
import com.belvazo.patrons.Utils.SharePref;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewAdapter;

public class DirectMember extends AppCompatActivity {

    @BindView(R.id.rv_directMember)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.progress_dialog)
    CardView cardView;

    /**
     * Set to this instance in the constructor and used as the context for SharePref.
     */
    Activity activity;
    SharePref sharePref;
    /**
     * Maps a registration number to true once its child request returns at least one child. It
     * stays false otherwise, including while that request is still pending.
     */
    HashMap<String, Boolean> childMap = new HashMap<>();

    TreeViewAdapter treeViewAdapter;

    public DirectMember() {
        this.activity = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_member);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sharePref = new SharePref(activity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "http://api.member-portal.example/MemberService.svc/_mTree?mRegno=" + sharePref.getRegNo(), new Response.Listener<String>() {
            public void onResponse(String response) {
                // Any reply, even one that fails to parse, hides the progress card.
                cardView.setVisibility(View.GONE);
                try {
                    System.out.println("Response -----treeview " + response);

                    JSONObject object = new JSONObject(response);

                    // Each top-level element needs mDetails, the node label, and pRegno, the key
                    // used to fetch children. A missing key throws and ends the loop, and the
                    // adapter is then never set.
                    final JSONArray mTreeResultJsonArr = object.getJSONArray("getmtreeResult");

                    final List<TreeNode> nodes = new ArrayList<>();
                    for (int i = 0; i < mTreeResultJsonArr.length(); i++) {
                        JSONObject mTreeJsonObj = mTreeResultJsonArr.getJSONObject(i);

                        final TreeNode<Dir> rootNode = new TreeNode<>(new Dir(mTreeJsonObj.getString("mDetails")));
                        nodes.add(rootNode);
                        String regNo = mTreeJsonObj.getString("pRegno");
                        childMap.put(regNo, false);
                        // The child request is only queued here. Its reply arrives after this loop
                        // and after the adapter is set below, and it attaches children to this
                        // same rootNode object.
                        executeChildNode(rootNode, regNo);
                    }
                    treeViewAdapter = new TreeViewAdapter(
                            nodes,
                            Arrays.asList(new FileNodeBinder(), new DirectoryNodeBinder()));
                    recyclerView.setAdapter(treeViewAdapter);
                    treeViewAdapter.notifyDataSetChanged();
                    treeViewAdapter.setOnTreeNodeListener(new TreeViewAdapter.OnTreeNodeListener() {
                        public boolean onClick(TreeNode node, RecyclerView.ViewHolder holder) {
                            // Leaves are ignored. For a branch, the arrow turns toward the state
                            // it is about to enter: a collapsed node gives !isExpand() true, so it
                            // rotates by +90 degrees.
                            if (!node.isLeaf()) {
                                onToggle(!node.isExpand(), holder);
                            }
                            return false;
                        }

                        public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder) {
                            // Reached from onClick only for non-leaf nodes; the cast assumes
                            // DirectoryNodeBinder draws those nodes.
                            DirectoryNodeBinder.ViewHolder dirViewHolder = (DirectoryNodeBinder.ViewHolder) holder;
                            try {
                                dirViewHolder.getIvArrow().animate().rotationBy(isExpand ? 90 : -90).start();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                cardView.setVisibility(View.GONE);
                Log.d("APP12345", "NEW CLICK LISTENER ACTIVE");
                error.printStackTrace();
            }
        }) {
            // Returns no parameters; with GET the registration number travels only in the URL.
            protected Map<String, String> getParams() throws AuthFailureError {
                return new HashMap<>();
            }
        };
        // Tagged with the result key, so the queued tree requests can be cancelled by tag.
        AppController.getInstance().addToRequestQueue(stringRequest, "getmtreeResult");
    }



    /**
     * Fetches the children of pRegno and recurses, one request per member, so the whole subtree
     * below pRegno is loaded. Children are added to parentNode in the order of the reply array.
     */
    private void executeChildNode(final TreeNode<Dir> parentNode, final String pRegno) {



        StringRequest stringRequest = new StringRequest(Request.Method.GET, "http://api.member-portal.example/MemberService.svc/_mTreepapulate?pRegno=" + pRegno, new Response.Listener<String>() {
            public void onResponse(String response) {
                cardView.setVisibility(View.GONE);
                try {
                    Log.d("Response -", response);
                    JSONObject jsonObject = new JSONObject(response);
                    final JSONArray jsonArrayChild = jsonObject.getJSONArray("getmtreepapulateResult");
                    System.out.println("mTreePopulateResultJsonArr.length() " + jsonArrayChild.length());

                    // Example: a reply with two elements marks pRegno true, adds two child nodes
                    // in array order and queues two more requests. A reply with no elements sets
                    // pRegno false and ends that branch.
                    if (jsonArrayChild.length() > 0) {
                        childMap.put(pRegno, true);

                        for (int j = 0; j < jsonArrayChild.length(); j++) {

                            JSONObject childObj = jsonArrayChild.getJSONObject(j);
                            // Each child element needs mDetails_c and pRegno_c. A missing key
                            // throws, and the children after it in the same reply are skipped.
                            TreeNode<Dir> childNode = new TreeNode<>(new Dir(childObj.getString("mDetails_c")));
                            parentNode.addChild(childNode);
                            String childRegNo = childObj.getString("pRegno_c");
                            childMap.put(childRegNo, false);
                            executeChildNode(childNode, childRegNo);
                        }
                    } else {
                        childMap.put(pRegno, false);
                        return;
                    }
                } catch (Exception e) {
                    Log.d("Response-c", e.getMessage());
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                cardView.setVisibility(View.GONE);
                Log.d("APP12345", "NEW CLICK LISTENER ACTIVE");
                error.printStackTrace();
            }
        }) {
            // Returns no parameters; the GET carries pRegno in the URL.
            protected Map<String, String> getParams() throws AuthFailureError {
                return new HashMap<>();
            }
        };
        AppController.getInstance().addToRequestQueue(stringRequest, "getmtreepapulateResult");
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including Up, goes back.
        onBackPressed();
        return super.onOptionsItemSelected(item);

    }
}
