/*
 * Maps one row of LY_AVALIADO onto an Entidade that keeps its values in a keyed store. Each getter
 * and setter pair shares one lowercase key. The composite key consists only of tipo_objeto and
 * codigo. Every other column is optional and carries only a length or digit limit, so a row may
 * fill in just the links that apply to its object type. getPK copies the two key values into a
 * Ly_avaliadoId at call time.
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

/**
 * Entidade-rede que representa a tabela LY_AVALIADO.
 * <p>
 * Armazena as entidades passíveis de avaliação educacional 
 * (alunos, disciplinas, cursos...), e também os objetos-periferia 
 * (docentes, turmas, unidades...) diretamente ligados a cada entidade 
 * avaliável.
 *
 */
@Entity
@IdClass(Ly_avaliadoId.class)
@Table(name="LY_AVALIADO")
public class Ly_avaliado extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name="TIPO_OBJETO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getTipo_objeto() {
		return super.getString("tipo_objeto");
	}

	public void setTipo_objeto(String tipo_objeto) {
		super.put("tipo_objeto", tipo_objeto);
	}

	/**
	 * Second key part. It may be up to 80 characters long, which is wider than the 20-character
	 * code columns, so one field can hold codes of different lengths.
	 */
	@Id
	@Column(name="CODIGO", nullable=false, length=80)
	@NotNull
	@Size(max=80, message="deve ter no máximo {max} caracteres")
	public String getCodigo() {
		return super.getString("codigo");
	}

	public void setCodigo(String codigo) {
		super.put("codigo", codigo);
	}

	@Column(name="UNIDADE", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getUnidade() {
		return super.getString("unidade");
	}

	public void setUnidade(String unidade) {
		super.put("unidade", unidade);
	}

	@Column(name="CURSO", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCurso() {
		return super.getString("curso");
	}

	public void setCurso(String curso) {
		super.put("curso", curso);
	}

	@Column(name="DISCIPLINA", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		return super.getString("disciplina");
	}

	public void setDisciplina(String disciplina) {
		super.put("disciplina", disciplina);
	}

	/**
	 * Stored as a Long with up to 15 digits, where the other links to related records are strings.
	 */
	@Column(name="DOCENTE", precision=15, scale=0)
	@Digits(integer=15, fraction=0)
	public Long getDocente() {
		return super.getLong("docente");
	}

	public void setDocente(Long docente) {
		super.put("docente", docente);
	}

	@Column(name="CONCURSO", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getConcurso() {
		return super.getString("concurso");
	}

	public void setConcurso(String concurso) {
		super.put("concurso", concurso);
	}

	/**
	 * Optional free text of up to 500 characters, the widest column in this table.
	 */
	@Column(name="DESCRICAO", length=500)
	@Size(max=500, message="deve ter no máximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}

	public void setDescricao(String descricao) {
		super.put("descricao", descricao);
	}

	@Column(name="SUBDISCIPLINA", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getSubdisciplina() {
		return super.getString("subdisciplina");
	}

	public void setSubdisciplina(String subdisciplina) {
		super.put("subdisciplina", subdisciplina);
	}

	/**
	 * Up to four digits are allowed, so 9999 passes and 10000 fails validation.
	 */
	@Column(name="ANO", precision=4, scale=0)
	@Digits(integer=4, fraction=0)
	public Short getAno() {
		return super.getShort("ano");
	}

	public void setAno(Short ano) {
		super.put("ano", ano);
	}

	@Column(name="PERIODO", precision=2, scale=0)
	@Digits(integer=2, fraction=0)
	public Byte getPeriodo() {
		return super.getByte("periodo");
	}

	public void setPeriodo(Byte periodo) {
		super.put("periodo", periodo);
	}

	@Column(name="TURMA", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getTurma() {
		return super.getString("turma");
	}

	public void setTurma(String turma) {
		super.put("turma", turma);
	}

	@Column(name="ALUNO", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getAluno() {
		return super.getString("aluno");
	}

	public void setAluno(String aluno) {
		super.put("aluno", aluno);
	}

	
	/* getPK
	 * Retorna variável de controle de chave primária composta, da classe auxiliar.
	 */
	@Transient
	public Serializable getPK() {
		// Copies only the two @Id properties. The other columns are not part of the key object, so
		// changing them does not change the key.
		Ly_avaliadoId pk =
			new Ly_avaliadoId();
		pk.setTipo_objeto(getTipo_objeto());
		pk.setCodigo(getCodigo());

		return pk;
	}
}
