/*
 * A plain mutable bean that carries one teacher's lesson into a validation step and brings its
 * outcome back out. The same instance holds both the inputs (year, term, weekday, lesson, employee
 * number, count, course data, dates and times) and the result fields, so a caller fills it, passes
 * it on, then reads it. There is no logic here: every field starts null, and nothing checks
 * ranges, formats or that a start comes before an end.
 */
package techne.lyceum.nucleo.ep.td;

import java.math.BigDecimal;
import java.util.Date;

/** A lesson of a teacher to be checked by A_VALIDA_AULA_DOCENTE; valido ("S"/"N") and msg are its answer. */
public class ValidaAulaDocenteTD {
	/**
	 * Numeric inputs are BigDecimal, so compare them with compareTo rather than equals: equals
	 * also compares scale, which makes 2 and 2.0 unequal.
	 */
	private BigDecimal ano, semestre, dia_semana, aula, num_func, qtde_aula;
	/**
	 * dataini and datafim are held as text, not Date. Nothing here parses them, so their format is
	 * whatever the caller writes.
	 */
	private String disciplina, turma, turno, faculdade, dataini, datafim, valido, msg;
	/**
	 * The getters return the stored Date reference itself, so changing a returned Date also
	 * changes this bean's value.
	 */
	private Date horaini_aula, horafim_aula;

	public BigDecimal getAno() { return ano; }
	public void setAno(BigDecimal ano) { this.ano = ano; }
	public BigDecimal getSemestre() { return semestre; }
	public void setSemestre(BigDecimal semestre) { this.semestre = semestre; }
	public BigDecimal getDia_semana() { return dia_semana; }
	public void setDia_semana(BigDecimal dia_semana) { this.dia_semana = dia_semana; }
	public BigDecimal getAula() { return aula; }
	public void setAula(BigDecimal aula) { this.aula = aula; }
	public BigDecimal getNum_func() { return num_func; }
	public void setNum_func(BigDecimal num_func) { this.num_func = num_func; }
	public BigDecimal getQtde_aula() { return qtde_aula; }
	public void setQtde_aula(BigDecimal qtde_aula) { this.qtde_aula = qtde_aula; }
	public String getDisciplina() { return disciplina; }
	public void setDisciplina(String disciplina) { this.disciplina = disciplina; }
	public String getTurma() { return turma; }
	public void setTurma(String turma) { this.turma = turma; }
	public String getTurno() { return turno; }
	public void setTurno(String turno) { this.turno = turno; }
	public String getFaculdade() { return faculdade; }
	public void setFaculdade(String faculdade) { this.faculdade = faculdade; }
	public String getDataini() { return dataini; }
	public void setDataini(String dataini) { this.dataini = dataini; }
	public String getDatafim() { return datafim; }
	public void setDatafim(String datafim) { this.datafim = datafim; }
	public String getValido() { return valido; }
	public void setValido(String valido) { this.valido = valido; }
	public String getMsg() { return msg; }
	public void setMsg(String msg) { this.msg = msg; }
	public Date getHoraini_aula() { return horaini_aula; }
	public void setHoraini_aula(Date horaini_aula) { this.horaini_aula = horaini_aula; }
	public Date getHorafim_aula() { return horafim_aula; }
	public void setHorafim_aula(Date horafim_aula) { this.horafim_aula = horafim_aula; }
}
