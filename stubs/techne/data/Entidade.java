// Stand-in for the Techne framework class techne.data.Entidade (not served by any registry): base of
// the mapped table entities. Column values live in the inherited DataMap under lower-case keys; the
// entities' annotated getters/setters read and write them. Entidade itself is not mapped. Keys whose
// value put() changed are remembered for isChanged (putAll/copyFrom copy values without marking).
package techne.data;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Entidade extends DataMap {
	private static final long serialVersionUID = 1L;

	private final Set<String> alterados = new HashSet<String>();

	/** Primary key value (the id or the @IdClass object); overridden by every entity. */
	public Serializable getPK() {
		return null;
	}

	@Override
	public Object put(String chave, Object valor) {
		Object antigo = super.put(chave, valor);
		if (antigo == null ? valor != null : !antigo.equals(valor)) {
			alterados.add(chave);
		}
		return antigo;
	}

	public boolean isChanged(String chave) {
		return alterados.contains(chave);
	}

	public void copyFrom(Map<String, ?> origem) {
		putAll(origem);
	}
}
