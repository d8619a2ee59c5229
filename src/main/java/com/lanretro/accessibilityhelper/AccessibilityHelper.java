/*
 * Searches the accessibility node tree for nodes by text, content description, view id or class
 * name, and checks whether this package's accessibility service is enabled. The search methods
 * walk the tree from a root, copy any node they hand back and recycle the nodes they visited.
 * Callers therefore own returned nodes and must free them with recycleNode or recycleNodes.
 * matchesExpression builds on containsNode to evaluate a boolean mix of text lookups, and the
 * service name is resolved once through PackageManager and cached for the process.
 */
package com.lanretro.accessibilityhelper;

import android.accessibilityservice.AccessibilityService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.lanretro.cleansweep.support.AccessibilityNodeInfoApi33;
import com.lanretro.symlog.SymLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

public class AccessibilityHelper {
    /**
     * Set only after a successful lookup; a failed lookup leaves it null, so the next call queries
     * again.
     */
    private static String cachedServiceName;
    /**
     * The root that instance searches start from; instance methods read it but never recycle it.
     */
    private AccessibilityNodeInfo rootNode;

    // Bit 1 of matchBy checks the node text, bit 2 its content description.
    private boolean matchesNode(AccessibilityNodeInfo node, String target, int matchBy, boolean exactly) {
        boolean matchesText = (matchBy & 1) != 0 && this.matchesText(node.getText(), target, exactly);
        boolean matchesContentDescription = (matchBy & 2) != 0 && this.matchesText(node.getContentDescription(), target, exactly);
        return matchesText || matchesContentDescription;
    }

    private boolean matchesText(CharSequence text, String target, boolean exactly) {
        if (text == null) {
            return false;
        } else {
            String nodeText = text.toString();
            // With exactly true, the whole text must equal target ignoring case; with exactly
            // false, target may occur anywhere, again ignoring case. For example, node text "Allow
            // access" matches "allow" only when exactly is false.
            return (!exactly || !nodeText.equalsIgnoreCase(target)) && (exactly || !nodeText.toLowerCase(Locale.ROOT).contains(target.toLowerCase(Locale.ROOT))) ? false : true;
        }
    }

    public static void recycleNode(AccessibilityNodeInfo node) {
        // From API 33 recycling is no longer needed, so nodes are returned to the pool only on
        // older releases.
        if (Build.VERSION.SDK_INT < 33 && node != null) {
            node.recycle();
        }
    }

    public static void recycleNodes(List<AccessibilityNodeInfo> nodes) {
        if (nodes != null) {
            Iterator iterator = nodes.iterator();

            while(iterator.hasNext()) {
                AccessibilityNodeInfo node = (AccessibilityNodeInfo)iterator.next();
                recycleNode(node);
            }

            // Clearing the list keeps callers from touching nodes that may already be back in the
            // pool.
            nodes.clear();
        }
    }

    private static AccessibilityNodeInfo copyNode(AccessibilityNodeInfo original) {
        // Copies let the caller keep a result after the traversal recycles the node it came from.
        return Build.VERSION.SDK_INT >= 33 ? AccessibilityNodeInfoApi33.copy(original) : AccessibilityNodeInfo.obtain(original);
    }

    public static synchronized String getAccessibilityServiceName(Context context) {
        if (cachedServiceName != null) {
            return cachedServiceName;
        }

        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();

        try {
            Intent targetIntent = new Intent(AccessibilityService.SERVICE_INTERFACE).setPackage(packageName);
            // Disabled components are included so the name resolves even while the service
            // component is switched off; only the first match is used.
            int flags = PackageManager.GET_META_DATA | PackageManager.MATCH_DISABLED_COMPONENTS;

            List<ResolveInfo> services = pm.queryIntentServices(targetIntent, flags);

            if (!services.isEmpty() && services.get(0) != null && services.get(0).serviceInfo != null) {
                String serviceName = services.get(0).serviceInfo.name;
                cachedServiceName = serviceName;
                SymLog.i("AccessibilityHelper", "Accessibility Service name: " + serviceName);
                return serviceName;
            }

        } catch (Throwable t) {
            SymLog.w("AccessibilityHelper", "getAccessibilityServiceMetadata: queryIntentServices failed: " + t);
        }
        
        SymLog.w("AccessibilityHelper", "No accessibility service found in package via PackageManager.");
        return null;
    }

