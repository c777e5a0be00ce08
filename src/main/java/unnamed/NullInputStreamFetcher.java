/*
 * Glide fetcher that declares local input-stream data but never delivers any; cleanup and cancel
 * do nothing.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.InputStream;

public final class NullInputStreamFetcher implements DataFetcher<InputStream> {

  @Override
  public void loadData(Priority priority, DataFetcher.DataCallback<? super InputStream> callback) {
    // Throwing null raises a NullPointerException, so no callback method is ever called.
    throw null;
  }

  @Override
  public void cleanup() {
    // No-op.
  }

  @Override
  public void cancel() {
    // No-op.
  }

  @Override
  public Class<InputStream> getDataClass() {
    return InputStream.class;
  }

  @Override
  public DataSource getDataSource() {
    return DataSource.LOCAL;
  }
}
