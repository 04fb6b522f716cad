/*
 * Mirrors the two key properties of Ly_avaliador, tipo_objeto and codigo, so JPA can use it as
 * that entity's @IdClass and getPK can return it. Two instances are equal and hash alike only when
 * both strings match.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_avaliadorId implements Serializable {
	private static final long serialVersionUID = 1;
	
	private String tipo_objeto;
	
	private String codigo;
	
	public Ly_avaliadorId(String pTipo_objeto, String pCodigo) {
		tipo_objeto = pTipo_objeto;
		codigo = pCodigo;
	}
	
	/**
	 * JPA and Ly_avaliador.getPK both use this empty constructor and then fill the two parts
	 * through the setters.
	 */
	public Ly_avaliadorId()
	{
	}

	@Column(name = "TIPO_OBJETO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTipo_objeto() {
		return tipo_objeto;
	}

	public void setTipo_objeto(String tipo_objeto) {
		this.tipo_objeto = tipo_objeto;
	}

	@Column(name = "CODIGO", nullable = false, length = 80)
	@NotNull
	@Size(max = 80, message = "deve ter no máximo {max} caracteres")
	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_avaliadorId)) {
			return false;
		}
		// For example, ("X", null) equals another ("X", null), since Objects.equals treats two
		// nulls as equal, but it does not equal ("X", "1").
		Ly_avaliadorId castOther = (Ly_avaliadorId) other;
		return Objects.equals(tipo_objeto, castOther.tipo_objeto)
				&& Objects.equals(codigo, castOther.codigo);
	}

	@Override
	public int hashCode() {
		return Objects.hash(tipo_objeto, codigo);
	}
}
