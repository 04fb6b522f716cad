/*
 * Holds the ten-part composite key of Ly_aula_docente in ordinary fields. Its equals and hashCode
 * cover every part and treat null as a value. The start date is compared and hashed by its
 * millisecond value rather than through Date.equals. Keys copied by getPK or built with the
 * ten-argument constructor can therefore be matched against each other by value.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_aula_docenteId implements Serializable
{
    private static final long serialVersionUID = 1L;

    private Long num_func;

    private String turno;

    private String faculdade;

    private Byte dia_semana;

    private Short aula;

    private String disciplina;

    private String turma;

    private Short ano;

    private Byte semestre;

    private Date data_inicio;

    /**
     * Arguments are assigned field by field in the same order as the entity's key getters.
     */
    public Ly_aula_docenteId(Long num_func, String turno, String faculdade, Byte dia_semana, Short aula, String disciplina, String turma, Short ano, Byte semestre, Date data_inicio)
    {
	this.num_func = num_func;
	this.turno = turno;
	this.faculdade = faculdade;
	this.dia_semana = dia_semana;
	this.aula = aula;
	this.disciplina = disciplina;
	this.turma = turma;
	this.ano = ano;
	this.semestre = semestre;
	this.data_inicio = data_inicio;
    }

    /**
     * The no-argument constructor lets JPA and getPK create an empty key and fill it through the
     * setters.
     */
    public Ly_aula_docenteId()
    {
	super();
    }

    @Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0)
    @NotNull
    @Digits(integer = 15, fraction = 0)
    public Long getNum_func()
    {
	return this.num_func;
    }

    public void setNum_func(Long num_func)
    {
	this.num_func = num_func;
    }

    @Column(name = "TURNO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getTurno()
    {
	return this.turno;
    }

    public void setTurno(String turno)
    {
	this.turno = turno;
    }

    @Column(name = "FACULDADE", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getFaculdade()
    {
	return this.faculdade;
    }

    public void setFaculdade(String faculdade)
    {
	this.faculdade = faculdade;
    }

    @Column(name = "DIA_SEMANA", nullable = false, precision = 1, scale = 0)
    @NotNull
    @Digits(integer = 1, fraction = 0)
    public Byte getDia_semana()
    {
	return this.dia_semana;
    }

    public void setDia_semana(Byte dia_semana)
    {
	this.dia_semana = dia_semana;
    }

    @Column(name = "AULA", nullable = false, precision = 3, scale = 0)
    @NotNull
    @Digits(integer = 3, fraction = 0)
    public Short getAula()
    {
	return this.aula;
    }

    public void setAula(Short aula)
    {
	this.aula = aula;
    }

    @Column(name = "DISCIPLINA", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getDisciplina()
    {
	return this.disciplina;
    }

    public void setDisciplina(String disciplina)
    {
	this.disciplina = disciplina;
    }

    @Column(name = "TURMA", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getTurma()
    {
	return this.turma;
    }

    public void setTurma(String turma)
    {
	this.turma = turma;
    }

    @Column(name = "ANO", nullable = false, precision = 4, scale = 0)
    @NotNull
    @Digits(integer = 4, fraction = 0)
    public Short getAno()
    {
	return this.ano;
    }

    public void setAno(Short ano)
    {
	this.ano = ano;
    }

    @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)
    @NotNull
    @Digits(integer = 2, fraction = 0)
    public Byte getSemestre()
    {
	return this.semestre;
    }

    public void setSemestre(Byte semestre)
    {
	this.semestre = semestre;
    }

    @Column(name = "DATA_INICIO", nullable = false, length = 23)
    @NotNull
    public Date getData_inicio()
    {
	return this.data_inicio;
    }

    public void setData_inicio(Date data_inicio)
    {
	this.data_inicio = data_inicio;
    }

    /**
     * Reads the fields directly and compares nine parts with the null-safe eq. The start date is
     * compared through getTime, so two dates count as equal only when both are null or both hold
     * the same millisecond count. This also keeps the test symmetric when one side is a
     * java.sql.Timestamp, whose equals rejects plain Date objects.
     */
    @Override
    public boolean equals(Object other)
    {
	if (this == other)
	    return true;
	if (!(other instanceof Ly_aula_docenteId))
	    return false;
	Ly_aula_docenteId o = (Ly_aula_docenteId) other;
	return eq(num_func, o.num_func) && eq(turno, o.turno) && eq(faculdade, o.faculdade) && eq(dia_semana, o.dia_semana)
		&& eq(aula, o.aula) && eq(disciplina, o.disciplina) && eq(turma, o.turma) && eq(ano, o.ano)
		&& eq(semestre, o.semestre)
		&& (data_inicio == null ? o.data_inicio == null : o.data_inicio != null && data_inicio.getTime() == o.data_inicio.getTime());
    }

    /**
     * Uses a multiplier of 31 starting from 17. The date is hashed from its millisecond value so
     * that it agrees with equals. For example, when every part is null the result is 17·31¹⁰,
     * computed with int overflow.
     */
    @Override
    public int hashCode()
    {
	int h = 17;
	h = 31 * h + hc(num_func);
	h = 31 * h + hc(turno);
	h = 31 * h + hc(faculdade);
	h = 31 * h + hc(dia_semana);
	h = 31 * h + hc(aula);
	h = 31 * h + hc(disciplina);
	h = 31 * h + hc(turma);
	h = 31 * h + hc(ano);
	h = 31 * h + hc(semestre);
	h = 31 * h + (data_inicio == null ? 0 : Long.valueOf(data_inicio.getTime()).hashCode());
	return h;
    }

    /**
     * Two nulls count as equal. For other values it calls a.equals(b), so a Long and a Short
     * holding the same number are not equal.
     */
    private static boolean eq(Object a, Object b)
    {
	return a == null ? b == null : a.equals(b);
    }

    /**
     * Returns 0 for null, so a missing part still contributes a defined value to the hash.
     */
    private static int hc(Object a)
    {
	return a == null ? 0 : a.hashCode();
    }
}
