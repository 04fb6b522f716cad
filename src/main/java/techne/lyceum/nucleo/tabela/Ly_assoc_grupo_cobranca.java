/*
 * Maps a row of LY_ASSOC_GRUPO_COBRANCA with four required columns: an assigned id,
 * grupo_agrega_item, chave_agrega_item and codigo_lanc. Beside them sits a set of optional
 * criteria columns such as curso, turno, serie, ano, periodo, disciplina and turma. Every accessor
 * reads and writes the Entidade superclass store under the lowercase form of its column name, and
 * getPK hands out assoc_grupo_id as the identity.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity @Table(name="LY_ASSOC_GRUPO_COBRANCA")
public class Ly_assoc_grupo_cobranca extends Entidade implements Serializable
{
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name="ASSOC_GRUPO_ID", nullable=false, precision=10)
	@NotNull
    @Digits(integer=10, fraction=0)
	public Long getAssoc_grupo_id() {
		return super.getLong("assoc_grupo_id");
	}
	public void setAssoc_grupo_id(final Long assoc_grupo_id) {
		super.put("assoc_grupo_id", assoc_grupo_id);
	}

	@Column(name="GRUPO_AGREGA_ITEM", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getGrupo_agrega_item() {
		return super.getString("grupo_agrega_item");
	}
	public void setGrupo_agrega_item(final String grupo_agrega_item) {
		super.put("grupo_agrega_item", grupo_agrega_item);
	}

	@Column(name="CHAVE_AGREGA_ITEM", nullable=false, precision=10)
	@NotNull
    @Digits(integer=10, fraction=0)
	public Long getChave_agrega_item() {
		return super.getLong("chave_agrega_item");
	}
	public void setChave_agrega_item(final Long chave_agrega_item) {
		super.put("chave_agrega_item", chave_agrega_item);
	}

	@Column(name="CODIGO_LANC", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCodigo_lanc() {
		return super.getString("codigo_lanc");
	}
	public void setCodigo_lanc(final String codigo_lanc) {
		super.put("codigo_lanc", codigo_lanc);
	}

	/**
	 * From here on the columns are nullable and carry only length or digit limits, so any of them
	 * may be left unset. Only the four fields above are checked for presence.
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

	@Column(name="SERIE", precision=3)
    @Digits(integer=3, fraction=0)
	public Short getSerie() {
		return super.getShort("serie");
	}
	public void setSerie(final Short serie) {
		super.put("serie", serie);
	}

	/**
	 * Four digits are allowed, so 9999 passes and 10000 fails even though it fits in a Short.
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

	@Column(name="DISCIPLINA", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		return super.getString("disciplina");
	}
	public void setDisciplina(final String disciplina) {
		super.put("disciplina", disciplina);
	}

	@Column(name="UNIDADE_ENS", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getUnidade_ens() {
		return super.getString("unidade_ens");
	}
	public void setUnidade_ens(final String unidade_ens) {
		super.put("unidade_ens", unidade_ens);
	}

	@Column(name="TIPO_DOC", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getTipo_doc() {
		return super.getString("tipo_doc");
	}
	public void setTipo_doc(final String tipo_doc) {
		super.put("tipo_doc", tipo_doc);
	}

	@Column(name="GRUPO_ALUNO", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getGrupo_aluno() {
		return super.getString("grupo_aluno");
	}
	public void setGrupo_aluno(final String grupo_aluno) {
		super.put("grupo_aluno", grupo_aluno);
	}

	@Column(name="TURMA", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getTurma() {
		return super.getString("turma");
	}
	public void setTurma(final String turma) {
		super.put("turma", turma);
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
	 * local_origem takes up to 40 characters, twice the limit of the other optional text columns.
	 */
	@Column(name="LOCAL_ORIGEM", length=40)
	@Size(max=40, message="deve ter no máximo {max} caracteres")
	public String getLocal_origem() {
		return super.getString("local_origem");
	}
	public void setLocal_origem(final String local_origem) {
		super.put("local_origem", local_origem);
	}


	/* Pede uma chave primária como objeto */
	@Transient
	@Override
	public Serializable getPK()
	{
		// Returns the assigned Long id directly, so the key reflects whatever setAssoc_grupo_id
		// last stored.
		return getAssoc_grupo_id();
	}
}
