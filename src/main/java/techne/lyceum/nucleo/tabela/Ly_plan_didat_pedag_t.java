/*
 * Maps LY_PLAN_DIDAT_PEDAG_T, with the same text columns as LY_PLAN_DIDAT_PEDAG but without the
 * ten FL_FIELD columns. It is keyed by five parts through Ly_plan_didat_pedag_tId: disciplina,
 * turma, ano, semestre and aula. Here ASSUNTO_ATIVIDADES is optional. Values are stored through
 * the inherited put and read through typed getters, and getPK copies all five key parts into a new
 * id object.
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
@IdClass(Ly_plan_didat_pedag_tId.class)
@Table(name = "LY_PLAN_DIDAT_PEDAG_T")
public class Ly_plan_didat_pedag_t extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "DISCIPLINA", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		return getString("disciplina");
	}

	public void setDisciplina(String disciplina) {
		put("disciplina", disciplina);
	}

	@Id
	@Column(name = "TURMA", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTurma() {
		return getString("turma");
	}

	public void setTurma(String turma) {
		put("turma", turma);
	}

	@Id
	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getAno() {
		return getShort("ano");
	}

	public void setAno(Short ano) {
		put("ano", ano);
	}

	/**
	 * Semestre is a Byte with at most two digits, so values from -99 to 99 pass; the setter takes
	 * a Byte, so no narrowing happens in this class.
	 */
	@Id
	@Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getSemestre() {
		return getByte("semestre");
	}

	public void setSemestre(Byte semestre) {
		put("semestre", semestre);
	}

	@Id
	@Column(name = "AULA", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getAula() {
		return getString("aula");
	}

	public void setAula(String aula) {
		put("aula", aula);
	}

	@Column(name = "ASSUNTO_ATIVIDADES", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getAssunto_atividades() {
		return getString("assunto_atividades");
	}

	public void setAssunto_atividades(String assunto_atividades) {
		put("assunto_atividades", assunto_atividades);
	}

	@Column(name = "BIBLIOGRAFIA", length = 4000)
	@Size(max = 4000, message = "deve ter no máximo {max} caracteres")
	public String getBibliografia() {
		return getString("bibliografia");
	}

	public void setBibliografia(String bibliografia) {
		put("bibliografia", bibliografia);
	}

	@Column(name = "OBSERVACOES", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getObservacoes() {
		return getString("observacoes");
	}

	public void setObservacoes(String observacoes) {
		put("observacoes", observacoes);
	}

	@Column(name = "SUBDISCIPLINA", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getSubdisciplina() {
		return getString("subdisciplina");
	}

	public void setSubdisciplina(String subdisciplina) {
		put("subdisciplina", subdisciplina);
	}

	@Column(name = "RECURSOS", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getRecursos() {
		return getString("recursos");
	}

	public void setRecursos(String recursos) {
		put("recursos", recursos);
	}

	@Column(name = "STAMP_ATUALIZACAO", length = 23)
	public Date getStamp_atualizacao() {
		return getDate("stamp_atualizacao");
	}

	public void setStamp_atualizacao(Date stamp_atualizacao) {
		put("stamp_atualizacao", stamp_atualizacao);
	}

	@Transient
	public Serializable getPK() {
		// Builds a new Ly_plan_didat_pedag_tId on each call from the five @Id getters, in the
		// order they are declared.
		Ly_plan_didat_pedag_tId pk = new Ly_plan_didat_pedag_tId();
		pk.setDisciplina(this.getDisciplina());
		pk.setTurma(this.getTurma());
		pk.setAno(this.getAno());
		pk.setSemestre(this.getSemestre());
		pk.setAula(this.getAula());
		return pk;
	}

}
