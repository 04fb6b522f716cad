/*
 * Maps LY_COMP_LISTA rows to an entity kept in the inherited Entidade store, keyed by six columns
 * (LISTA, DISCIPLINA, TURMA, ANO, SEMESTRE, ALUNO) described by Ly_comp_listaId. Getters read, and
 * setters write, each value under its lowercase key, with the JPA mapping and validation rules on
 * the getters. getPK copies the six key values into a new Ly_comp_listaId. The remaining columns
 * hold the occurrence text, an optional note, an update timestamp and one free text field.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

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
@IdClass(Ly_comp_listaId.class)
@Table(name = "LY_COMP_LISTA")
public class Ly_comp_lista extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * LISTA leads the key and needs Long, since ten digits can reach 9999999999, past int's
	 * maximum of 2147483647.
	 */
	@Id
	@Column(name = "LISTA"
			, nullable = false, precision = 10, scale = 0 )
	@NotNull
	@Digits(integer = 10 , fraction = 0)
	public Long getLista() {
		return super.getLong("lista");
	}

	public void setLista(final Long lista) {
		super.put("lista", lista);
	}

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

	/**
	 * OCORRENCIA is required but short, at most 15 characters.
	 */
	@Column(name = "OCORRENCIA"
			, nullable = false, length = 15 )
	@NotNull
	@Size(max = 15 , message = "deve ter no máximo {max} caracteres")
	public String getOcorrencia() {
		return super.getString("ocorrencia");
	}

	public void setOcorrencia(final String ocorrencia) {
		super.put("ocorrencia", ocorrencia);
	}

	/**
	 * OBSERVACAO has the same 15-character cap as OCORRENCIA but may be null.
	 */
	@Column(name = "OBSERVACAO"
			, nullable = true, length = 15 )
	@Size(max = 15 , message = "deve ter no máximo {max} caracteres")
	public String getObservacao() {
		return super.getString("observacao");
	}

	public void setObservacao(final String observacao) {
		super.put("observacao", observacao);
	}

	/**
	 * The timestamp carries no validation constraint; length 23 is only column metadata.
	 */
	@Column(name = "STAMP_ATUALIZACAO"
			, nullable = true, length = 23 )
	public Date getStamp_atualizacao() {
		return super.getDate("stamp_atualizacao");
	}

	public void setStamp_atualizacao(final Date stamp_atualizacao) {
		super.put("stamp_atualizacao", stamp_atualizacao);
	}

	@Column(name = "FL_FIELD_01"
			, nullable = true, length = 2000 )
	@Size(max = 2000 , message = "deve ter no máximo {max} caracteres")
	public String getFl_field_01() {
		return super.getString("fl_field_01");
	}

	public void setFl_field_01(final String fl_field_01) {
		super.put("fl_field_01", fl_field_01);
	}

	/**
	 * Returns a new id on each call, filled in key-column order; a null key value is copied as
	 * null, not rejected.
	 */
	@Transient
	public Serializable getPK() {
		Ly_comp_listaId pk = new Ly_comp_listaId();
		pk.setLista(getLista());
		pk.setDisciplina(getDisciplina());
		pk.setTurma(getTurma());
		pk.setAno(getAno());
		pk.setSemestre(getSemestre());
		pk.setAluno(getAluno());
		return pk;
	}

}
