package com.lanretro.accessibilityhelper;

import android.accessibilityservice.AccessibilityService;
import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.lanretro.symlog.Log2;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Wraps one root node and searches beneath it. recycle() releases that node. Nodes returned by the
 * finders are copies that the caller must recycle.
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class AccessibilityNodeHelper {
	
    private AccessibilityNodeInfo node;
    
    private AccessibilityNodeHelper(AccessibilityNodeInfo node) {
    	this.node = node;
    }
    
    /**
     * Returns null when either argument is null, or when neither the service nor the event source
     * yields a root.
     */
    public static AccessibilityNodeHelper create(AccessibilityService service, AccessibilityEvent event) {
    	if (service == null || event == null) {
    		return null;
    	}
    	
    	// use the root node from the service on API 17+. if there is none, get the event
    	// source and traverse up until the root node is found.
    	AccessibilityNodeInfo root = null;
    	if (Build.VERSION.SDK_INT > 16) {
    		root = getRootNode(service);
    	}
    	
    	if (root == null) {
    		root = getRootFromEvent(event);
    	}
    	
    	return wrap(root);
    }
    
    /**
     * A null node gives a null helper rather than one that would fail on every search.
     */
    public static AccessibilityNodeHelper wrap(AccessibilityNodeInfo node) {
    	if (node == null) {
    		return null;
    	}
    	
    	return new AccessibilityNodeHelper(node);
    }
    
    public AccessibilityNodeInfo getNode() {
    	return node;
    }
    
    /**
     * Determines if there is a node with the specified text in the current node.
     * @param text text to find
     * @param flags OR'd combination of flags: 1 matches the node text, 2 matches the content description.
     * @return true if a node with text exists.
     */
    public boolean hasNodeWithText(final String text, int flags) {
        // Uses an exact, case-insensitive match. The found copy is only needed for the null test,
        // so it is recycled at once.
        AccessibilityNodeInfo foundNode = findNodeByText(text, flags, true);

        boolean found = foundNode != null;

        recycleNode(foundNode);

        return found;
    }
    
    /**
     * Collects the text of all sibling nodes that come after the specified node's
     * position in the ordered list of children.
     * @param node the node whose following siblings are read
     * @param maxLength the maximum number of texts to retrieve
     * @return sibling texts of the node
     */	
    public static List<String> collectSiblingTexts(AccessibilityNodeInfo node, int maxLength) {
    	List<String> siblingTexts = new ArrayList<String>();
		
    	// need a node in order to continue
    	if (node == null) {
    		return siblingTexts;
    	}
    	
    	// need a parent to collect children to the right
    	AccessibilityNodeInfo parent = node.getParent();
    	
    	if (parent == null) {
    		return siblingTexts;
    	}
    	
    	// Stays -1 until the node is found among its parent's children. Only children after that
    	// index are read, so the node's own text and earlier siblings are never collected.
    	int idx = -1;
    	
    	for (int i = 0, childCount = parent.getChildCount(); i < childCount; i++) {
    		// Checked before each child, so no further child is fetched once maxLength texts are
    		// held. A maxLength of 0 returns an empty list.
    		if (siblingTexts.size() == maxLength) {
    			break;
    		}
    		
    		AccessibilityNodeInfo child = parent.getChild(i);
    		
    		// find the index of this node 
    		if (idx == -1 && node.equals(child)) {
    			idx = i;
    		}
    		
    		// collect the texts of all nodes to the right
    		if (idx != -1 && idx < i) {
    			collectTexts(siblingTexts, child, maxLength);
    		}
    		
    		// Every child fetched here is recycled, whether it matched or not.
    		recycleNode(child);
    	}
    	
    	recycleNode(parent);
    	
    	return siblingTexts;
    }
    
    /**
     * Evaluates a boolean expression of text and connectors (and, or, not, parens).
     * @param expr a list of connectors and text to evaluate
     * @param findOptions OR'd combination of flags: 1 matches the node text, 2 matches the content description.
     * @return true if the expression evaluates to 1
     */
    public boolean evaluateExpression(List<String> expr, int findOptions) {
    	if (expr == null || expr.isEmpty()) {
    		return false;
    	}
    	
    	// Example: "Install" and not Cancel, with Install present and Cancel absent, becomes
    	// select 1 and not 0. SQLite evaluates that to 1, so the result is true.
    	StringBuilder exprBuilder = new StringBuilder();
    	exprBuilder.append("select");
    	
    	for (String s : expr) {
    		exprBuilder.append(" ");
    		
    		// Only these five connectors are copied as written. Every other token is replaced by 1
    		// or 0, so token text never reaches the SQL.
    		if (s.equalsIgnoreCase("and") || s.equalsIgnoreCase("or") || s.equalsIgnoreCase("not") || s.equalsIgnoreCase("(") || s.equalsIgnoreCase(")")) {
    			exprBuilder.append(s);
    		}
    		else {
    			// get rid of surrounding quotes
    			String desc = s;
    			if (s.startsWith("\"") && s.startsWith("\"", s.length() - 1)) {
    				desc = desc.substring(1, desc.length() - 1);
    			}
    			
    			exprBuilder.append(hasNodeWithText(desc, findOptions) ? "1" : "0");
    		}
    	} 	
    	
    	// A malformed expression, such as unbalanced parentheses, makes the evaluator return 0,
    	// which reads as false.
    	return ExprEvaluator.evaluate(exprBuilder.toString()) == 1L;
    }
    
    /**
     * Recycles a node if it is not null.
     * @param node node to recycle
     */
    public static void recycleNode(AccessibilityNodeInfo node) {
    	if (node != null) {
    		node.recycle();
    	}
    }
    
    /**
     * Recycles a list of nodes using {@link #recycleNode(AccessibilityNodeInfo)} and clears the list.
     * @param nodes nodes to recycle
     */
    public static void recycleNodes(List<AccessibilityNodeInfo> nodes) {
    	if (nodes != null) {
    		for (AccessibilityNodeInfo node : nodes) {
        		recycleNode(node);
        	}
    		
        	// Cleared so the list cannot hand out nodes that were already recycled.
        	nodes.clear();
    	}
    }
    
    /**
     * Recycles the inner node and clears it.
     */
    public void recycle() {
    	if (node != null) {
    		recycleNode(node);
    		// Nulled so a second recycle() does nothing. findNodeByText and findNodeByViewId
    		// dereference node and must not be called afterwards.
    		node = null;
    	}
    }
    
    /**
     * Finds an AccessibilityNodeInfo using the specified view ID in the current node. Returns null below
     * API 18 because {@link AccessibilityNodeInfo#findAccessibilityNodeInfosByViewId(String)} is not available there.
     * 
     * Note that the caller must recycle the AccessibilityNodeInfo.
     * 
     * @param viewId
     *            view ID to find
     * @return the first AccessibilityNodeInfo with the specified viewId
     */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public AccessibilityNodeInfo findNodeByViewId(final String viewId) {
    	// the method was not added in the Android API until version 18
    	if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
    		return null;
    	}
    	
        if (TextUtils.isEmpty(viewId)) {
            return null;
        }
        
        AccessibilityNodeInfo firstNode = null;

        List<AccessibilityNodeInfo> nodeInfos = node.findAccessibilityNodeInfosByViewId(viewId);
        if (nodeInfos != null && !nodeInfos.isEmpty() && nodeInfos.get(0) != null) {
        	// Copied before recycleNodes releases every list entry, including the one copied here.
        	firstNode = AccessibilityNodeInfo.obtain(nodeInfos.get(0));
        }

        recycleNodes(nodeInfos);

        // caller is responsible for recycling the returned node
        return firstNode;
    }
    
    /**
     * Finds an AccessibilityNodeInfo for a node that contains the specified text in its text or
     * content description. With an exact match, the comparison is case insensitive.
     * 
     * Note that the caller must recycle the AccessibilityNodeInfo.
     * 
     * @param text
     *            text to find
     * @param findOptions
     *            OR'd combination of flags: 1 matches the node text, 2 matches the content description
     * @param isExactMatch
     *            whether the match the text exactly or not
     * @return AccessibilityNodeInfo for a node with the text, or null if it could not be found
     */
    public AccessibilityNodeInfo findNodeByText(final String text, int findOptions, boolean isExactMatch) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        
        AccessibilityNodeInfo firstNode = null;

        List<AccessibilityNodeInfo> nodeInfos = node.findAccessibilityNodeInfosByText(text);
        
        if (nodeInfos == null) {
        	return firstNode;
        }
        
        // Flag 1 is tested before flag 2 for each node, and the first node that passes either test
        // ends the loop. With both flags off, nothing matches and null is returned.
        for (AccessibilityNodeInfo n : nodeInfos) {
        	// when we use findAccessibilityNodeInfosByText, it will search for the text,
        	// but does not guarantee that the text is an exact match
        	// flag 1: match the node text
        	if ((findOptions & 1) != 0 && n.getText() != null) {
        		if (!isExactMatch || text.equalsIgnoreCase(n.getText().toString())) {
        			firstNode = AccessibilityNodeInfo.obtain(n);
        			break;
        		}
        	}
        	
        	// flag 2: match the content description
        	if ((findOptions & 2) != 0 && n.getContentDescription() != null) {
        		if (!isExactMatch || text.equalsIgnoreCase(n.getContentDescription().toString())) {
        			firstNode = AccessibilityNodeInfo.obtain(n);
        			break;
        		}
        	}
        }
        
        recycleNodes(nodeInfos);
        
        return firstNode;
    }
    
    /**
     * @param root
     *            root node
     * @param className
     *            target class name
     * @param maxCount
     *            maximum number of nodes to return
     * @return list of nodes matching class name
     */
    public static List<AccessibilityNodeInfo> findNodesByClassName(AccessibilityNodeInfo root, final String className, int maxCount) {
        List<AccessibilityNodeInfo> nodeInfos = new ArrayList<AccessibilityNodeInfo>();

        if (root == null || TextUtils.isEmpty(className) || maxCount <= 0) {
            return nodeInfos;
        }

        // Depth-first walk with an explicit stack. Children are pushed in order, so the last child
        // is visited first.
        Stack<AccessibilityNodeInfo> s = new Stack<AccessibilityNodeInfo>();
        s.push(root);

        while (!s.isEmpty() && nodeInfos.size() < maxCount) {
            AccessibilityNodeInfo n = s.pop();

            if (TextUtils.equals(className, n.getClassName())) {
                // Matches are added as copies because the traversal node n is recycled below.
                nodeInfos.add(AccessibilityNodeInfo.obtain(n));

            }

            for (int i = 0, count = n.getChildCount(); i < count; i++) {
                AccessibilityNodeInfo child = n.getChild(i);
                
                // Null children are skipped. A child equal to its parent is not pushed, since it
                // would make the walk revisit the same node forever.
                if (child == null) {
                	Log2.e("AccessibilityHelper", "getNodeByClassName: child is null");
                }
                else if (child.equals(n)) {
                	Log2.e("AccessibilityHelper", "getNodeByClassName: child is duplicate node");
                }
                else {
                	s.push(child);
                }
            }

            // The root stays owned by the caller, so only nodes fetched during the walk are
            // released.
            if (n != root) {
                // the root node is not recycled here
                recycleNode(n);
            }
        }

        // Nodes still waiting on the stack were fetched during the walk and are released here.
        while (!s.isEmpty()) {
            AccessibilityNodeInfo n = s.pop();
            if (n != root) {
                recycleNode(n);
            }
        }

        // caller is responsible for recycling nodes
        return nodeInfos;
    }
    
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private static AccessibilityNodeInfo getRootNode(AccessibilityService service) {
    	return service.getRootInActiveWindow(); 
    }
    
    private static AccessibilityNodeInfo getRootFromEvent(AccessibilityEvent event) {
    	// get the event source and traverse until the root node is found
    	AccessibilityNodeInfo root = null;
    	AccessibilityNodeInfo child = event.getSource();
    	
    	// Each step recycles the previous node before moving to its parent, so only the topmost
    	// ancestor is kept and returned. Returns null when the event has no source.
    	while (child != null) {
    		recycleNode(root);
    		
    		root = child;
    		child = root.getParent();
    	}
    	
    	return root;
    }
    
	private static void collectTexts(List<String> texts, AccessibilityNodeInfo node, int maxCount) {
    	// The cap is checked on entry and before each child, so at most maxCount texts are held.
    	// Empty texts are skipped.
    	if (node == null || texts.size() == maxCount) {
    		return;
    	}
    	
    	// add this node's text first
		if (!TextUtils.isEmpty(node.getText())) {
			texts.add(node.getText().toString());
		}
		
		// then collect the texts of all children
		for (int i = 0, childCount = node.getChildCount(); i < childCount; i++) {
			if (texts.size() == maxCount) {
				break;
			}
			
			AccessibilityNodeInfo child = node.getChild(i);
			collectTexts(texts, child, maxCount);
			recycleNode(child);
		}
    }
}
