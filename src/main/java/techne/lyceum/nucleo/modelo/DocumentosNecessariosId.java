/*
 * Key value pairing servico and documento codes. equals and hashCode compare both by value, so a
 * key built for a lookup matches one loaded from the database.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import javax.persistence.Column;
import javax.persistence.Embeddable;

/** Composite key of DocumentosNecessarios. */
@Embeddable
public class DocumentosNecessariosId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String servico;
	private String documento;

	public DocumentosNecessariosId() {
	}

	@Column(name = "SERVICO", nullable = false, length = 20)
	public String getServico() {
		return this.servico;
	}

	public void setServico(String servico) {
		this.servico = servico;
	}

	@Column(name = "DOCUMENTO", nullable = false, length = 20)
	public String getDocumento() {
		return this.documento;
	}

	public void setDocumento(String documento) {
		this.documento = documento;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof DocumentosNecessariosId))
			return false;
		// Both codes must match under null-safe equality, and instanceof also admits subclasses.
		DocumentosNecessariosId castOther = (DocumentosNecessariosId) other;
		return eq(this.servico, castOther.servico)
				&& eq(this.documento, castOther.documento);
	}

	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		int result = 17;
		// With servico "A" and documento null: (17*37+65)*37+0 = 25678, since a null field
		// contributes 0.
		result = 37 * result + (servico == null ? 0 : servico.hashCode());
		result = 37 * result + (documento == null ? 0 : documento.hashCode());
		return result;
	}
}
