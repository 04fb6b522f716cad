/*
 * Maps one row of ly_alt_docente_turma onto the map inherited from Entidade. Each getter reads,
 * and each setter writes, the same lowercase key. The JPA annotations sit on the getters, so the
 * mapping uses property access. DISCIPLINA, TURMA, ANO, SEMESTRE and ORDEM together form the
 * composite key named by @IdClass, and all seven columns are declared not null.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

import techne.data.Entidade;

/** Tabela LY_ALT_DOCENTE_TURMA: historico de troca de docente da turma. */
@IdClass(Ly_alt_docente_turmaId.class)
@Entity
@Table(name = "ly_alt_docente_turma")
public class Ly_alt_docente_turma extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "DISCIPLINA", nullable = false, length = 20)
	public String getDisciplina() {
		// The key string here and in the setter must be identical, because the inherited map is
		// the only storage for the value.
		return super.getString("disciplina");
	}

	public void setDisciplina(String disciplina) {
		super.put("disciplina", disciplina);
	}

	@Id
	@Column(name = "TURMA", nullable = false, length = 20)
	public String getTurma() {
		return super.getString("turma");
	}

	public void setTurma(String turma) {
		super.put("turma", turma);
	}

	/**
	 * ANO has precision 4, so values up to 9999 fit a Short (max 32767). SEMESTRE's precision 2
	 * (up to 99) fits a Byte (max 127).
	 */
	@Id
	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	public Short getAno() {
		return super.getShort("ano");
	}

	public void setAno(Short ano) {
		super.put("ano", ano);
	}

	@Id
	@Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)
	public Byte getSemestre() {
		return super.getByte("semestre");
	}

	public void setSemestre(Byte semestre) {
		super.put("semestre", semestre);
	}

	@Id
	@Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)
	public Short getOrdem() {
		return super.getShort("ordem");
	}

	public void setOrdem(Short ordem) {
		super.put("ordem", ordem);
	}

	@Column(name = "NUM_FUNC_ANT", nullable = false, precision = 15, scale = 0)
	public Long getNum_func_ant() {
		return super.getLong("num_func_ant");
	}

	public void setNum_func_ant(Long num_func_ant) {
		super.put("num_func_ant", num_func_ant);
	}

	@Column(name = "DT_ALTERACAO", nullable = false, length = 23)
	public Date getDt_alteracao() {
		return super.getDate("dt_alteracao");
	}

	public void setDt_alteracao(Date dt_alteracao) {
		super.put("dt_alteracao", dt_alteracao);
	}
}