    public static boolean isServiceEnabled(Context context, String pkgName) {
        if (context != null && !TextUtils.isEmpty(pkgName)) {
            // The setting is a colon-separated list of flattened component names such as
            // "pkg/.Svc:other/other.Svc". Each entry is unflattened, which expands a leading-dot
            // class against its package, and compared with pkgName plus the resolved service
            // class.
            String enabledServices = Settings.Secure.getString(context.getContentResolver(), "enabled_accessibility_services");
            if (enabledServices == null) {
                return false;
            } else {
                TextUtils.SimpleStringSplitter colonSplitter = new TextUtils.SimpleStringSplitter(':');
                colonSplitter.setString(enabledServices);
                String serviceName = getAccessibilityServiceName(context);
                if (serviceName == null) {
                    return false;
                } else {
                    ComponentName componentName = new ComponentName(pkgName, serviceName);

                    String componentNameString;
                    do {
                        if (!colonSplitter.hasNext()) {
                            return false;
                        }

                        componentNameString = (String)colonSplitter.next();
                    } while(!componentName.equals(ComponentName.unflattenFromString(componentNameString)));

                    return true;
                }
            }
        } else {
            // A null context or an empty package name is treated as a caller error rather than as
            // not enabled.
            throw new IllegalArgumentException();
        }
    }

    /**
     * Depth-first walk with an explicit stack that stops once limitCount matches are collected,
     * returning the matches as copies. Visited nodes other than rootNode are recycled, since
     * rootNode belongs to the caller. A null root, an empty class name or a limit of zero or less
     * yields an empty list.
     */
    public static List<AccessibilityNodeInfo> findNodesByClassName(AccessibilityNodeInfo rootNode, String className, int limitCount) {
        List<AccessibilityNodeInfo> result = new ArrayList();
        if (rootNode != null && !TextUtils.isEmpty(className) && limitCount > 0) {
            Stack<AccessibilityNodeInfo> s = new Stack();
            s.push(rootNode);

            while(!s.isEmpty() && result.size() < limitCount) {
                AccessibilityNodeInfo currentNode = (AccessibilityNodeInfo)s.pop();
                if (TextUtils.equals(className, currentNode.getClassName())) {
                    result.add(copyNode(currentNode));
                }

                int childCount = currentNode.getChildCount();

                for(int i = 0; i < childCount; ++i) {
                    AccessibilityNodeInfo childNode = currentNode.getChild(i);
                    if (childNode == null) {
                        SymLog.d("AccessibilityHelper", "getNodeByClassName: child is null");
                    } else {
                        // Skipping a child equal to its parent keeps a self-referencing node from
                        // being pushed forever.
                        if (!childNode.equals(currentNode)) {
                            s.push(childNode);
                        } else {
                            SymLog.d("AccessibilityHelper", "getNodeByClassName: child is duplicate node");
                        }
                    }
                }

                if (currentNode != rootNode) {
                    recycleNode(currentNode);
                }
            }

            // Nodes still waiting on the stack were fetched during the walk and are released here.
            while(!s.isEmpty()) {
                AccessibilityNodeInfo leftNode = (AccessibilityNodeInfo)s.pop();
                if (leftNode != rootNode) {
                    recycleNode(leftNode);
                }
            }

            return result;
        } else {
            return result;
        }
    }

    public AccessibilityNodeInfo getRootNode() {
        return this.rootNode;
    }

    /**
     * Passes true as the matching mode, so the node text must equal the target in full, ignoring
     * case; the found copy serves only as a yes/no and is freed at once.
     */
    public boolean containsNode(String strTargetNode, int matchBy) {
        boolean found = false;
        AccessibilityNodeInfo foundNode = this.findNodeByText(strTargetNode, matchBy, true);
        if (foundNode != null) {
            found = true;
        }

        recycleNode(foundNode);
        return found;
    }

