/*
 * Holds the four key values of a plan row as one value object, so JPA can find and compare rows by
 * their composite key. The field names resp, ano, periodo and aluno must match the entity's @Id
 * properties. equals and hashCode both use all four fields, so keys with the same values match in
 * hash-based collections.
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
public class Ly_plano_pgto_periodoId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String resp;

	private Short ano;

	private Byte periodo;

	private String aluno;

	public Ly_plano_pgto_periodoId(String resp, Short ano, Byte periodo, String aluno) {
		this.resp = resp;
		this.ano = ano;
		this.periodo = periodo;
		this.aluno = aluno;
	}

	/**
	 * JPA needs a no-argument constructor to create the key before filling it through the setters.
	 */
	public Ly_plano_pgto_periodoId() {
	}

	@Column(name = "RESP", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getResp() {
		return resp;
	}

	public void setResp(String resp) {
		this.resp = resp;
	}

	@Column(name = "ANO", nullable = false, precision = 4)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getAno() {
		return ano;
	}

	public void setAno(Short ano) {
		this.ano = ano;
	}

	@Column(name = "PERIODO", nullable = false, precision = 2)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getPeriodo() {
		return periodo;
	}

	public void setPeriodo(Byte periodo) {
		this.periodo = periodo;
	}

	@Column(name = "ALUNO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getAluno() {
		return aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	/**
	 * Objects.equals compares the fields null-safely, so two keys whose fields are all null are
	 * equal. The instanceof check also accepts subclasses.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_plano_pgto_periodoId)) {
			return false;
		}
		Ly_plano_pgto_periodoId castOther = (Ly_plano_pgto_periodoId) other;
		return Objects.equals(resp, castOther.resp)
				&& Objects.equals(ano, castOther.ano)
				&& Objects.equals(periodo, castOther.periodo)
				&& Objects.equals(aluno, castOther.aluno);
	}

	/**
	 * Hashes the same four fields that equals compares, so equal keys get equal hash codes.
	 * Changing one method without the other would break lookups in HashMap or HashSet.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(resp, ano, periodo, aluno);
	}
}
