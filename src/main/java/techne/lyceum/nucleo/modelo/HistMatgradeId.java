/*
 * Three-part key made of a student code, a grade id and a date, embedded as the identifier of
 * HistMatgrade. Equality and hash use all three parts, so the same student and grade at another
 * instant form a different key.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class HistMatgradeId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String aluno;
    private long gradeId;
    private Date dtUltalt;

    public HistMatgradeId() {
    }

    /**
     * The date is kept by reference. Changing that Date afterwards changes this key's equality and
     * hash, and a hash set or map that already holds the key will no longer find it.
     */
    public HistMatgradeId(String aluno, long gradeId, Date dtUltalt) {
        this.aluno = aluno;
        this.gradeId = gradeId;
        this.dtUltalt = dtUltalt;
    }

    @Column(name = "ALUNO", nullable = false, length = 20)
    public String getAluno() {
        return this.aluno;
    }

    public void setAluno(String aluno) {
        this.aluno = aluno;
    }

    @Column(name = "GRADE_ID", nullable = false, precision = 15, scale = 0)
    public long getGradeId() {
        return this.gradeId;
    }

    public void setGradeId(long gradeId) {
        this.gradeId = gradeId;
    }

    @Column(name = "DT_ULTALT", nullable = false, length = 23)
    public Date getDtUltalt() {
        return this.dtUltalt;
    }

    public void setDtUltalt(Date dtUltalt) {
        this.dtUltalt = dtUltalt;
    }

    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof HistMatgradeId)) {
            return false;
        }
        HistMatgradeId castOther = (HistMatgradeId) other;

        // java.util.Date equality compares millisecond instants, so two dates one millisecond
        // apart make different keys.
        return ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null && castOther.getAluno() != null && this.getAluno().equals(castOther.getAluno())))
                && (this.getGradeId() == castOther.getGradeId())
                && ((this.getDtUltalt() == castOther.getDtUltalt()) || (this.getDtUltalt() != null && castOther.getDtUltalt() != null && this.getDtUltalt().equals(castOther.getDtUltalt())));
    }

    @Override
    public int hashCode() {
        int result = 17;

        result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
        // Only the low 32 bits of gradeId count. For example, a gradeId of 4294967296 adds 0, just
        // like a gradeId of 0.
        result = 37 * result + (int) this.getGradeId();
        result = 37 * result + (getDtUltalt() == null ? 0 : this.getDtUltalt().hashCode());
        return result;
    }
}
