/*
 * Holds the three-part key of LY_LAYOUT_CAMPOS and serves as the @IdClass of Ly_layout_campos,
 * comparing and hashing by value over layout, registro and campo.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/** Tabela LY_LAYOUT_CAMPOS */
@Embeddable
public class Ly_layout_camposId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String layout;

	private String registro;

	private String campo;
	
	
	public Ly_layout_camposId(final String layout, final String registro, final String campo) {
		super();
		this.layout = layout;
		this.registro = registro;
		this.campo = campo;
	}

	/**
	 * JPA needs this no-argument constructor to create the key before filling it through the
	 * setters.
	 */
	public Ly_layout_camposId() {
		super();
	}

	@Column(name = "LAYOUT", nullable = false, length = 15)		
	@NotNull
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
 	public String getLayout() {
		return layout;
	}
	public void setLayout(String layout) {
		this.layout = layout;
	}
	
	@Column(name = "REGISTRO", nullable = false, length = 15)		
	@NotNull
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
 	public String getRegistro() {
		return registro;
	}
	public void setRegistro(String registro) {
		this.registro = registro;
	}
	
	@Column(name = "CAMPO", nullable = false, length = 50)		
	@NotNull
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
 	public String getCampo() {
		return campo;
	}
	public void setCampo(String campo) {
		this.campo = campo;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// instanceof is false for null, so a null argument returns false here; instances of
		// subclasses of this key pass the check.
		if (!(other instanceof Ly_layout_camposId)) {
			return false;
		}
		Ly_layout_camposId castOther = (Ly_layout_camposId) other;
		// Objects.equals treats two nulls as equal, so keys with the same unset parts compare
		// equal; for example ("A", "B", null) equals ("A", "B", null).
		return Objects.equals(layout, castOther.layout)
				&& Objects.equals(registro, castOther.registro)
				&& Objects.equals(campo, castOther.campo);
	}

	@Override
	public int hashCode() {
		// Hashes exactly the three fields that equals compares, so equal keys always produce the
		// same hash code.
		return Objects.hash(layout, registro, campo);
	}
}
