/*
 * Holds the two-column key of Ly_layout_ch_registros in plain fields, so it can act as that
 * entity's @IdClass and be compared by value. equals and hashCode both use only layout_cheque and
 * registro, which keeps them consistent.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_layout_ch_registrosId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String layout_cheque;
	private String registro;

	public Ly_layout_ch_registrosId(String layout_cheque, String registro) {
		this.layout_cheque = layout_cheque;
		this.registro = registro;
	}

	/**
	 * Leaves both fields null; the entity's getPK fills them with the setters afterwards.
	 */
	public Ly_layout_ch_registrosId() {
		super();
	}

@Column(name="LAYOUT_CHEQUE", nullable=false, length=15)
@NotNull
@Size(max=15, message="deve ter no máximo {max} caracteres")
	public String getLayout_cheque() {
		return layout_cheque;
	}

	public void setLayout_cheque(String layout_cheque) {
		this.layout_cheque = layout_cheque;
	}

@Column(name="REGISTRO", nullable=false, length=15)
@NotNull
@Size(max=15, message="deve ter no máximo {max} caracteres")
	public String getRegistro() {
		return registro;
	}

	public void setRegistro(String registro) {
		this.registro = registro;
	}

	

	/**
	 * Null fields compare equal through Objects.equals. A reference to the same instance returns
	 * true before any field is read.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_layout_ch_registrosId)) {
			return false;
		}
		Ly_layout_ch_registrosId castOther = (Ly_layout_ch_registrosId) other;
		return Objects.equals(layout_cheque, castOther.layout_cheque)
				&& Objects.equals(registro, castOther.registro);
	}

	@Override
	public int hashCode() {
		return Objects.hash(layout_cheque, registro);
	}
}
