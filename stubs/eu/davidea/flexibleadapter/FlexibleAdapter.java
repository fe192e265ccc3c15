// Stand-in for eu.davidea:flexible-adapter's FlexibleAdapter: the only version served (5.1.0) is built for
// Java 21, which this JDK 17 build cannot read. The project only names the type for its view holders.
package eu.davidea.flexibleadapter;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FlexibleAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
}
