/*
 * Composite key for Frequencia, made of disciplina code, turma code, year, period and frequency
 * code. Frequencia also uses the first four of these to join to Turma. equals compares field by
 * field and treats two nulls as equal. hashCode mixes the five fields so that keys that are equal
 * hash the same.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class FrequenciaId implements Serializable
{
    private static final long serialVersionUID = 1L;
    private String disciplina;
    private String turma;
    private Short ano;
    private Byte periodo;
    private String freq;

    public FrequenciaId()
    {
    }

    public FrequenciaId(String disciplina, String turma, Short ano,
            Byte periodo, String freq)
    {
        this.disciplina = disciplina;
        this.turma = turma;
        this.ano = ano;
        this.periodo = periodo;
        this.freq = freq;
    }

    @Column(name = "DISCIPLINA", nullable = false, length = 20)
    public String getDisciplina()
    {
        return this.disciplina;
    }

    public void setDisciplina(String disciplina)
    {
        this.disciplina = disciplina;
    }

    @Column(name = "TURMA", nullable = false, length = 20)
    public String getTurma()
    {
        return this.turma;
    }

    public void setTurma(String turma)
    {
        this.turma = turma;
    }

    @Column(name = "ANO", nullable = false, precision = 4, scale = 0)
    public Short getAno()
    {
        return this.ano;
    }

    public void setAno(Short ano)
    {
        this.ano = ano;
    }

    @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
    public Byte getPeriodo()
    {
        return this.periodo;
    }

    public void setPeriodo(Byte periodo)
    {
        this.periodo = periodo;
    }

    @Column(name = "FREQ", nullable = false, length = 4)
    public String getFreq()
    {
        return this.freq;
    }

    public void setFreq(String freq)
    {
        this.freq = freq;
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (other == null)
        {
            return false;
        }
        if (!(other instanceof FrequenciaId))
        {
            return false;
        }
        FrequenciaId castOther = (FrequenciaId) other;

        // Strings match when both are null or equal. For ano and periodo, == catches identical
        // boxes or two nulls, and otherwise equals compares values. Short.equals returns false for
        // a null argument, so null against a value does not match.
        return ((this.getDisciplina() == castOther.getDisciplina())
                || (this.getDisciplina() != null
                && castOther.getDisciplina() != null
                && this.getDisciplina().equals(castOther.getDisciplina())))
                && ((this.getTurma() == castOther.getTurma())
                || (this.getTurma() != null
                && castOther.getTurma() != null
                && this.getTurma().equals(castOther.getTurma())))
                && ((this.getAno() == castOther.getAno())
                || (this.getAno() != null
                && this.getAno().equals(castOther.getAno())))
                && ((this.getPeriodo() == castOther.getPeriodo())
                || (this.getPeriodo() != null
                && this.getPeriodo().equals(castOther.getPeriodo())))
                && ((this.getFreq() == castOther.getFreq())
                || (this.getFreq() != null
                && castOther.getFreq() != null
                && this.getFreq().equals(castOther.getFreq())));
    }

    @Override
    public int hashCode()
    {
        // Requires ano and periodo to be non-null, because both are unboxed and a null throws
        // NullPointerException. Example: disciplina and turma null, ano 2020, periodo 1, freq null
        // gives 17, 629, 23273, 863121, 31935478, 1181612686.
        int result = 17;

        result = 37 * result
                + (getDisciplina() == null ? 0 : this.getDisciplina().hashCode());
        result = 37 * result
                + (getTurma() == null ? 0 : this.getTurma().hashCode());
        result = 37 * result + this.getAno().shortValue();
        result = 37 * result + this.getPeriodo().byteValue();
        result = 37 * result
                + (getFreq() == null ? 0 : this.getFreq().hashCode());
        return result;
    }
}
