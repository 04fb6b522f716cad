/*
 * Maps LY_COMP_IMAGEM rows to an entity kept in the inherited Entidade store, with a six-column
 * composite key (DISCIPLINA, TURMA, ANO, SEMESTRE, IMAGEM, ALUNO) described through @IdClass by
 * Ly_comp_imagemId. Each getter reads, and each setter writes, its value under a lowercase key.
 * getPK copies the six key values into a new Ly_comp_imagemId, and ORDEM is the only column
 * outside the key.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ly_comp_imagemId.class)
@Table(name = "LY_COMP_IMAGEM")
public class Ly_comp_imagem extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "DISCIPLINA"
			, nullable = false, length = 20 )
	@NotNull
	@Size(max = 20 , message = "deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		return super.getString("disciplina");
	}

	public void setDisciplina(final String disciplina) {
		super.put("disciplina", disciplina);
	}

	@Id
	@Column(name = "TURMA"
			, nullable = false, length = 20 )
	@NotNull
	@Size(max = 20 , message = "deve ter no máximo {max} caracteres")
	public String getTurma() {
		return super.getString("turma");
	}

	public void setTurma(final String turma) {
		super.put("turma", turma);
	}

	/**
	 * Short is wide enough for the four-digit year, since the largest value the precision allows,
	 * 9999, is under Short's maximum of 32767.
	 */
	@Id
	@Column(name = "ANO"
			, nullable = false, precision = 4, scale = 0 )
	@NotNull
	@Digits(integer = 4 , fraction = 0)
	public Short getAno() {
		return super.getShort("ano");
	}

	public void setAno(final Short ano) {
		super.put("ano", ano);
	}

	@Id
	@Column(name = "SEMESTRE"
			, nullable = false, precision = 2, scale = 0 )
	@NotNull
	@Digits(integer = 2 , fraction = 0)
	public Byte getSemestre() {
		return super.getByte("semestre");
	}

	public void setSemestre(final Byte semestre) {
		super.put("semestre", semestre);
	}

	/**
	 * Ten digits need Long, because a value such as 9999999999 exceeds int's maximum of
	 * 2147483647.
	 */
	@Id
	@Column(name = "IMAGEM"
			, nullable = false, precision = 10, scale = 0 )
	@NotNull
	@Digits(integer = 10 , fraction = 0)
	public Long getImagem() {
		return super.getLong("imagem");
	}

	public void setImagem(final Long imagem) {
		super.put("imagem", imagem);
	}

	@Id
	@Column(name = "ALUNO"
			, nullable = false, length = 20 )
	@NotNull
	@Size(max = 20 , message = "deve ter no máximo {max} caracteres")
	public String getAluno() {
		return super.getString("aluno");
	}

	public void setAluno(final String aluno) {
		super.put("aluno", aluno);
	}

	@Column(name = "ORDEM"
			, nullable = true, precision = 10, scale = 0 )
	@Digits(integer = 10 , fraction = 0)
	public Long getOrdem() {
		return super.getLong("ordem");
	}

	public void setOrdem(final Long ordem) {
		super.put("ordem", ordem);
	}

	/**
	 * Builds a fresh id object on each call, so later setter calls on this entity do not alter an
	 * id already returned.
	 */
	@Transient
	public Serializable getPK() {
		Ly_comp_imagemId pk = new Ly_comp_imagemId();
		pk.setDisciplina(getDisciplina());
		pk.setTurma(getTurma());
		pk.setAno(getAno());
		pk.setSemestre(getSemestre());
		pk.setImagem(getImagem());
		pk.setAluno(getAluno());
		return pk;
	}

}
