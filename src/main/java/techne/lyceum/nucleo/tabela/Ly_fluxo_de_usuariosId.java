/*
 * Composite key of LY_FLUXO_DE_USUARIOS, holding servico, passo and usuario in plain fields. Its
 * equals and hashCode are value-based over all three, so JPA and hash-based collections treat keys
 * with the same values as the same row.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_fluxo_de_usuariosId implements Serializable {
	private static final long serialVersionUID = 1L;

    private String servico;

    private Short passo;

    private String usuario;
    
    public Ly_fluxo_de_usuariosId(String servico, Short passo, String usuario) {
		super();
		this.servico = servico;
		this.passo = passo;
		this.usuario = usuario;
	}

	/**
	 * JPA requires this constructor, and the entity's getPK uses it before filling the fields
	 * through the setters.
	 */
	public Ly_fluxo_de_usuariosId() {}

	@Column(name="SERVICO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getServico() {
		return servico;
	}

	public void setServico(String servico) {
		this.servico = servico;
	}

	@Column(name="PASSO", nullable=false, precision=3, scale=0)
	@NotNull
	@Digits(integer=3, fraction=0)
	public Short getPasso() {
		return passo;
	}

	public void setPasso(Short passo) {
		this.passo = passo;
	}

	@Column(name="USUARIO", nullable=false, length=15)
	@NotNull
	@Size(max=15, message="deve ter no máximo {max} caracteres")
	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_fluxo_de_usuariosId)) {
			return false;
		}
		Ly_fluxo_de_usuariosId castOther = (Ly_fluxo_de_usuariosId) other;
		// Parts are compared with Objects.equals, so a null part matches only a null part. For
		// example, ("S1", 2, "u1") equals another ("S1", 2, "u1") but not ("S1", 2, null).
		return Objects.equals(servico, castOther.servico)
				&& Objects.equals(passo, castOther.passo)
				&& Objects.equals(usuario, castOther.usuario);
	}

	@Override
	public int hashCode() {
		// Hashes the same three fields that equals compares, so equal keys always produce equal
		// hash codes.
		return Objects.hash(servico, passo, usuario);
	}
}
