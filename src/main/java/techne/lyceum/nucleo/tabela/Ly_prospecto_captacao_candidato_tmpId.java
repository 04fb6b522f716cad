/*
 * Composite identifier that can be embedded in an owning entity's key, made of a prospect-capture
 * id, a course offering id and a full name. Two instances are equal exactly when all three values
 * are equal, and hashCode mixes the same three values, so equal keys always hash alike in maps and
 * persistence lookups.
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
public class Ly_prospecto_captacao_candidato_tmpId implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id_prospecto_captacao;
	private Long oferta_de_curso;
	private String nome_compl;
	
	public Ly_prospecto_captacao_candidato_tmpId(Long id_prospecto_captacao, Long oferta_de_curso, String nome_compl) {
		this.id_prospecto_captacao = id_prospecto_captacao;
		this.oferta_de_curso = oferta_de_curso;
		this.nome_compl = nome_compl;
	}
	
	/**
	 * No-argument constructor that JPA needs to create the embeddable before filling its
	 * properties through the setters.
	 */
	public Ly_prospecto_captacao_candidato_tmpId() {
		super();
	}

	@Column(name="ID_PROSPECTO_CAPTACAO", nullable=false, precision=10, scale=0)
	@NotNull
	@Digits(integer=10, fraction=0)
	public Long getId_prospecto_captacao() {
		return this.id_prospecto_captacao;
	}

	public void setId_prospecto_captacao(Long id_prospecto_captacao) {
		this.id_prospecto_captacao = id_prospecto_captacao;
	}
	@Column(name="OFERTA_DE_CURSO", nullable=false, precision=10, scale=0)
	@NotNull
	@Digits(integer=10, fraction=0)
	public Long getOferta_de_curso() {
		return this.oferta_de_curso;
	}

	public void setOferta_de_curso(Long oferta_de_curso) {
		this.oferta_de_curso = oferta_de_curso;
	}
	/**
	 * Bean Validation rejects null and any name over 100 characters; the {max} placeholder is
	 * interpolated, so the message reads with the number 100.
	 */
	@Column(name="NOME_COMPL", nullable=false, length=100)
	@NotNull
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getNome_compl() {
		return this.nome_compl;
	}

	public void setNome_compl(String nome_compl) {
		this.nome_compl = nome_compl;
	}
	

	/**
	 * Because instanceof is used, a subclass instance can compare equal, and a null argument fails
	 * the test and returns false. Objects.equals treats two null fields as equal.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_prospecto_captacao_candidato_tmpId)) {
			return false;
		}
		Ly_prospecto_captacao_candidato_tmpId castOther = (Ly_prospecto_captacao_candidato_tmpId) other;
		return Objects.equals(id_prospecto_captacao, castOther.id_prospecto_captacao)
				&& Objects.equals(oferta_de_curso, castOther.oferta_de_curso)
				&& Objects.equals(nome_compl, castOther.nome_compl);
	}

	@Override
	public int hashCode() {
		return Objects.hash(id_prospecto_captacao, oferta_de_curso, nome_compl);
	}
}
