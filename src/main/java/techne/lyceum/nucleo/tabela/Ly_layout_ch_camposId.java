/*
 * Holds the three-column composite key of Ly_layout_ch_campos in plain fields rather than the
 * Entidade store, so it can serve as that entity's @IdClass and be compared by value. equals and
 * hashCode draw on the same three fields, so equal keys always produce equal hashes in hash-based
 * lookups.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_layout_ch_camposId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String layout_cheque;
	private String registro;
	private String campo;

	public Ly_layout_ch_camposId(String layout_cheque, String registro,
			String campo) {
		this.layout_cheque = layout_cheque;
		this.registro = registro;
		this.campo = campo;
	}

	/**
	 * The no-argument constructor leaves all three fields null; the entity's getPK uses it and
	 * then fills the key through the three setters.
	 */
	public Ly_layout_ch_camposId() {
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

@Column(name="CAMPO", nullable=false, length=50)
@NotNull
@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getCampo() {
		return campo;
	}

	public void setCampo(String campo) {
		this.campo = campo;
	}

	

	/**
	 * Compares field by field with Objects.equals, so null matches null: ids ("A", "B", null) and
	 * ("A", "B", null) are equal and hash alike. The instanceof test also returns false when other
	 * is null.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_layout_ch_camposId)) {
			return false;
		}
		Ly_layout_ch_camposId castOther = (Ly_layout_ch_camposId) other;
		return Objects.equals(layout_cheque, castOther.layout_cheque)
				&& Objects.equals(registro, castOther.registro)
				&& Objects.equals(campo, castOther.campo);
	}

	@Override
	public int hashCode() {
		return Objects.hash(layout_cheque, registro, campo);
	}
}
