/*
 * Maps LY_ASSOC_TURMA_SUBTURMA, where a turma of a disciplina in a given ano and periodo is linked
 * to a required subturma1 and an optional subturma2. The row key id_turma_subturma comes from a
 * database identity column. The other values are kept in the Entidade store under lowercase keys
 * and validated by the annotations on each getter.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity @Table(name="LY_ASSOC_TURMA_SUBTURMA")
public class Ly_assoc_turma_subturma extends Entidade implements Serializable
{
	private static final long serialVersionUID = 1L;

	
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	@Column(name="ID_TURMA_SUBTURMA", nullable=false, precision=10)
    @Digits(integer=10, fraction=0)
	public Long getId_turma_subturma() {
		return super.getLong("id_turma_subturma");
	}
	public void setId_turma_subturma(final Long id_turma_subturma) {
		super.put("id_turma_subturma", id_turma_subturma);
	}

	/**
	 * ano and periodo are both required. ano is capped at four digits (9999 passes, 10000 fails),
	 * and periodo at two, so a Byte of 100 fails even though it fits the type.
	 */
	@Column(name="ANO", nullable=false, precision=4)
    @NotNull
    @Digits(integer=4, fraction=0)
	public Short getAno() {
		return super.getShort("ano");
	}
	public void setAno(final Short ano) {
		super.put("ano", ano);
	}

	@Column(name="PERIODO", nullable=false, precision=2)
    @NotNull
    @Digits(integer=2, fraction=0)
	public Byte getPeriodo() {
		return super.getByte("periodo");
	}
	public void setPeriodo(final Byte periodo) {
		super.put("periodo", periodo);
	}

	@Column(name="DISCIPLINA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		return super.getString("disciplina");
	}
	public void setDisciplina(final String disciplina) {
		super.put("disciplina", disciplina);
	}

	@Column(name="TURMA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getTurma() {
		return super.getString("turma");
	}
	public void setTurma(final String turma) {
		super.put("turma", turma);
	}

	/**
	 * subturma1 must be present, while subturma2 below is nullable, so a row links either one or
	 * two subturmas.
	 */
	@Column(name="SUBTURMA1", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getSubturma1() {
		return super.getString("subturma1");
	}
	public void setSubturma1(final String subturma1) {
		super.put("subturma1", subturma1);
	}

	@Column(name="SUBTURMA2", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getSubturma2() {
		return super.getString("subturma2");
	}
	public void setSubturma2(final String subturma2) {
		super.put("subturma2", subturma2);
	}


	/* Pede uma chave primária como objeto */
	@Transient
	@Override
	public Serializable getPK()
	{
		// Yields the identity value, so the key reflects the database-assigned id only after the
		// insert.
		return getId_turma_subturma();
	}
	
}
