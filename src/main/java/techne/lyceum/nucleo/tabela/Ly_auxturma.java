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

/**
 * Este arquivo é uma anotação para defiran os campos da tabela Ly_auxturma
 *
 */

@Entity
@IdClass(Ly_auxturmaId.class)
@Table(name="LY_AUXTURMA")
public class Ly_auxturma extends Entidade implements Serializable {

	/**
	 * The key spans five columns: disciplina, turma, ano, semestre and auxiliar. Each Id getter
	 * must match a property of Ly_auxturmaId by name and type.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Método para definir a Disciplina
	 * @return super.getString("disciplina")
	 */
	@Id
	@Column(name="DISCIPLINA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		return super.getString("disciplina");
	}

	/**
	 * Método para atribuir um valor a disciplina 
	 * @param disciplina
	 */
	public void setDisciplina(String disciplina) {
		super.put("disciplina", disciplina);
	}

	/**
	 * Método para definir a Turma
	 * @return super.getString("turma")
	 */
	@Id
	@Column(name="TURMA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getTurma() {
		return super.getString("turma");
	}

	/**
	 * Método para atribuir um valor a turma 
	 * @param turma
	 */
	public void setTurma(String turma) {
		super.put("turma", turma);
	}

	/**
	 * Método para definir um Ano
	 * @return super.getShort("ano")
	 */
	@Id
	@Column(name="ANO", nullable=false, precision=4, scale=0)
	@NotNull
	@Digits(integer=4, fraction=0)
	public Short getAno() {
		return super.getShort("ano");
	}

	/**
	 * Método para atribuir um valor ao Ano
	 * @param ano
	 */
	public void setAno(Short ano) {
		super.put("ano", ano);
	}

	/**
	 * Método para definir o Semestre
	 * @return super.getByte("semestre")
	 */
	@Id
	@Column(name="SEMESTRE", nullable=false, precision=2, scale=0)
	@NotNull
	@Digits(integer=2, fraction=0)
	public Byte getSemestre() {
		return super.getByte("semestre");
	}

	/**
	 * Método para atribuir um valor a Semestre
	 * @param semestre
	 */
	public void setSemestre(Byte semestre) {
		super.put("semestre", semestre);
	}

	/**
	 * Método para definir o Auxiliar
	 * @return super.getString("auxiliar")
	 */
	@Id
	@Column(name="AUXILIAR", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getAuxiliar() {
		return super.getString("auxiliar");
	}

	/**
	 * Método para atribuir um valor ao Auxiliar
	 * @param auxiliar
	 */
	public void setAuxiliar(String auxiliar) {
		super.put("auxiliar", auxiliar);
	}
	
	/**
	 * Método para definir a Funcao
	 * @return super.getString("funcao")
	 */
	@Column(name="FUNCAO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getFuncao() {
		// FUNCAO is required but is not part of the key, so changing it does not change the row's
		// identity.
		return super.getString("funcao");
	}

	/**
	 * Método para atribuir um valor a funcao 
	 * @param funcao
	 */
	public void setFuncao(String funcao) {
		super.put("funcao", funcao);
	}

	/**
	 * Método para definir a Aluno
	 * @return super.getString("aluno")
	 */
	@Column(name="ALUNO", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getAluno() {
		// ALUNO is the only optional text column in this entity; it has a length limit but no
		// NotNull check.
		return super.getString("aluno");
	}

	/**
	 * Método para atribuir um valor ao aluno 
	 * @param aluno
	 */
	public void setAluno(String aluno) {
		super.put("aluno", aluno);
	}

	/**
	 * Método para definir a Monitoria_paga
	 * @return super.getString("monitoria_paga")
	 */
	@Column(name="MONITORIA_PAGA", nullable=false, length=1)
	@NotNull
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getMonitoria_paga() {
		// An empty string passes the size check but null does not, so callers must always supply a
		// value.
		return super.getString("monitoria_paga");
	}

	/**
	 * Método para atribuir um valor a monitoria_paga
	 * @param monitoria_paga
	 */
	public void setMonitoria_paga(String monitoria_paga) {
		super.put("monitoria_paga", monitoria_paga);
	}

	/**
	 * Método para definir o Stamp_atualizacao
	 * @return super.getDate("stamp_atualizacao")
	 */
	@Column(name="STAMP_ATUALIZACAO", length=23)
	public Date getStamp_atualizacao() {
		// This may be null, and nothing in this class fills it automatically.
		return super.getDate("stamp_atualizacao");
	}

	/**
	 * Método para atribuir um valor ao stamp_atualizacao
	 * @param stamp_atualizacao
	 */
	public void setStamp_atualizacao(Date stamp_atualizacao) {
		super.put("stamp_atualizacao", stamp_atualizacao);
	}

	/**
	 * Método que retorna a chave primária composta
	 * @return getDisciplina(), getTurma(), getAno(), getSemestre(), getAuxiliar()
	 */
	@Transient
	@Override
	public Serializable getPK() {
		// Each call creates a new key from the current values, so later setter calls do not alter
		// a key already handed out.
		Ly_auxturmaId pk = new Ly_auxturmaId();
		pk.setDisciplina(this.getDisciplina());
		pk.setTurma(this.getTurma());
		pk.setAno(this.getAno());
		pk.setSemestre(this.getSemestre());
		pk.setAuxiliar(this.getAuxiliar());
		return pk;
	}

}
