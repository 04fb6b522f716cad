/*
 * Maps LY_ASSOCIACAO_TURMA_DISC, linking a required chave_mestre to an associated turma and
 * disciplina pair. It also has optional curso, turno, curriculo, unidade_fis, ano and periodo
 * columns and a one-character atualiza_hor column. The database generates chave_assoc, which getPK
 * exposes, and every other value passes through the Entidade put/get store under the lowercase
 * column name.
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

@Entity @Table(name="LY_ASSOCIACAO_TURMA_DISC")
public class Ly_associacao_turma_disc extends Entidade implements Serializable
{
	private static final long serialVersionUID = 1L;

	
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	@Column(name="CHAVE_ASSOC", nullable=false, precision=10)
    @Digits(integer=10, fraction=0)
	public Long getChave_assoc() {
		return super.getLong("chave_assoc");
	}
	public void setChave_assoc(final Long chave_assoc) {
		super.put("chave_assoc", chave_assoc);
	}

	/**
	 * A required Long of at most ten digits, mapped as a plain numeric column with no JPA
	 * relationship annotation, so the entity exposes only the number.
	 */
	@Column(name="CHAVE_MESTRE", nullable=false, precision=10)
    @NotNull
    @Digits(integer=10, fraction=0)
	public Long getChave_mestre() {
		return super.getLong("chave_mestre");
	}
	public void setChave_mestre(final Long chave_mestre) {
		super.put("chave_mestre", chave_mestre);
	}

	/**
	 * curso, turno, curriculo and unidade_fis are nullable and limited to 20 characters each, so
	 * leaving them unset passes validation.
	 */
	@Column(name="CURSO", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCurso() {
		return super.getString("curso");
	}
	public void setCurso(final String curso) {
		super.put("curso", curso);
	}

	@Column(name="TURNO", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getTurno() {
		return super.getString("turno");
	}
	public void setTurno(final String turno) {
		super.put("turno", turno);
	}

	@Column(name="CURRICULO", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCurriculo() {
		return super.getString("curriculo");
	}
	public void setCurriculo(final String curriculo) {
		super.put("curriculo", curriculo);
	}

	@Column(name="UNIDADE_FIS", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getUnidade_fis() {
		return super.getString("unidade_fis");
	}
	public void setUnidade_fis(final String unidade_fis) {
		super.put("unidade_fis", unidade_fis);
	}

	/**
	 * turma_assoc and discip_assoc are both required, at most 20 characters each.
	 */
	@Column(name="TURMA_ASSOC", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getTurma_assoc() {
		return super.getString("turma_assoc");
	}
	public void setTurma_assoc(final String turma_assoc) {
		super.put("turma_assoc", turma_assoc);
	}

	@Column(name="DISCIP_ASSOC", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getDiscip_assoc() {
		return super.getString("discip_assoc");
	}
	public void setDiscip_assoc(final String discip_assoc) {
		super.put("discip_assoc", discip_assoc);
	}

	@Column(name="ATUALIZA_HOR", nullable=false, length=1)
	@NotNull
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getAtualiza_hor() {
		return super.getString("atualiza_hor");
	}
	public void setAtualiza_hor(final String atualiza_hor) {
		super.put("atualiza_hor", atualiza_hor);
	}

	/**
	 * ano and periodo are optional. ano allows four digits at most (10000 fails), and periodo two,
	 * so a Byte of 100 is rejected even though the type allows up to 127.
	 */
	@Column(name="ANO", precision=4)
    @Digits(integer=4, fraction=0)
	public Short getAno() {
		return super.getShort("ano");
	}
	public void setAno(final Short ano) {
		super.put("ano", ano);
	}

	@Column(name="PERIODO", precision=2)
    @Digits(integer=2, fraction=0)
	public Byte getPeriodo() {
		return super.getByte("periodo");
	}
	public void setPeriodo(final Byte periodo) {
		super.put("periodo", periodo);
	}


	/* Pede uma chave primária como objeto */
	@Transient
	@Override
	public Serializable getPK()
	{
		// Returns chave_assoc as stored, so it carries the generated key only after the entity has
		// been inserted.
		return getChave_assoc();
	}
	
}
