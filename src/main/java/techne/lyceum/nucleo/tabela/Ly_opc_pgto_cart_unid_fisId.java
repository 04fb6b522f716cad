/*
 * Holds the four-part composite key of opcao_pgto, unidade_ens, curso and unidade_fis as an
 * embeddable value, with each part mapped to a non-null column through annotations on its getter.
 * Equality and hashing both run over all four parts, so two instances built from the same values
 * are interchangeable as map keys or persistence identities.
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
public class Ly_opc_pgto_cart_unid_fisId implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long opcao_pgto;
	private String unidade_ens;
	private String curso;
	private String unidade_fis;

	public Ly_opc_pgto_cart_unid_fisId(Long opcao_pgto, String unidade_ens, String curso, String unidade_fis) {
		this.opcao_pgto = opcao_pgto;
		this.unidade_ens = unidade_ens;
		this.curso = curso;
		this.unidade_fis = unidade_fis;
	}

	/**
	 * The no-argument constructor lets JPA instantiate the key before filling it through the
	 * setters, and every field stays null until then.
	 */
	public Ly_opc_pgto_cart_unid_fisId() {
		super();
	}

	/**
	 * Ten digits with no fraction; validation rejects a null here even though the four-argument
	 * constructor accepts one.
	 */
	@Column(name = "OPCAO_PGTO", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getOpcao_pgto() {
		return opcao_pgto;
	}
	public void setOpcao_pgto(Long opcao_pgto) {
		this.opcao_pgto = opcao_pgto;
	}

	@Column(name = "UNIDADE_ENS", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getUnidade_ens() {
		return unidade_ens;
	}
	public void setUnidade_ens(String unidade_ens) {
		this.unidade_ens = unidade_ens;
	}

	@Column(name = "CURSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso() {
		return curso;
	}
	public void setCurso(String curso) {
		this.curso = curso;
	}

	@Column(name = "UNIDADE_FIS", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getUnidade_fis() {
		return unidade_fis;
	}
	public void setUnidade_fis(String unidade_fis) {
		this.unidade_fis = unidade_fis;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// The instanceof test also returns false for null, so no separate null check is needed
		// before the cast.
		if (!(other instanceof Ly_opc_pgto_cart_unid_fisId)) {
			return false;
		}
		Ly_opc_pgto_cart_unid_fisId castOther = (Ly_opc_pgto_cart_unid_fisId) other;
		// Objects.equals treats two nulls as equal, so keys whose missing parts line up still
		// compare equal.
		return Objects.equals(opcao_pgto, castOther.opcao_pgto)
				&& Objects.equals(unidade_ens, castOther.unidade_ens)
				&& Objects.equals(curso, castOther.curso)
				&& Objects.equals(unidade_fis, castOther.unidade_fis);
	}

	@Override
	public int hashCode() {
		// Hashes the same four fields that equals compares, so equal keys always produce the same
		// hash.
		return Objects.hash(opcao_pgto, unidade_ens, curso, unidade_fis);
	}
}
