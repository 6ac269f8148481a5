/*
 * Glide encoder for a Resource<T> that also reports, through getKey, which EncodeStrategy applies
 * for the given options.
 */
package options;

import com.bumptech.glide.load.EncodeStrategy;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public interface KeyProvider<T> extends Encoder<Resource<T>> {

    EncodeStrategy getKey(Options options);
}
