/*
 * The id class for Ly_hist_matgrade, holding aluno, grade_id and the timestamp dt_ultalt in
 * private fields. equals and hashCode treat the timestamp as its millisecond value from getTime,
 * so both methods agree and keys holding the same instant match regardless of the Date instance
 * used. Nulls are handled in every part.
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
public class Ly_hist_matgradeId implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Takes the Date reference as given, so changing that Date object afterwards also changes this
     * key's value.
     */
    public Ly_hist_matgradeId(String aluno, Long grade_id, Date dt_ultalt) {
        this.aluno=aluno;
        this.grade_id=grade_id;
        this.dt_ultalt=dt_ultalt;
    }

	/**
	 * No-argument constructor required by JPA for creating the key through the setters.
	 */
	public Ly_hist_matgradeId() {
    }

    private String aluno;
    @Column(name="ALUNO", nullable=false, length=20)
	@NotNull
	@Size(max=20,message="deve ter no máximo {max} caracteres")
    public String getAluno() {
	    return this.aluno;
    }
    public void setAluno(String aluno) {
        this.aluno=aluno;
    }

    private Long grade_id;
    @Column(name="GRADE_ID", nullable=false, precision=15, scale=0)
	@NotNull
	@Digits(integer=15,fraction=0)
    public Long getGrade_id() {
	    return this.grade_id;
    }
    public void setGrade_id(Long grade_id) {
        this.grade_id=grade_id;
    }

    private Date dt_ultalt;
    @Column(name="DT_ULTALT", nullable=false, length=23)
	@NotNull
    public Date getDt_ultalt() {
	    return this.dt_ultalt;
    }
    public void setDt_ultalt(Date dt_ultalt) {
        this.dt_ultalt=dt_ultalt;
    }

    @Override
    public boolean equals(Object other) {
        // The date part is compared through getTime rather than equals, so only the instant
        // matters and not the runtime class of the Date. The check on o.dt_ultalt avoids calling
        // getTime on null.
        if (this == other) return true;
        if (!(other instanceof Ly_hist_matgradeId)) return false;
        Ly_hist_matgradeId o = (Ly_hist_matgradeId) other;
        return (aluno == null ? o.aluno == null : aluno.equals(o.aluno))
            && (grade_id == null ? o.grade_id == null : grade_id.equals(o.grade_id))
            && (dt_ultalt == null ? o.dt_ultalt == null
                : o.dt_ultalt != null && dt_ultalt.getTime() == o.dt_ultalt.getTime());
    }

    @Override
    public int hashCode() {
        // Starts from 17 and folds in each part with multiplier 31, counting null as 0.
        int result = 17;
        result = 31 * result + (aluno == null ? 0 : aluno.hashCode());
        result = 31 * result + (grade_id == null ? 0 : grade_id.hashCode());
        // A null date counts as 0, the same value as an instant of exactly zero milliseconds.
        // Those two keys still differ under equals.
        long t = dt_ultalt == null ? 0L : dt_ultalt.getTime();
        // Folds the 64-bit time into 32 bits by XOR with its upper half. For example, t =
        // 0x1_0000_0001 gives 0x1_0000_0001 ^ 0x1 = 0x1_0000_0000, which casts to 0.
        result = 31 * result + (int) (t ^ (t >>> 32));
        return result;
    }
}
