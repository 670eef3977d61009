package unnamed;

/** A color space's transfer function (Compose's DoubleFunction). */
public interface TransferFunction {
    double apply(double x);
}