    /**
     * Breadth-first search from a copy of rootNode that returns a copy of the first node whose
     * text or description matches, or null. The third argument picks whole-text versus substring
     * matching as matchesText does, and both modes ignore case.
     */
    public AccessibilityNodeInfo findNodeByText(String textTofind, int matchBy, boolean caseSensitive) {
        if (TextUtils.isEmpty(textTofind)) {
            return null;
        } else {
            AccessibilityNodeInfo nodeFound = null;
            LinkedList<AccessibilityNodeInfo> nodesToTraverse = new LinkedList();
            nodesToTraverse.add(copyNode(this.rootNode));

            while(!nodesToTraverse.isEmpty()) {
                AccessibilityNodeInfo nodeToTraverse = (AccessibilityNodeInfo)nodesToTraverse.remove();
                if (this.matchesNode(nodeToTraverse, textTofind, matchBy, caseSensitive)) {
                    nodeFound = copyNode(nodeToTraverse);
                    nodeToTraverse.recycle();
                    break;
                }

                for(int i = 0; i < nodeToTraverse.getChildCount(); ++i) {
                    AccessibilityNodeInfo childNode = nodeToTraverse.getChild(i);
                    if (childNode != null && !childNode.equals(nodeToTraverse)) {
                        nodesToTraverse.add(childNode);
                    }
                }

                nodeToTraverse.recycle();
            }

            // Nodes still queued after an early match were never visited, so they are recycled
            // here to avoid leaking any.
            while(!nodesToTraverse.isEmpty()) {
                AccessibilityNodeInfo forRecycling = (AccessibilityNodeInfo)nodesToTraverse.remove();
                forRecycling.recycle();
            }

            return nodeFound;
        }
    }

    public AccessibilityNodeInfo findNodeById(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        } else {
            // The framework returns its own node instances; only the first is copied, and all of
            // them are then recycled.
            List<AccessibilityNodeInfo> matchedViews = this.rootNode.findAccessibilityNodeInfosByViewId(id);
            AccessibilityNodeInfo viewNode = null;
            if (matchedViews != null && !matchedViews.isEmpty() && matchedViews.get(0) != null) {
                viewNode = copyNode((AccessibilityNodeInfo)matchedViews.get(0));
            }

            recycleNodes(matchedViews);
            return viewNode;
        }
    }

    // Replaces each operand with 1 or 0 depending on whether a matching node exists, then evaluates the expression.
    public boolean matchesExpression(List<String> expr, int finderId) {
        // Example: ["Install", "and", "not", "\"Cancel\""] becomes "select 1 and not 0" when a
        // node reads Install and none reads Cancel; the quotes around Cancel are stripped before
        // the lookup.
        if (expr != null && !expr.isEmpty()) {
            StringBuilder derivedStmt = new StringBuilder();
            derivedStmt.append("select");
            final Iterator iterator = expr.iterator();

            while(true) {
                String exp;
                while(iterator.hasNext()) {
                    exp = (String)iterator.next();
                    derivedStmt.append(" ");
                    // Operators and parentheses are copied through unchanged and never looked up
                    // as text.
                    if (exp.equalsIgnoreCase("and") || exp.equalsIgnoreCase("or") || exp.equalsIgnoreCase("not") || exp.equalsIgnoreCase("(") || exp.equalsIgnoreCase(")")) {
                        derivedStmt.append(exp);
                        continue;
                    }

                    if (exp.startsWith("\"") && exp.startsWith("\"", exp.length() - 1)) {
                        exp = exp.substring(1, exp.length() - 1);
                    }

                    derivedStmt.append(this.containsNode(exp, finderId) ? "1" : "0");
                }

                // The derived statement goes to ExprEval.queryForLong, and the method returns true
                // only when that yields exactly 1; a null or empty expression gives false.
                if (ExprEval.queryForLong(derivedStmt.toString()) == 1L) {
                    return true;
                }
                break;
            }
        }

        return false;
    }
}
