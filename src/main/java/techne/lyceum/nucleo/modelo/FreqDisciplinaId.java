/*
 * Composite key for FreqDisciplina, made of the disciplina code and a frequency code. Because it
 * is used as an embedded id, equals and hashCode are defined on the two fields. Instances with
 * equal fields must hash the same so that sessions and hash-based collections treat them as one
 * key.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class FreqDisciplinaId implements Serializable
{
    private static final long serialVersionUID = 1L;
    private String disciplina;
    private String freqDisciplina;

    public FreqDisciplinaId()
    {
    }

    public FreqDisciplinaId(String disciplina, String freqDisciplina)
    {
        this.disciplina = disciplina;
        this.freqDisciplina = freqDisciplina;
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

    @Column(name = "FREQ_DISCIPLINA", nullable = false, length = 4)
    public String getFreqDisciplina()
    {
        return this.freqDisciplina;
    }

    public void setFreqDisciplina(String freqDisciplina)
    {
        this.freqDisciplina = freqDisciplina;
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
        if (!(other instanceof FreqDisciplinaId))
        {
            return false;
        }
        FreqDisciplinaId castOther = (FreqDisciplinaId) other;

        // Each field matches if both values are null or both are equal strings. A null against a
        // non-null value never matches, so a half-filled key equals only another key null in the
        // same field.
        return ((this.getDisciplina() == castOther.getDisciplina())
                || (this.getDisciplina() != null
                && castOther.getDisciplina() != null
                && this.getDisciplina().equals(castOther.getDisciplina())))
                && ((this.getFreqDisciplina() == castOther.getFreqDisciplina())
                || (this.getFreqDisciplina() != null
                && castOther.getFreqDisciplina() != null
                && this.getFreqDisciplina().equals(castOther.getFreqDisciplina())));
    }

    @Override
    public int hashCode()
    {
        // Hashes with seed 17 and multiplier 37, and a null field adds 0, which keeps the result
        // consistent with equals. Example: both fields null gives 17, then 17*37 = 629, then
        // 629*37 = 23273.
        int result = 17;

        result = 37 * result
                + (getDisciplina() == null ? 0 : this.getDisciplina().hashCode());
        result = 37 * result
                + (getFreqDisciplina() == null ? 0 : this.getFreqDisciplina().hashCode());
        return result;
    }
}
