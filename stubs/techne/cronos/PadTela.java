// Stand-in for the Techne framework class techne.cronos.PadTela (not served by any registry): a
// screen pattern, identified by its code; Converter.FROM_STRING builds one from the stored code.
package techne.cronos;

import java.io.Serializable;

public class PadTela implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String codigo;

	public PadTela(String codigo) {
		this.codigo = codigo;
	}

	@Override
	public String toString() {
		return codigo;
	}

	public interface Converter {
		Converter FROM_STRING = new Converter() {
			public Object convert(String valor) {
				return valor == null || valor.isEmpty() ? null : new PadTela(valor);
			}
		};

		Object convert(String valor);
	}
}
